/*
 * Wraps the simple_spinner_item layout, a lone RobotoTextView, so callers get it as a typed field.
 * Inflation goes through the three-argument inflate into bind, and bind's single cast yields the
 * object behind both getRoot and text1.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView text1;

  private SimpleSpinnerItemBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new view rather than parent. Attachment
    // happens afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the layout root, so no id lookup happens; a root of another type throws
    // ClassCastException.
    RobotoTextView text1 = (RobotoTextView) rootView;

    return new SimpleSpinnerItemBinding((RobotoTextView) rootView, text1);
  }
}
