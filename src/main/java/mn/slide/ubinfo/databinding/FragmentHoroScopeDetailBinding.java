/*
 * Inflates fragment_horo_scope_detail, whose root is an ObservableScrollView, and binds a date
 * label and the main text inside it. bind looks up dateTextView, then mainText, throwing a
 * NullPointerException that names the first missing ID. The root is also stored as scrollView, so
 * getRoot and scrollView return one object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import mn.slide.ubinfo.R;

public final class FragmentHoroScopeDetailBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final RobotoTextView dateTextView;

  /**
   * Typed as a plain TextView, so any TextView subclass with this ID binds here.
   */
  @NonNull
  public final TextView mainText;

  @NonNull
  public final ObservableScrollView scrollView;

  private FragmentHoroScopeDetailBinding(@NonNull ObservableScrollView rootView,
      @NonNull RobotoTextView dateTextView, @NonNull TextView mainText,
      @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.mainText = mainText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroScopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroScopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is forced to false, and addView below attaches only when asked,
    // so the inflater and addView never both attach the view.
    View root = inflater.inflate(R.layout.fragment_horo_scope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroScopeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The root is used directly; a layout whose root is not an ObservableScrollView fails here
      // with ClassCastException.
      ObservableScrollView scrollView = (ObservableScrollView) rootView;

      return new FragmentHoroScopeDetailBinding((ObservableScrollView) rootView, dateTextView,
          mainText, scrollView);
    }
    // Only reached through a break, with id holding the ID that was not found, for example
    // R.id.mainText if just that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
