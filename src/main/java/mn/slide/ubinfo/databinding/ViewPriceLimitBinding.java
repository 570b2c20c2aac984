/*
 * Wraps a price-range input: a LinearLayout root holding maximum and minimum entries, each an
 * EditText plus a TextInputLayout. Each inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds all four views by id in a fixed order and
 * builds the binding only when every one is present.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mn.slide.ubinfo.R;

public final class ViewPriceLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit texts and input layouts are each found separately by id. bind does not check that an
   * EditText sits inside its TextInputLayout.
   */
  @NonNull
  public final EditText maxEditText;

  @NonNull
  public final TextInputLayout maxInputLayout;

  @NonNull
  public final EditText minEditText;

  @NonNull
  public final TextInputLayout minInputLayout;

  /**
   * Private, so all four view fields come from lookups in bind that have already succeeded.
   */
  private ViewPriceLimitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText maxEditText, @NonNull TextInputLayout maxInputLayout,
      @NonNull EditText minEditText, @NonNull TextInputLayout minInputLayout) {
    this.rootView = rootView;
    this.maxEditText = maxEditText;
    this.maxInputLayout = maxInputLayout;
    this.minEditText = minEditText;
    this.minInputLayout = minInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach. The root has no parent layout params and is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The explicit addView does the attaching and
    // throws when parent is null but attachToParent is true.
    View root = inflater.inflate(R.layout.view_price_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run maxEditText, maxInputLayout, minEditText, minInputLayout. If only minInputLayout
    // is absent, the first three succeed and id ends at R.id.minInputLayout, so the exception
    // names that view.
    missingId: {
      id = R.id.maxEditText;
      EditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = R.id.maxInputLayout;
      TextInputLayout maxInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxInputLayout == null) {
        break missingId;
      }

      id = R.id.minEditText;
      EditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      id = R.id.minInputLayout;
      TextInputLayout minInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (minInputLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed to bind is another view
      // type.
      return new ViewPriceLimitBinding((LinearLayout) rootView, maxEditText, maxInputLayout,
          minEditText, minInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
