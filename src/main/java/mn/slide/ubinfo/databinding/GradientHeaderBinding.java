/*
 * Wraps the gradient_header layout, which exposes no child views by id, so the binding holds only
 * its root. inflate builds the layout and bind accepts any View as root without a type check.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class GradientHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GradientHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gradient_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientHeaderBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails here with a NullPointerException whose
    // message is rootView, before any binding exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GradientHeaderBinding(rootView);
  }
}
