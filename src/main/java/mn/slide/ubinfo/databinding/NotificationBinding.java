/*
 * Binds the notification layout. Its LinearLayout root holds three image buttons, a FrameLayout
 * icon group, an image, two linear layouts for actions and titles, and two text views. inflate
 * delegates to bind, which searches the root's descendants in declaration order. bind stops at the
 * first missing id and throws; otherwise it builds an instance whose fields stay fixed for its
 * lifetime.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final ImageButton actionPlayPause;

  @NonNull
  public final ImageButton actionStop;

  @NonNull
  public final FrameLayout iconGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout mediaActions;

  @NonNull
  public final LinearLayout mediaTitles;

  /**
   * Refers to the same LinearLayout as rootView, because the root id is on the layout's top
   * element.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionNext,
      @NonNull ImageButton actionPlayPause, @NonNull ImageButton actionStop,
      @NonNull FrameLayout iconGroup, @NonNull ImageView image,
      @NonNull LinearLayout mediaActions, @NonNull LinearLayout mediaTitles,
      @NonNull LinearLayout root, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.actionPlayPause = actionPlayPause;
    this.actionStop = actionStop;
    this.iconGroup = iconGroup;
    this.image = image;
    this.mediaActions = mediaActions;
    this.mediaTitles = mediaTitles;
    this.root = root;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the inflated view itself. parent may be null only
    // when attachToParent is false, because addView is then called on it.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id is reassigned at every lookup, so its value at a break is the id that was not found. If
    // icon_group is missing, the three buttons resolve first and the message names icon_group.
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

      ImageButton actionStop = ViewBindings.findChildViewById(rootView, id = R.id.action_stop);
      if (actionStop == null) {
        break missingId;
      }

      FrameLayout iconGroup = ViewBindings.findChildViewById(rootView, id = R.id.icon_group);
      if (iconGroup == null) {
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

      // Taken by cast, because ViewBindings.findChildViewById skips the view it is given and would
      // return null for the root's own id.
      LinearLayout root = (LinearLayout) rootView;

      TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      return new NotificationBinding((LinearLayout) rootView, actionNext, actionPlayPause,
          actionStop, iconGroup, image, mediaActions, mediaTitles, root, text, title);
    }
    // Only the first missing view is reported, since the remaining ids are never looked up once
    // the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
