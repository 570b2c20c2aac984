/*
 * Binds the item_image_review layout, a FrameLayout root with seven required children: a comment
 * text, a comment container, date, name and rate labels, an image and a profile image. inflate
 * creates the tree and passes the root to bind. bind looks up each child by id in field order and
 * calls the private constructor only when all are present; otherwise it throws naming the first
 * missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemImageReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RobotoTextView nameTextView;

  /**
   * Plain ImageView here, although the same profile_image id is typed CircleImageView in the
   * profile header binding; the declared type decides which view classes bind without a
   * ClassCastException.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RobotoTextView rateTextView;

  private ItemImageReviewBinding(@NonNull FrameLayout rootView, @NonNull RobotoTextView commentTv,
      @NonNull LinearLayout commentView, @NonNull RobotoTextView dateTextView,
      @NonNull ImageView image, @NonNull RobotoTextView nameTextView,
      @NonNull ImageView profileImage, @NonNull RobotoTextView rateTextView) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.commentView = commentView;
    this.dateTextView = dateTextView;
    this.image = image;
    this.nameTextView = nameTextView;
    this.profileImage = profileImage;
    this.rateTextView = rateTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; false returns the new root for bind, and addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_image_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageReviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so after a break the exception can name the
    // missing view; with commentTv and commentView found but dateTextView absent, for example, the
    // message names dateTextView's id.
    missingId: {
      id = R.id.commentTv;
      RobotoTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The id is spelled profile_image while the field is profileImage, so a search for the field
      // name will not find this layout id.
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

      // The FrameLayout cast of the root happens only after all seven children are found.
      return new ItemImageReviewBinding((FrameLayout) rootView, commentTv, commentView,
          dateTextView, image, nameTextView, profileImage, rateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
