/*
 * Binds the item_my_review layout: a RelativeLayout root with delete and edit RobotoTextViews and
 * a nested child view that is bound through ItemReviewBinding. bind first finds the three children
 * by ID and then hands the nested view to ItemReviewBinding.bind. The returned binding therefore
 * exposes the inner review views through itemView instead of holding them as its own fields.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemMyReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView deleteBtn;

  @NonNull
  public final RobotoTextView editBtn;

  /**
   * A nested binding for the child with ID itemView; the views inside that child are reached
   * through this object.
   */
  @NonNull
  public final ItemReviewBinding itemView;

  private ItemMyReviewBinding(@NonNull RelativeLayout rootView, @NonNull RobotoTextView deleteBtn,
      @NonNull RobotoTextView editBtn, @NonNull ItemReviewBinding itemView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteBtn;
      RobotoTextView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RobotoTextView editBtn = ViewBindings.findChildViewById(rootView, R.id.editBtn);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.itemView;
      // Looked up as a plain View, because its inner structure is resolved by ItemReviewBinding
      // rather than here.
      View itemView = ViewBindings.findChildViewById(rootView, R.id.itemView);
      if (itemView == null) {
        break missingId;
      }
      // Called only after the null check above. Any exception ItemReviewBinding.bind throws while
      // resolving its own views propagates straight out of this method and does not pass through
      // the missingId path below.
      ItemReviewBinding binditemView = ItemReviewBinding.bind(itemView);

      return new ItemMyReviewBinding((RelativeLayout) rootView, deleteBtn, editBtn, binditemView);
    }
    // Covers only the three lookups made in this method; the message names whichever of deleteBtn,
    // editBtn or itemView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
