/*
 * Holds the three views of the item_party layout under a RelativeLayout root. inflate creates the
 * tree and passes its root to bind. bind checks image_view, moreIv and nameTextView in that order
 * and builds the binding only when all three are present. Otherwise it throws, naming the first
 * absent id.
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

public final class ItemPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this view under R.id.image_view, not R.id.imageView, because the field name and the
   * layout id differ.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RobotoTextView nameTextView;

  private ItemPartyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView moreIv, @NonNull RobotoTextView nameTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.moreIv = moreIv;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container, and
    // the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemPartyBinding((RelativeLayout) rootView, imageView, moreIv, nameTextView);
    }
    // If moreIv is the first view missing, id is R.id.moreIv and the message ends in id/moreIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
