/*
 * Wraps the view_category_filter layout, whose root must be a RelativeLayout, and exposes its
 * clear-button image and value text view. The one-argument inflate delegates to the three-argument
 * form with no parent. That form inflates the layout, attaches it if asked, and hands the root to
 * bind, which looks up both children and then casts the root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ViewCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearFieldBtn;

  @NonNull
  public final RobotoTextView valueTv;

  private ViewCategoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearFieldBtn, @NonNull RobotoTextView valueTv) {
    this.rootView = rootView;
    this.clearFieldBtn = clearFieldBtn;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the attach happens below. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.view_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // clearFieldBtn is checked before valueTv, so if both are missing the error names
    // clearFieldBtn.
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

      // The children are found before this cast, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-id message.
      return new ViewCategoryFilterBinding((RelativeLayout) rootView, clearFieldBtn, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
