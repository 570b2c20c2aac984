/*
 * Binds the menu_item_card layout into a given parent rather than into a new root of its own.
 * inflate adds the layout's views straight into parent and then runs bind on parent. As a result,
 * getRoot returns that parent, and dividerView, pubNameTextView and publisherLogoImageView are
 * searched below it. bind throws NullPointerException naming the first of the three ids it cannot
 * find.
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

public final class MenuItemCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RobotoTextView pubNameTextView;

  @NonNull
  public final ImageView publisherLogoImageView;

  private MenuItemCardBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull RobotoTextView pubNameTextView, @NonNull ImageView publisherLogoImageView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.pubNameTextView = pubNameTextView;
    this.publisherLogoImageView = publisherLogoImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater. There is
    // no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value goes unused
    // because the binding is built on parent itself.
    inflater.inflate(R.layout.menu_item_card, parent);
    // Binding parent rather than a new root means getRoot() hands back the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static MenuItemCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pubNameTextView;
      RobotoTextView pubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pubNameTextView == null) {
        break missingId;
      }

      id = R.id.publisherLogoImageView;
      ImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      // There is no cast: rootView is kept as a plain View, so any root type is accepted.
      return new MenuItemCardBinding(rootView, dividerView, pubNameTextView,
          publisherLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
