/*
 * Binds the activity_feed_back layout to typed fields for an animation view, two EditText inputs,
 * a logo image and a send button, all under a LinearLayout root. inflate creates the tree without
 * attaching it, optionally adds it to a parent, and then delegates to bind. bind searches the five
 * children in a fixed order and either returns an instance with every field set or throws
 * NullPointerException naming the first ID it could not resolve.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mn.slide.ubinfo.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Root view, only reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EditText bodyText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final Button sendButton;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull EditText bodyText,
      @NonNull EditText emailEditText, @NonNull ImageView logoImageView,
      @NonNull Button sendButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bodyText = bodyText;
    this.emailEditText = emailEditText;
    this.logoImageView = logoImageView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attachment happens once, through addView. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when the block is exited by break.
    int id;
    missingId: {
      // The order is animationView, bodyText, emailEditText, logoImageView, sendButton. If
      // emailEditText is absent, for example, the two earlier views are discarded and the last two
      // are never searched.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bodyText;
      EditText bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException after
      // all five lookups succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, animationView, bodyText,
          emailEditText, logoImageView, sendButton);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
