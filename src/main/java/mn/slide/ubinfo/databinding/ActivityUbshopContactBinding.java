/*
 * Binds the activity_ubshop_contact layout, whose root is a LinearLayout, to typed fields for an
 * add-address Button, an empty-state TextView, a ListView and a SwipeRefreshLayout. The inflate
 * overloads build the tree and hand its root to bind, which looks up the four views in field order
 * and throws on the first one it cannot find. getRoot returns that LinearLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityUbshopContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddressBtn;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityUbshopContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAddressBtn, @NonNull TextView empty, @NonNull ListView recyclerview,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.empty = empty;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbshopContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbshopContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ubshop_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbshopContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAddressBtn;
      Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the layout must declare
      // the empty TextView with the framework id for the lookup to find it.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      ListView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the new object holds a
      // non-null view.
      return new ActivityUbshopContactBinding((LinearLayout) rootView, addAddressBtn, empty,
          recyclerview, swipeContainer);
    }
    // A missing view is reported as a NullPointerException whose message ends with the full
    // resource name of id, for example the name of R.id.recyclerview when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
