/*
 * Binds the two child views of the item_explore_add layout, which has no root of its own. inflate
 * adds the layout's children straight into the given parent, and bind then finds addButton and
 * categoryTextView under that parent and keeps them in final fields. A missing view fails at once
 * with a NullPointerException that names the resource.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemExploreAddBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RobotoTextView categoryTextView;

  private ItemExploreAddBinding(@NonNull View rootView, @NonNull ImageView addButton,
      @NonNull RobotoTextView categoryTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children are attached to it and it becomes the
    // binding's root, and no overload without a parent exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_explore_add, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExploreAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new ItemExploreAddBinding(rootView, addButton, categoryTextView);
    }
    // id still holds the last id tried, so the message names the first view not found: for example
    // categoryTextView when addButton exists but categoryTextView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
