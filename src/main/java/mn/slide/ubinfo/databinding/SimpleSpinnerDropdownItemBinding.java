/*
 * Binds the simple_spinner_dropdown_item layout, a single RobotoCheckedTextView with no children,
 * to a typed wrapper. Each inflate overload delegates to bind, which checks the view for null,
 * casts it and stores it twice, so rootView and text1 always refer to one object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoCheckedTextView;

import mn.slide.ubinfo.R;

public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final RobotoCheckedTextView rootView;

  @NonNull
  public final RobotoCheckedTextView text1;

  private SimpleSpinnerDropdownItemBinding(@NonNull RobotoCheckedTextView rootView,
      @NonNull RobotoCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RobotoCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value that bind needs, while a non-null
    // parent still supplies layout parameters. When attachToParent is true the view is added to
    // parent here, which then must not be null.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once and reused as text1; a root that is not a RobotoCheckedTextView fails
    // with ClassCastException before any binding is built.
    RobotoCheckedTextView text1 = (RobotoCheckedTextView) rootView;

    return new SimpleSpinnerDropdownItemBinding((RobotoCheckedTextView) rootView, text1);
  }
}
