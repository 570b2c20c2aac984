/*
 * Wraps a text filter row: a LinearLayout root with an ImageView for clearing the field and a
 * RobotoTextView for the value. Each inflate overload inflates the layout, optionally adds it to a
 * parent, and calls bind. bind resolves the two children in order and names the first missing one
 * in its exception.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ViewTextFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearFieldBtn;

  @NonNull
  public final RobotoTextView valueTv;

  /**
   * Private, so both views are always ones that bind has already found under the root.
   */
  private ViewTextFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearFieldBtn,
      @NonNull RobotoTextView valueTv) {
    this.rootView = rootView;
    this.clearFieldBtn = clearFieldBtn;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false: no parent layout params, and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching to the addView call, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // clearFieldBtn is looked up first. If it is found and valueTv is not, id is left at
    // R.id.valueTv, so the message names the value view.
    missingId: {
      id = R.id.clearFieldBtn;
      ImageView clearFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFieldBtn == null) {
        break missingId;
      }

      id = R.id.valueTv;
      RobotoTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewTextFilterBinding((LinearLayout) rootView, clearFieldBtn, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
