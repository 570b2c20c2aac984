/*
 * Binds the atom_tweet_view layout, a RelativeLayout holding an icon, an age label and three
 * RobotoTextViews, to typed references. inflate creates the view and hands it to bind. bind checks
 * the five children in field order and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding whose references never change.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class AtomTweetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTwitterIcon;

  /**
   * A plain TextView, while the other three text fields are RobotoTextView. The layout must match
   * each declared class.
   */
  @NonNull
  public final TextView tvTweetAge;

  @NonNull
  public final RobotoTextView tvTwitterText;

  @NonNull
  public final RobotoTextView tvTwitterUserScreenName;

  @NonNull
  public final RobotoTextView tvTwitterUsername;

  private AtomTweetViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTwitterIcon,
      @NonNull TextView tvTweetAge, @NonNull RobotoTextView tvTwitterText,
      @NonNull RobotoTextView tvTwitterUserScreenName,
      @NonNull RobotoTextView tvTwitterUsername) {
    this.rootView = rootView;
    this.ivTwitterIcon = ivTwitterIcon;
    this.tvTweetAge = tvTweetAge;
    this.tvTwitterText = tvTwitterText;
    this.tvTwitterUserScreenName = tvTwitterUserScreenName;
    this.tvTwitterUsername = tvTwitterUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomTweetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomTweetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout itself. It is added to parent by
    // hand only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.atom_tweet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomTweetViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is assigned before each search, a break leaves id pointing at the first missing
    // view in this order.
    missingId: {
      id = R.id.ivTwitterIcon;
      ImageView ivTwitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterIcon == null) {
        break missingId;
      }

      id = R.id.tvTweetAge;
      TextView tvTweetAge = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetAge == null) {
        break missingId;
      }

      id = R.id.tvTwitterText;
      RobotoTextView tvTwitterText = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterText == null) {
        break missingId;
      }

      id = R.id.tvTwitterUserScreenName;
      RobotoTextView tvTwitterUserScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterUserScreenName == null) {
        break missingId;
      }

      id = R.id.tvTwitterUsername;
      RobotoTextView tvTwitterUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterUsername == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found.
      return new AtomTweetViewBinding((RelativeLayout) rootView, ivTwitterIcon, tvTweetAge,
          tvTwitterText, tvTwitterUserScreenName, tvTwitterUsername);
    }
    // Builds a readable message from the id's resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
