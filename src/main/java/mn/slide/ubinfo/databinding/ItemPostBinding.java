/*
 * Wraps the post list row layout, a LinearLayout root holding seventeen required views. Its public
 * final fields give callers typed access without repeated id lookups. The three-argument inflate
 * creates the tree without attaching it, attaches it by hand when asked, and passes the root to
 * bind; the one-argument form does the same with no parent. bind looks up every id in a fixed
 * sequence and stops at the first that is not found, throwing with that id's resource name.
 * Otherwise it passes all seventeen views to the private constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

@SuppressWarnings({"all", "unchecked", "cast", "NullableProblems"})
public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final CircleImageView categoryIv;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final RobotoTextView commentCountTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RelativeTimeTextView dateTv;

  // Declared as a RobotoTextView, so it exposes text view methods rather than a button type.
  @NonNull
  public final RobotoTextView detailBtn;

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

  // A LinearLayout, so any click handling is set on the whole layout rather than on a button
  // widget.
  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final RobotoTextView titleTextView;

  @NonNull
  public final ImageView upBtn;

  // Argument order must match the call in bind. Six parameters are RobotoTextView, four are
  // ImageView and two are LinearLayout, so a swapped pair of the same type would still compile but
  // bind the wrong fields.
  private ItemPostBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryContainer, @NonNull CircleImageView categoryIv,
      @NonNull RobotoTextView categoryTv, @NonNull RobotoTextView commentCountTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull RobotoTextView detailBtn, @NonNull ImageView downBtn,
      @NonNull FrameLayout imageContainer, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView pointCountTv, @NonNull RobotoTextView pointDownTv,
      @NonNull ImageView postImageView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shareBtn, @NonNull RobotoTextView titleTextView,
      @NonNull ImageView upBtn) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIv = categoryIv;
    this.categoryTv = categoryTv;
    this.commentCountTv = commentCountTv;
    this.commentView = commentView;
    this.dateTv = dateTv;
    this.detailBtn = detailBtn;
    this.downBtn = downBtn;
    this.imageContainer = imageContainer;
    this.moreBtn = moreBtn;
    this.pointCountTv = pointCountTv;
    this.pointDownTv = pointDownTv;
    this.postImageView = postImageView;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.titleTextView = titleTextView;
    this.upBtn = upBtn;
  }

  // Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, so
    // the inflater returns the row root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order. This order decides which id is reported when more than one
      // view is missing.
      id = R.id.categoryContainer;
      RelativeLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.categoryIv;
      CircleImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.detailBtn;
      RobotoTextView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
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

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.upBtn;
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // Views are passed in constructor parameter order. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemPostBinding((LinearLayout) rootView, categoryContainer, categoryIv, categoryTv,
          commentCountTv, commentView, dateTv, detailBtn, downBtn, imageContainer, moreBtn,
          pointCountTv, pointDownTv, postImageView, progressBar, shareBtn, titleTextView, upBtn);
    }
    // Reached only by a break, with id naming the failed lookup. For example, a layout lacking
    // only upBtn passes all sixteen earlier lookups, leaves id at R.id.upBtn, and throws with
    // upBtn's resource name. A layout lacking both categoryIv and upBtn reports only categoryIv,
    // because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
