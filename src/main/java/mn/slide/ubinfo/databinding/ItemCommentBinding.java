/*
 * Exposes the item_comment layout, a LinearLayout root, as six typed child views: four
 * RobotoTextViews and two ImageViews. The inflate overloads produce the view tree and pass it to
 * bind. bind looks up each child in a fixed order and either returns a fully populated instance or
 * throws, naming the first missing id. Fields are public, final and set once in the private
 * constructor.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView nameTextView;

  /**
   * Bound from R.id.profile_image; the field name is the camel-cased form of that id.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RobotoTextView rateTextView;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView commentTv,
      @NonNull RobotoTextView dateTextView, @NonNull ImageView imageView,
      @NonNull RobotoTextView nameTextView, @NonNull ImageView profileImage,
      @NonNull RobotoTextView rateTextView) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.profileImage = profileImage;
    this.rateTextView = rateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and the add happens
    // below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order below, and a null from any of them breaks out with id naming
    // that view. With commentTv and dateTextView present but imageView absent, the message names
    // imageView and the later ids are never checked.
    missingId: {
      id = R.id.commentTv;
      RobotoTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      RobotoTextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, commentTv, dateTextView, imageView,
          nameTextView, profileImage, rateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
