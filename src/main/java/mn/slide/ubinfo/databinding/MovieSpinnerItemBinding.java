/*
 * Binds movie_spinner_item, a layout that is a single RobotoTextView. bind casts the root and
 * stores that one view both as rootView and as text1, with no id lookup, so both getters return
 * the same object.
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

public final class MovieSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView text1;

  private MovieSpinnerItemBinding(@NonNull RobotoTextView rootView, @NonNull RobotoTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what makes a null root fail immediately instead
    // of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RobotoTextView throws ClassCastException here.
    RobotoTextView text1 = (RobotoTextView) rootView;

    return new MovieSpinnerItemBinding((RobotoTextView) rootView, text1);
  }
}
