/*
 * Binds the item_sub_comment layout's views to typed fields: texts, vote controls, an image and a
 * video player inside a media area, a profile image and a progress bar. bind looks up 17 children
 * by id in a fixed order and throws at the first one missing, naming it. The 18th field is the
 * root itself cast to LinearLayout, so the root must be a LinearLayout. Callers reach the views
 * only through a holder from inflate or bind, whose fields are set once and never null.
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

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final LinearLayout commentView;

  /**
   * Typed as the app's own RelativeTimeTextView, so the child with this id must be that class, not
   * a plain TextView.
   */
  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView downBtn;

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

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressImageBar;

  @NonNull
  public final RobotoTextView replayTextView;

  @NonNull
  public final LinearLayout separatorContainer;

  @NonNull
  public final TextView tvVotes;

  @NonNull
  public final TextView tvVotesUp;

  @NonNull
  public final ImageView upBtn;

  /**
   * The 19 arguments are matched by position, and several share a type: four ImageViews, four
   * RobotoTextViews, four LinearLayouts and two TextViews. Swapping two of the same type still
   * compiles, so the order here must match the call in bind.
   */
  private ItemSubCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionView,
      @NonNull ImageView commentIv, @NonNull RobotoTextView commentTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull ImageView downBtn, @NonNull JzvdStd fbVideoPlayer, @NonNull RobotoTextView ipTv,
      @NonNull FrameLayout mediaContainer, @NonNull ImageView moreBtn,
      @NonNull RobotoTextView nameTv, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progressImageBar, @NonNull RobotoTextView replayTextView,
      @NonNull LinearLayout separatorContainer, @NonNull TextView tvVotes,
      @NonNull TextView tvVotesUp, @NonNull ImageView upBtn) {
    this.rootView = rootView;
    this.actionView = actionView;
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
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when asked, so the returned root is
    // always the layout's top LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break from the labeled block leaves the failing view's id
    // here for the message.
    int id;
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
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

      // commentView is the root cast, not a lookup, so it can never be missing and leaves id
      // unchanged. A non-LinearLayout root throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout commentView = (LinearLayout) rootView;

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

      // Resource ids here use underscores while the field is camelCase, so a failure message shows
      // fb_video_player, not fbVideoPlayer.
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

      // Like fb_video_player, tv_votes and tv_votes_up, this id differs in spelling from its
      // field, and the error message uses the id's spelling.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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
      ImageView upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // rootView and commentView receive the same object, so getRoot and the commentView field
      // refer to one view.
      return new ItemSubCommentBinding((LinearLayout) rootView, actionView, commentIv, commentTv,
          commentView, dateTv, downBtn, fbVideoPlayer, ipTv, mediaContainer, moreBtn, nameTv,
          profileImage, progressImageBar, replayTextView, separatorContainer, tvVotes, tvVotesUp,
          upBtn);
    }
    // getResourceName turns the id left by the failed lookup into a readable name. For example, a
    // missing upBtn produces a message ending in upBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
