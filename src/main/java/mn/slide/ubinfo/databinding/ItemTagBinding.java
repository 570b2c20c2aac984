/*
 * Gives typed access to the item_tag layout, a LinearLayout row with a name text view and two
 * image views. Both inflate overloads build the tree and pass it to bind. bind resolves each
 * required child by id and either returns a binding or throws a NullPointerException naming the
 * first id it could not find. Fields are final and set once, so a binding always refers to one
 * tree.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RobotoTextView nameTextView;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView deleteBtn, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView nameTextView) {
    this.rootView = rootView;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.moreBtn = moreBtn;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the addView
    // below attaches only when asked; parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves it naming the view that was
      // missing; with deleteBtn and moreBtn both absent, the message names deleteBtn.
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemTagBinding((LinearLayout) rootView, container, deleteBtn, moreBtn,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
