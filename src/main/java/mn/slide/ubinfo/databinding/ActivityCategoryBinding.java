/*
 * Binds four views of the activity_category layout, three RecyclerViews and a RelativeLayout,
 * under a FrameLayout root. inflate builds the layout and passes the root to bind. bind looks up
 * each id in turn and builds the binding only when all four are present, otherwise it throws with
 * the missing id's resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three RecyclerViews share a type, so bind tells them apart only by id. Swapping two of
   * these ids in the layout would silently swap the fields.
   */
  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull RecyclerView childRecyclerView,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.childRecyclerView = childRecyclerView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated FrameLayout. The parent, if given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the first id whose lookup returned null.
    missingId: {
      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityCategoryBinding((FrameLayout) rootView, categoryRecycler,
          childRecyclerView, container, recyclerView);
    }
    // Example: if categoryRecycler and childRecyclerView resolve but container does not, id equals
    // R.id.container and recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
