/*
 * Gives typed access to the simple_spinner_capital_item layout, whose whole tree is one
 * RobotoCheckedTextView. Both inflate overloads end in bind, which casts the root and passes it to
 * the private constructor, so getRoot and text1 return the same view.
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

public final class SimpleSpinnerCapitalItemBinding implements ViewBinding {
  @NonNull
  private final RobotoCheckedTextView rootView;

  @NonNull
  public final RobotoCheckedTextView text1;

  private SimpleSpinnerCapitalItemBinding(@NonNull RobotoCheckedTextView rootView,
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
  public static SimpleSpinnerCapitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerCapitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. The parent
    // still supplies layout parameters, and attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_capital_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerCapitalItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to search for: the root is the text view itself, and a root of any other
    // type throws ClassCastException here.
    RobotoCheckedTextView text1 = (RobotoCheckedTextView) rootView;

    return new SimpleSpinnerCapitalItemBinding((RobotoCheckedTextView) rootView, text1);
  }
}
