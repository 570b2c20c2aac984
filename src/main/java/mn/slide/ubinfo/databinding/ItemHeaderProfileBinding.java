/*
 * Binds the item_header_profile layout, whose FrameLayout root holds fifteen required children:
 * text views, a dark-mode switch, cards, image views, a circular profile image and two containers.
 * inflate creates the layout and passes its root to bind, which resolves every child by id in a
 * fixed order. Only when all fifteen are found does bind call the private constructor, so every
 * public field of a built instance is non-null. The fields are final, so a binding keeps pointing
 * at the views of the one tree it was built from.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemHeaderProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView callTv;

  @NonNull
  public final SwitchCompat darkMode;

  @NonNull
  public final CardView darkView;

  @NonNull
  public final RobotoTextView emailTv;

  @NonNull
  public final RobotoTextView emailUbinfoTv;

  @NonNull
  public final LinearLayout feedBackBtn;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView loginTv;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profileView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CardView sectionView;

  @NonNull
  public final RobotoTextView titleTv;

  /**
   * Stores the root and the fifteen children as given, with no checks of its own; its only caller
   * is bind, which has already rejected nulls.
   */
  private ItemHeaderProfileBinding(@NonNull FrameLayout rootView, @NonNull RobotoTextView callTv,
      @NonNull SwitchCompat darkMode, @NonNull CardView darkView, @NonNull RobotoTextView emailTv,
      @NonNull RobotoTextView emailUbinfoTv, @NonNull LinearLayout feedBackBtn,
      @NonNull LinearLayout footerView, @NonNull ImageView imageView, @NonNull RobotoTextView loginTv,
      @NonNull RobotoTextView nameTv, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout profileView, @NonNull ImageView rightArrow,
      @NonNull CardView sectionView, @NonNull RobotoTextView titleTv) {
    this.rootView = rootView;
    this.callTv = callTv;
    this.darkMode = darkMode;
    this.darkView = darkView;
    this.emailTv = emailTv;
    this.emailUbinfoTv = emailUbinfoTv;
    this.feedBackBtn = feedBackBtn;
    this.footerView = footerView;
    this.imageView = imageView;
    this.loginTv = loginTv;
    this.nameTv = nameTv;
    this.profileImage = profileImage;
    this.profileView = profileView;
    this.rightArrow = rightArrow;
    this.sectionView = sectionView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply to the root; with false, inflate returns
    // the new root itself, and the addView afterwards is what attaches it when asked.
    View root = inflater.inflate(R.layout.item_header_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id reported in the
    // exception.
    int id;
    // Lookups run in declaration order and stop at the first miss, so when several views are
    // absent only the earliest in this order is named; fixing it may reveal the next one on the
    // following run.
    missingId: {
      id = R.id.callTv;
      RobotoTextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.darkMode;
      SwitchCompat darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.darkView;
      CardView darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = R.id.emailTv;
      RobotoTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.emailUbinfoTv;
      RobotoTextView emailUbinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (emailUbinfoTv == null) {
        break missingId;
      }

      id = R.id.feedBackBtn;
      LinearLayout feedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedBackBtn == null) {
        break missingId;
      }

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginTv;
      RobotoTextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The layout id is spelled profile_image while the field is profileImage; a rename in the
      // layout must be matched here by that spelling.
      id = R.id.profile_image;
      // findChildViewById is generic in its return type, so the CircleImageView type comes from
      // this declaration; if the view with this id is some other class, the assignment fails with
      // a ClassCastException instead of the missing-id error.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileView;
      RelativeLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sectionView;
      CardView sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      RobotoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups; a root of another class
      // makes this throw ClassCastException rather than the missing-view error.
      return new ItemHeaderProfileBinding((FrameLayout) rootView, callTv, darkMode, darkView,
          emailTv, emailUbinfoTv, feedBackBtn, footerView, imageView, loginTv, nameTv, profileImage,
          profileView, rightArrow, sectionView, titleTv);
    }
    // getResourceName gives the qualified name of the id, so the message shows the missing view's
    // package, type and entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
