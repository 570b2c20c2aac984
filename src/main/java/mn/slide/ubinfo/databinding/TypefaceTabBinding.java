/*
 * Binds the typeface_tab layout, whose entire tree is one RobotoTextView. Both inflate overloads
 * end in bind, which null-checks the root and casts it once, storing it as both rootView and
 * text1, so getRoot and text1 return the same view.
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

public final class TypefaceTabBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView text1;

  private TypefaceTabBinding(@NonNull RobotoTextView rootView, @NonNull RobotoTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypefaceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypefaceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the text view rather than parent, which still supplies layout
    // parameters. When attachToParent is true the view is added by hand, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.typeface_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypefaceTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so no id lookup happens; a root of another type throws
    // ClassCastException.
    RobotoTextView text1 = (RobotoTextView) rootView;

    return new TypefaceTabBinding((RobotoTextView) rootView, text1);
  }
}
