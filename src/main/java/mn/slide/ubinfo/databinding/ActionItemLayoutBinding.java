/*
 * Wraps a layout whose root is itself the one bound view, an ImageView. Both inflate overloads
 * build that view and pass it to bind, which casts it instead of searching for children.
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

public final class ActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView searchBarMicOrEx;

  private ActionItemLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView searchBarMicOrEx) {
    this.rootView = rootView;
    this.searchBarMicOrEx = searchBarMicOrEx;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout parameters; attaching is done below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as searchBarMicOrEx, so both fields hold one object; a root that is not an
    // ImageView throws ClassCastException here.
    ImageView searchBarMicOrEx = (ImageView) rootView;

    return new ActionItemLayoutBinding((ImageView) rootView, searchBarMicOrEx);
  }
}
