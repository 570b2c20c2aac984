/*
 * Typed wrapper for the simple_spinner_zuud_item layout, whose only view is a
 * RobotoCheckedTextView. Both inflate overloads call bind after inflating, and bind stores the
 * cast root as both rootView and text1, so getRoot and text1 are the same view.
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

public final class SimpleSpinnerZuudItemBinding implements ViewBinding {
  @NonNull
  private final RobotoCheckedTextView rootView;

  @NonNull
  public final RobotoCheckedTextView text1;

  private SimpleSpinnerZuudItemBinding(@NonNull RobotoCheckedTextView rootView,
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
  public static SimpleSpinnerZuudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerZuudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind while parent still
    // supplies layout parameters. The manual addView below runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_zuud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerZuudItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so it is cast rather than looked up; any other root type
    // throws ClassCastException.
    RobotoCheckedTextView text1 = (RobotoCheckedTextView) rootView;

    return new SimpleSpinnerZuudItemBinding((RobotoCheckedTextView) rootView, text1);
  }
}
