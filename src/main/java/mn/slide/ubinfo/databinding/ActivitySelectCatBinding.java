/*
 * Binds the category-selection layout to its two grid views, categoryRecycler and
 * subCategoryGridView. bind looks them up by id in that order and returns a binding only when both
 * are found; otherwise it throws naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivitySelectCatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView categoryRecycler;

  public final GridView subCategoryGridView;

  private ActivitySelectCatBinding(LinearLayout rootView, GridView categoryRecycler,
      GridView subCategoryGridView) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.subCategoryGridView = subCategoryGridView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectCatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectCatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated root, not parent, comes back and is given to bind.
    View root = inflater.inflate(R.layout.activity_select_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectCatBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.categoryRecycler;
      // The view under this id must be a GridView; any other type fails this cast with
      // ClassCastException rather than the missing-view message.
      GridView categoryRecycler = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.subCategoryGridView;
      GridView subCategoryGridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (subCategoryGridView == null) {
        break missingId;
      }

      return new ActivitySelectCatBinding((LinearLayout) rootView, categoryRecycler,
          subCategoryGridView);
    }
    // If categoryRecycler is missing, subCategoryGridView is never checked, so only one id is ever
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
