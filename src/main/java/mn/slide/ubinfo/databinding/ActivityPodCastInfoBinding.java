/*
 * Inflates or binds the activity_pod_cast_info layout and exposes twenty-six views as typed
 * fields. They range from ExoPlayer's DefaultTimeBar to PlayPauseButton and ScrollingTextView.
 * bind fetches twenty-five of them by id beneath the FrameLayout root, in field order, and uses
 * the root itself as mainView. The first id with no view ends binding with a NullPointerException
 * naming it. Both inflate overloads produce the tree and delegate to bind, so every returned
 * binding has all fields set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.PlayPauseButton;
import mn.slide.ubinfo.view.ScrollingTextView;

public final class ActivityPodCastInfoBinding implements ViewBinding {
  /**
   * The root FrameLayout; bind fills this and mainView with the same cast instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RelativeLayout durationView;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final LinearLayout likeView;

  /**
   * Refers to the same FrameLayout as rootView, not to a child found by id.
   */
  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final PlayPauseButton playpauseBtn;

  /**
   * Typed as plain View, so any view class under playpausewrapper passes binding, while the other
   * fields require their declared classes.
   */
  @NonNull
  public final View playpausewrapper;

  @NonNull
  public final RelativeLayout podCastView;

  @NonNull
  public final RobotoTextView publisherTv;

  @NonNull
  public final ImageView replayBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songElapsedTime;

  @NonNull
  public final RobotoTextView speedBtn;

  /**
   * From ExoPlayer's UI library; the view under R.id.timeBar must be this class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ScrollingTextView titleTv;

  /**
   * Takes the root and the twenty-six field views in field order; bind is the only caller, and it
   * never passes null.
   */
  private ActivityPodCastInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionView, @NonNull ImageView backgroundView,
      @NonNull LinearLayout bottomView, @NonNull ImageView closeBtn, @NonNull ImageView commentBtn,
      @NonNull TextView commentCountTv, @NonNull LinearLayout commentView,
      @NonNull RelativeLayout durationView, @NonNull ImageView forwardBtn,
      @NonNull ImageView imageView, @NonNull ImageView infoBtn, @NonNull ImageView likeButton,
      @NonNull TextView likeCountTv, @NonNull LinearLayout likeView, @NonNull FrameLayout mainView,
      @NonNull PlayPauseButton playpauseBtn, @NonNull View playpausewrapper,
      @NonNull RelativeLayout podCastView, @NonNull RobotoTextView publisherTv,
      @NonNull ImageView replayBtn, @NonNull ImageView shareBtn, @NonNull TextView songDuration,
      @NonNull TextView songElapsedTime, @NonNull RobotoTextView speedBtn,
      @NonNull DefaultTimeBar timeBar, @NonNull ScrollingTextView titleTv) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.backgroundView = backgroundView;
    this.bottomView = bottomView;
    this.closeBtn = closeBtn;
    this.commentBtn = commentBtn;
    this.commentCountTv = commentCountTv;
    this.commentView = commentView;
    this.durationView = durationView;
    this.forwardBtn = forwardBtn;
    this.imageView = imageView;
    this.infoBtn = infoBtn;
    this.likeButton = likeButton;
    this.likeCountTv = likeCountTv;
    this.likeView = likeView;
    this.mainView = mainView;
    this.playpauseBtn = playpauseBtn;
    this.playpausewrapper = playpausewrapper;
    this.podCastView = podCastView;
    this.publisherTv = publisherTv;
    this.replayBtn = replayBtn;
    this.shareBtn = shareBtn;
    this.songDuration = songDuration;
    this.songElapsedTime = songElapsedTime;
    this.speedBtn = speedBtn;
    this.timeBar = timeBar;
    this.titleTv = titleTv;
  }

  /**
   * Returns the FrameLayout root, the same instance exposed as mainView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodCastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, and false leaves it detached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodCastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pod_cast_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodCastInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup below breaks to the throw on null. For instance, a layout without commentCountTv
    // produces "Missing required view with ID: " followed by that id's resource name, and
    // commentView and every later id are never looked up.
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      ImageView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.durationView;
      RelativeLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.likeView;
      LinearLayout likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // mainView is the root, not a child, because findChildViewById searches only the root's
      // descendants and could not match the root's own id. This cast and the one passed to the
      // constructor both throw ClassCastException for a root that is not a FrameLayout.
      FrameLayout mainView = (FrameLayout) rootView;

      // PlayPauseButton is an app view class; the view under this id must be that class, or the
      // generic lookup's assignment fails.
      id = R.id.playpauseBtn;
      PlayPauseButton playpauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playpauseBtn == null) {
        break missingId;
      }

      id = R.id.playpausewrapper;
      View playpausewrapper = ViewBindings.findChildViewById(rootView, id);
      if (playpausewrapper == null) {
        break missingId;
      }

      id = R.id.podCastView;
      RelativeLayout podCastView = ViewBindings.findChildViewById(rootView, id);
      if (podCastView == null) {
        break missingId;
      }

      id = R.id.publisherTv;
      RobotoTextView publisherTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherTv == null) {
        break missingId;
      }

      id = R.id.replayBtn;
      ImageView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The layout ids song_duration and song_elapsed_time use underscores, while the fields use
      // the camel-case names songDuration and songElapsedTime.
      id = R.id.song_duration;
      TextView songDuration = ViewBindings.findChildViewById(rootView, id);
      if (songDuration == null) {
        break missingId;
      }

      id = R.id.song_elapsed_time;
      TextView songElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (songElapsedTime == null) {
        break missingId;
      }

      id = R.id.speedBtn;
      RobotoTextView speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.timeBar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // The last required lookup; only when it succeeds is the binding built.
      ScrollingTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and mainView is the same object as
      // the cast rootView.
      return new ActivityPodCastInfoBinding((FrameLayout) rootView, actionView, backgroundView,
          bottomView, closeBtn, commentBtn, commentCountTv, commentView, durationView, forwardBtn,
          imageView, infoBtn, likeButton, likeCountTv, likeView, mainView, playpauseBtn,
          playpausewrapper, podCastView, publisherTv, replayBtn, shareBtn, songDuration,
          songElapsedTime, speedBtn, timeBar, titleTv);
    }
    // id still holds the lookup that failed, because each assignment comes just before its search,
    // so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
