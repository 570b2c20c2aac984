/*
 * Binds the select-category layout, whose root is a FrameLayout, to that root and the
 * RelativeLayout container inside it. bind needs just one lookup, for container, and throws naming
 * it when it is missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here, so the two fields always refer to one
   * view.
   */
  public final FrameLayout activityAdvertisement;

  public final RelativeLayout container;

  private ActivitySelectCategoryBinding(FrameLayout rootView, FrameLayout activityAdvertisement,
      RelativeLayout container) {
    this.rootView = rootView;
    this.activityAdvertisement = activityAdvertisement;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the FrameLayout root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectCategoryBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      // The root needs no id lookup, so this line cannot trigger the missing-view path; a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout activityAdvertisement = (FrameLayout) rootView;

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivitySelectCategoryBinding((FrameLayout) rootView, activityAdvertisement,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
