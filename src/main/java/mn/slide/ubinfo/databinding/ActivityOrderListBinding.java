/*
 * Binds the activity_order_list layout. bind looks up three children of the LinearLayout root in
 * turn and either returns a binding holding all of them or throws an exception naming the first
 * absent id. The empty view is found by a platform id rather than an app id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

  public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up with android.R.id.empty from the platform, not from the app's R class.
     */
    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under the id swipe_container; the field name is the camel-case form of that id.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
        @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
      this.rootView = rootView;
      this.empty = empty;
      this.recyclerView = recyclerView;
      this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach stays false so that the inflater returns the new root for bind. parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_order_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = android.R.id.empty;
        TextView empty = ViewBindings.findChildViewById(rootView, id);
        if (empty == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // Checked last, so the message names swipe_container only when both earlier lookups
        // succeeded.
        id = R.id.swipe_container;
        SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
        if (swipeContainer == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        return new ActivityOrderListBinding((LinearLayout) rootView, empty, recyclerView,
            swipeContainer);
      }
      // getResourceName resolves platform ids as well as app ids, so a missing empty view is
      // reported with the android package prefix.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
