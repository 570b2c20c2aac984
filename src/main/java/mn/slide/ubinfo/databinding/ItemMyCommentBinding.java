/*
 * Binds the item_my_comment layout: a LinearLayout root holding comment, date and user name texts,
 * a plain ImageView and a CircleImageView from the circleimageview library. Both inflate methods
 * end in bind. bind resolves the five children by ID in a fixed order and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException naming the first one
 * missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up under R.id.profile_image; the field name is the camel-case form of that ID, so
   * renaming one needs the other checked.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RobotoTextView userNameTextView;

  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView commentTv,
      @NonNull RobotoTextView dateTextView, @NonNull ImageView imageView,
      @NonNull CircleImageView profileImage, @NonNull RobotoTextView userNameTextView) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.profileImage = profileImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added through addView,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.commentTv;
      RobotoTextView commentTv = ViewBindings.findChildViewById(rootView, R.id.commentTv);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // This ID uses an underscore, unlike the others here, so a failure message ends in
      // id/profile_image.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      RobotoTextView userNameTextView = ViewBindings.findChildViewById(rootView, R.id.userNameTextView);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMyCommentBinding((LinearLayout) rootView, commentTv, dateTextView, imageView,
          profileImage, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
