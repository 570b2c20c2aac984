/*
 * Wraps the overflow_action_item_layout resource, whose whole tree is a single ImageView. inflate
 * builds that view and passes it to bind. bind has no children to search, so its only failures are
 * a null view or a view that is not an ImageView.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class OverflowActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView: the layout's only view, exposed under its own id name.
   */
  @NonNull
  public final ImageView searchBarOverflowMenu;

  private OverflowActionItemLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView searchBarOverflowMenu) {
    this.rootView = rootView;
    this.searchBarOverflowMenu = searchBarOverflowMenu;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverflowActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverflowActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overflow_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverflowActionItemLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup exists that would otherwise fail; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here, before any instance is
    // built.
    ImageView searchBarOverflowMenu = (ImageView) rootView;

    return new OverflowActionItemLayoutBinding((ImageView) rootView, searchBarOverflowMenu);
  }
}
