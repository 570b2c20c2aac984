/*
 * Binds the views of the item_youtube layout to typed fields. The two inflate methods build the
 * tree and pass it to bind, which checks 17 child views by id in a fixed order before calling the
 * private constructor. Because the constructor is reachable only from bind, every field of a
 * returned binding holds a view. The first id that cannot be found stops the process with a
 * NullPointerException naming it. The fields mix plain platform widgets with app view classes such
 * as RelativeTimeTextView, and the layout must use those exact classes for each id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public final class ItemYoutubeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind requires the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RobotoTextView commentCountTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RobotoTextView pointCountTv;

  @NonNull
  public final RobotoTextView pointDownTv;

  @NonNull
  public final ImageView postImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView upBtn;

  /**
   * Private: only bind calls it, after checking every argument for null, in the same order the
   * lookups run.
   */
  private ItemYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryContainer, @NonNull ImageView categoryIv,
      @NonNull TextView categoryTv, @NonNull RobotoTextView commentCountTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull ImageView downBtn, @NonNull FrameLayout imageContainer, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView pointCountTv, @NonNull RobotoTextView pointDownTv,
      @NonNull ImageView postImageView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shareBtn, @NonNull ImageView start, @NonNull TextView titleTextView,
      @NonNull ImageView upBtn) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIv = categoryIv;
    this.categoryTv = categoryTv;
    this.commentCountTv = commentCountTv;
    this.commentView = commentView;
    this.dateTv = dateTv;
    this.downBtn = downBtn;
    this.imageContainer = imageContainer;
    this.moreBtn = moreBtn;
    this.pointCountTv = pointCountTv;
    this.pointDownTv = pointDownTv;
    this.postImageView = postImageView;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.start = start;
    this.titleTextView = titleTextView;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the exact root passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields fitting layout params, while attaching here stays
    // false so the return value is the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_youtube, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Every lookup that returns null jumps past the constructor to the error code after this
    // block; the first missing id ends the run, so later missing views go unreported.
    missingId: {
      id = R.id.categoryContainer;
      RelativeLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.categoryIv;
      ImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      RobotoTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      // The declared type selects the class expected: if the layout placed a plain TextView under
      // this id, this assignment throws ClassCastException.
      RelativeTimeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.downBtn;
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.pointCountTv;
      RobotoTextView pointCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pointCountTv == null) {
        break missingId;
      }

      id = R.id.pointDownTv;
      RobotoTextView pointDownTv = ViewBindings.findChildViewById(rootView, id);
      if (pointDownTv == null) {
        break missingId;
      }

      id = R.id.postImageView;
      ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.upBtn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the cast then requires the root itself to be a
      // LinearLayout.
      return new ItemYoutubeBinding((LinearLayout) rootView, categoryContainer, categoryIv,
          categoryTv, commentCountTv, commentView, dateTv, downBtn, imageContainer, moreBtn,
          pointCountTv, pointDownTv, postImageView, progressBar, shareBtn, start, titleTextView,
          upBtn);
    }
    // The full resource name, such as one ending in id/progressBar, makes the message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
