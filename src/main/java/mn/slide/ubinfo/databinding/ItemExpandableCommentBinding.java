/*
 * Gives typed access to the item_expandable_comment layout, a LinearLayout root, through twenty
 * child views. They span layouts, text views, image views, two progress bars, a JzvdStd player, a
 * CircleImageView and a RelativeTimeTextView. inflate inflates without attaching, optionally adds
 * the view to parent, then calls bind, which resolves all twenty ids one after another before
 * calling the private constructor. Any missing id aborts the sequence and is reported by resource
 * name in a NullPointerException, so a returned instance exposes every field as non-null. The
 * constructor's parameter order matches the lookup order in bind.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public final class ItemExpandableCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final RobotoTextView answerTextView;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final LinearLayout commentView;

  /**
   * Typed as the app's RelativeTimeTextView, so the layout must put a view of that class at
   * R.id.dateTv.
   */
  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView downBtn;

  /**
   * Bound from R.id.fb_video_player; the field name camel-cases the id.
   */
  @NonNull
  public final JzvdStd fbVideoPlayer;

  @NonNull
  public final RobotoTextView ipTv;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RobotoTextView nameTv;

  /**
   * Bound from R.id.profile_image and typed as CircleImageView, not as a plain ImageView.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both progress bars are required; bind fails if either progressBar or progressImageBar is
   * absent.
   */
  @NonNull
  public final ProgressBar progressImageBar;

  @NonNull
  public final RobotoTextView replayTextView;

  @NonNull
  public final LinearLayout separatorContainer;

  /**
   * tvVotes and tvVotesUp are plain TextViews bound from R.id.tv_votes and R.id.tv_votes_up,
   * unlike the RobotoTextView fields.
   */
  @NonNull
  public final TextView tvVotes;

  @NonNull
  public final TextView tvVotesUp;

  @NonNull
  public final ImageView upBtn;

  private ItemExpandableCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionView, @NonNull RobotoTextView answerTextView,
      @NonNull ImageView commentIv, @NonNull RobotoTextView commentTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull ImageView downBtn, @NonNull JzvdStd fbVideoPlayer, @NonNull RobotoTextView ipTv,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView nameTv, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressImageBar,
      @NonNull RobotoTextView replayTextView, @NonNull LinearLayout separatorContainer,
      @NonNull TextView tvVotes, @NonNull TextView tvVotesUp, @NonNull ImageView upBtn) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.answerTextView = answerTextView;
    this.commentIv = commentIv;
    this.commentTv = commentTv;
    this.commentView = commentView;
    this.dateTv = dateTv;
    this.downBtn = downBtn;
    this.fbVideoPlayer = fbVideoPlayer;
    this.ipTv = ipTv;
    this.mediaContainer = mediaContainer;
    this.moreBtn = moreBtn;
    this.nameTv = nameTv;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.progressImageBar = progressImageBar;
    this.replayTextView = replayTextView;
    this.separatorContainer = separatorContainer;
    this.tvVotes = tvVotes;
    this.tvVotesUp = tvVotesUp;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the root's layout params. When attachToParent
    // is true the view is added below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expandable_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step updates id before its lookup, so on a break id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      RobotoTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.commentIv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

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

      id = R.id.dateTv;
      // The generic lookup is cast to the declared type on assignment. A view of a different class
      // under R.id.dateTv therefore throws ClassCastException here instead of taking the
      // missing-id path.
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
      JzvdStd fbVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fbVideoPlayer == null) {
        break missingId;
      }

      id = R.id.ipTv;
      RobotoTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressImageBar;
      ProgressBar progressImageBar = ViewBindings.findChildViewById(rootView, id);
      if (progressImageBar == null) {
        break missingId;
      }

      id = R.id.replayTextView;
      RobotoTextView replayTextView = ViewBindings.findChildViewById(rootView, id);
      if (replayTextView == null) {
        break missingId;
      }

      id = R.id.separatorContainer;
      LinearLayout separatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (separatorContainer == null) {
        break missingId;
      }

      id = R.id.tv_votes;
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      id = R.id.tv_votes_up;
      TextView tvVotesUp = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesUp == null) {
        break missingId;
      }

      id = R.id.upBtn;
      // The twentieth and last lookup, reached only when all nineteen before it succeeded.
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemExpandableCommentBinding((LinearLayout) rootView, actionView, answerTextView,
          commentIv, commentTv, commentView, dateTv, downBtn, fbVideoPlayer, ipTv, mediaContainer,
          moreBtn, nameTv, profileImage, progressBar, progressImageBar, replayTextView,
          separatorContainer, tvVotes, tvVotesUp, upBtn);
    }
    // For example, if every view through fb_video_player exists but ipTv does not, id is
    // R.id.ipTv. The message names it, and the eleven later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
