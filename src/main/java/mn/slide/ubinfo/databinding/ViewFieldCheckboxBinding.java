/*
 * Wraps the view_field_checkbox layout, whose whole content is a single CheckBox, so the binding
 * holds only that root and no child fields. inflate creates the view and can attach it; bind only
 * checks it for null and casts it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class ViewFieldCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ViewFieldCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the CheckBox itself; parent only supplies layout params until addView
    // attaches it.
    View root = inflater.inflate(R.layout.view_field_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldCheckboxBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only check is for null, which throws with the
    // message "rootView". A root that is not a CheckBox fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFieldCheckboxBinding((CheckBox) rootView);
  }
}
