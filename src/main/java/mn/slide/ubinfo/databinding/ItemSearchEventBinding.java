/*
 * Gives typed access to the item_search_event layout: a LinearLayout root with a RobotoTextView
 * and an ImageButton. Callers either inflate it or pass an already inflated view to bind. Every
 * route goes through bind, which resolves categoryTv and then deleteBtn and throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemSearchEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final ImageButton deleteBtn;

  private ItemSearchEventBinding(@NonNull LinearLayout rootView,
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
  public static ItemSearchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every call, so parent only shapes the root's layout params.
    // Attachment is left to the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If rootView is not a ViewGroup, the first lookup returns null, so the error names categoryTv
    // even though the problem lies with the root.
    missingId: {
      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      // Assigning to ImageButton casts the found view, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Both children are known to be present here; only the root cast can still fail.
      return new ItemSearchEventBinding((LinearLayout) rootView, categoryTv, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
