/*
 * Binds the movie detail layout, a LinearLayout root with three text views, an image, an inner
 * container for the time row and a RelativeLayout holding a second icon image, into final fields.
 * Both inflate overloads inflate the layout and call bind, which looks up the eight required
 * children in a fixed order. If all are found it builds the binding; the first missing id stops
 * the search and is reported in the thrown exception.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityMovieBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final LinearLayout fieldView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final LinearLayout timeLinear;

  @NonNull
  public final RobotoTextView timeTextView;

  @NonNull
  public final ImageView youtubeIcon;

  @NonNull
  public final RelativeLayout youtubeView;

  private ActivityMovieBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView descTextView, @NonNull LinearLayout fieldView,
      @NonNull ImageView imageView, @NonNull RobotoTextView nameTextView,
      @NonNull LinearLayout timeLinear, @NonNull RobotoTextView timeTextView,
      @NonNull ImageView youtubeIcon, @NonNull RelativeLayout youtubeView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.fieldView = fieldView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.timeLinear = timeLinear;
    this.timeTextView = timeTextView;
    this.youtubeIcon = youtubeIcon;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView attaches the root afterwards, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, breaking out of this labeled block leaves it on
    // the first missing view; e.g. with the three text and image views before timeLinear found but
    // timeLinear absent, the message names timeLinear and timeTextView is never searched.
    missingId: {
      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.fieldView;
      LinearLayout fieldView = ViewBindings.findChildViewById(rootView, id);
      if (fieldView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeLinear;
      LinearLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      RobotoTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The layout id is youtube_view while the field is youtubeView, so a change to the layout id
      // must be mirrored in this lookup.
      id = R.id.youtube_view;
      RelativeLayout youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityMovieBinding((LinearLayout) rootView, descTextView, fieldView, imageView,
          nameTextView, timeLinear, timeTextView, youtubeIcon, youtubeView);
    }
    // Only a break reaches this; the stored id is converted to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
