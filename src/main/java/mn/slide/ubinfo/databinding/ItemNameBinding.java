/*
 * Binds the item_name layout: a CardView root holding a category RobotoTextView and an ImageView
 * found under row_handle. inflate creates the tree and passes its root to bind. bind resolves the
 * two children in that order and returns a binding when both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView categoryTextView;

  /**
   * Found under R.id.row_handle; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final ImageView rowHandle;

  private ItemNameBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView categoryTextView, @NonNull ImageView rowHandle) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.rowHandle = rowHandle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true, addView attaches it and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, R.id.categoryTextView);
      if (categoryTextView == null) {
        break missingId;
      }

      // If categoryTextView was found but this lookup fails, id is left at R.id.row_handle, so the
      // message names row_handle.
      id = R.id.row_handle;
      ImageView rowHandle = ViewBindings.findChildViewById(rootView, R.id.row_handle);
      if (rowHandle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemNameBinding((CardView) rootView, categoryTextView, rowHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
