/*
 * Wraps the empty_view_search layout, whose root is a LinearLayout with no bound children, so the
 * root is exposed again as hoosonView.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class EmptyViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from one cast in bind.
   */
  @NonNull
  public final LinearLayout hoosonView;

  private EmptyViewSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hoosonView) {
    this.rootView = rootView;
    this.hoosonView = hoosonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewSearchBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is caught here explicitly. A non-LinearLayout
    // root throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout hoosonView = (LinearLayout) rootView;

    return new EmptyViewSearchBinding((LinearLayout) rootView, hoosonView);
  }
}
