/*
 * Wraps the review-tag layout: a FrameLayout root and a ReviewTagGroup under the tag_group_small
 * id. The inflate overloads create and optionally attach the root, then call bind, which checks
 * the tag group exists before building the binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.tag.ReviewTagGroup;

public final class ViewReviewTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same tag_group_small id as other layouts. Because the lookup starts from this root,
   * only the view inside this layout is matched.
   */
  @NonNull
  public final ReviewTagGroup tagGroupSmall;

  private ViewReviewTagBinding(@NonNull FrameLayout rootView,
      @NonNull ReviewTagGroup tagGroupSmall) {
    this.rootView = rootView;
    this.tagGroupSmall = tagGroupSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent layout params and outside any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent gives only layout params. Attaching happens in addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_review_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tag_group_small;
      ReviewTagGroup tagGroupSmall = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupSmall == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new ViewReviewTagBinding((FrameLayout) rootView, tagGroupSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
