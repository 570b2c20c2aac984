/*
 * Holds typed references to the views of the item_post_video layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.item_post_video and hand it to bind. bind resolves seventeen child views by id and
 * stops at the first one it cannot find; otherwise it passes them, with the LinearLayout root, to
 * the private constructor. Every public field is final and set once, so a binding stays tied to
 * the one view tree it was built from, and getRoot gives the view to display.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public final class ItemPostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final RobotoTextView commentCountTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView downBtn;

  /**
   * JzvdStd player from the cn.jzvd library; unlike the other fields, its layout id is
   * fb_video_player rather than the field name, so search the layout for that id.
   */
  @NonNull
  public final JzvdStd fbVideoPlayer;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RobotoTextView pointCountTv;

  @NonNull
  public final RobotoTextView pointDownTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView upBtn;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself stores the references without any checks.
   */
  private ItemPostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryContainer, @NonNull ImageView categoryIv,
      @NonNull RobotoTextView categoryTv, @NonNull RobotoTextView commentCountTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull ImageView downBtn, @NonNull JzvdStd fbVideoPlayer, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView pointCountTv, @NonNull RobotoTextView pointDownTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout shareBtn, @NonNull TextView titleTv,
      @NonNull ImageView upBtn, @NonNull ImageView videoBtn, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIv = categoryIv;
    this.categoryTv = categoryTv;
    this.commentCountTv = commentCountTv;
    this.commentView = commentView;
    this.dateTv = dateTv;
    this.downBtn = downBtn;
    this.fbVideoPlayer = fbVideoPlayer;
    this.moreBtn = moreBtn;
    this.pointCountTv = pointCountTv;
    this.pointDownTv = pointDownTv;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.titleTv = titleTv;
    this.upBtn = upBtn;
    this.videoBtn = videoBtn;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to add to a parent or
    // hand back as an item view.
    return rootView;
  }

  @NonNull
  public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's XML layout parameters, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build
    // layout parameters; attaching is done separately below, so root stays the inflated item and
    // not the parent, which bind would otherwise receive.
    View root = inflater.inflate(R.layout.item_post_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that
    // failed; the checks run in this fixed order, so if both categoryContainer and titleTv are
    // absent, the error names categoryContainer.
    missingId: {
      id = R.id.categoryContainer;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which sends control to the throw after the block.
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
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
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
      RelativeTimeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.downBtn;
      ImageView downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.fb_video_player;
      // A view that has this id but is not a JzvdStd makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      JzvdStd fbVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fbVideoPlayer == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.upBtn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemPostVideoBinding((LinearLayout) rootView, categoryContainer, categoryIv,
          categoryTv, commentCountTv, commentView, dateTv, downBtn, fbVideoPlayer, moreBtn,
          pointCountTv, pointDownTv, progressBar, shareBtn, titleTv, upBtn, videoBtn, videoContainer
          );
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // mn.slide.ubinfo:id/titleTv, so the message names the layout view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the view tree does not match item_post_video, for instance when bind is given a
    // view from another layout; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
