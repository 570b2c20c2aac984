/*
 * Gives typed access to the notification_big layout: five image buttons, an image, two linear
 * layouts, three text views, and the RelativeLayout root, which is exposed both through getRoot
 * and as the root field. inflate creates the tree and passes it to bind. bind resolves each child
 * by id in a fixed order and builds the instance only once every lookup succeeds. All fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * at.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final ImageButton actionPlayPause;

  @NonNull
  public final ImageButton actionPrev;

  @NonNull
  public final ImageButton actionQuit;

  @NonNull
  public final ImageButton actionStop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout mediaActions;

  @NonNull
  public final LinearLayout mediaTitles;

  /**
   * Same object as rootView. It is kept as its own field because the layout's top element carries
   * the root id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  private NotificationBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionNext, @NonNull ImageButton actionPlayPause,
      @NonNull ImageButton actionPrev, @NonNull ImageButton actionQuit,
      @NonNull ImageButton actionStop, @NonNull ImageView image,
      @NonNull LinearLayout mediaActions, @NonNull LinearLayout mediaTitles,
      @NonNull RelativeLayout root, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.actionPlayPause = actionPlayPause;
    this.actionPrev = actionPrev;
    this.actionQuit = actionQuit;
    this.actionStop = actionStop;
    this.image = image;
    this.mediaActions = mediaActions;
    this.mediaTitles = mediaTitles;
    this.root = root;
    this.text = text;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the freshly inflated view, not the field. attachToRoot false makes
    // the inflater return this view instead of parent.
    View root = inflater.inflate(R.layout.notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this hierarchy, for example one inflated outside this
   * class.
   */
  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    // Every lookup assigns id inline before searching, so when a check breaks out, id names that
    // view. For example, if action_prev is absent, actionNext and actionPlayPause resolve, id
    // becomes action_prev, and the exception names action_prev.
    int id;
    missingId: {
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id = R.id.action_next);
      if (actionNext == null) {
        break missingId;
      }

      ImageButton actionPlayPause = ViewBindings.findChildViewById(rootView, id = R.id.action_play_pause);
      if (actionPlayPause == null) {
        break missingId;
      }

      ImageButton actionPrev = ViewBindings.findChildViewById(rootView, id = R.id.action_prev);
      if (actionPrev == null) {
        break missingId;
      }

      ImageButton actionQuit = ViewBindings.findChildViewById(rootView, id = R.id.action_quit);
      if (actionQuit == null) {
        break missingId;
      }

      ImageButton actionStop = ViewBindings.findChildViewById(rootView, id = R.id.action_stop);
      if (actionStop == null) {
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, id = R.id.image);
      if (image == null) {
        break missingId;
      }

      LinearLayout mediaActions = ViewBindings.findChildViewById(rootView, id = R.id.media_actions);
      if (mediaActions == null) {
        break missingId;
      }

      LinearLayout mediaTitles = ViewBindings.findChildViewById(rootView, id = R.id.media_titles);
      if (mediaTitles == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById looks only at descendants, so the
      // RelativeLayout is the cast rootView itself. A different root type fails here with
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text == null) {
        break missingId;
      }

      TextView text2 = ViewBindings.findChildViewById(rootView, id = R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      return new NotificationBigBinding((RelativeLayout) rootView, actionNext, actionPlayPause,
          actionPrev, actionQuit, actionStop, image, mediaActions, mediaTitles, root, text, text2,
          title);
    }
    // getResourceName converts the integer id into a readable package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
