/*
 * Turns the item_selected_category layout, a LinearLayout root with a RobotoTextView and an
 * ImageButton, into a binding with typed fields. inflate builds the views and forwards the root to
 * bind. bind requires categoryTv and deleteBtn, checking them in that order, and throws a
 * NullPointerException naming the first id that is absent.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemSelectedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final ImageButton deleteBtn;

  private ItemSelectedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView categoryTv, @NonNull ImageButton deleteBtn) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens inside inflate, whatever the flag; parent only informs the root's
    // layout params. The explicit addView below runs when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_selected_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A non-ViewGroup root makes every lookup return null, so the error names categoryTv. If only
    // deleteBtn is missing, categoryTv passes and the message names deleteBtn.
    missingId: {
      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast to LinearLayout is the last thing that
      // can fail.
      return new ItemSelectedCategoryBinding((LinearLayout) rootView, categoryTv, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
