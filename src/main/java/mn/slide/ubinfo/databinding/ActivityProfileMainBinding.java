/*
 * Binds the activity_profile_main layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up four required child views by id and wraps them,
 * together with the LinearLayout root, in one binding. Callers then reach the two text views, the
 * list and the toolbar through the public fields, and show getRoot() on screen.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityProfileMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView headerMainTxt;

  @NonNull
  public final RobotoTextView headerSubTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileMainBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView headerMainTxt, @NonNull RobotoTextView headerSubTxt,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerMainTxt = headerMainTxt;
    this.headerSubTxt = headerSubTxt;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs. parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_profile_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block. For example, if
    // headerMainTxt is found but headerSubTxt is not, id still holds R.id.headerSubTxt when
    // control reaches the throw.
    missingId: {
      id = R.id.headerMainTxt;
      RobotoTextView headerMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTxt == null) {
        break missingId;
      }

      id = R.id.headerSubTxt;
      RobotoTextView headerSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails this cast with a
      // ClassCastException.
      return new ActivityProfileMainBinding((LinearLayout) rootView, headerMainTxt, headerSubTxt,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
