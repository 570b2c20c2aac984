/*
 * Wraps the view_field_spinner layout, whose only content is a MaterialSpinner root, so the
 * binding has no child fields. inflate creates the spinner and can attach it to a parent; bind
 * only checks the root for null and casts it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;

public final class ViewFieldSpinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialSpinner rootView;

  private ViewFieldSpinnerBinding(@NonNull MaterialSpinner rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialSpinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the spinner itself; the addView below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_field_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldSpinnerBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for null, which throws with the message
    // "rootView". A root of any other type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFieldSpinnerBinding((MaterialSpinner) rootView);
  }
}
