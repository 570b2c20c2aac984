/*
 * Binds the fragment_cast_mini_controller layout: close, forward and play controls, a play/pause
 * button and its wrapper, an image, title and duration text, and a DefaultTimeBar. The root
 * FrameLayout doubles as the castMiniController field, so that field is the same object getRoot
 * returns. bind resolves the nine children in a fixed order and breaks out at the first miss to
 * throw with that id's resource name. Otherwise the private constructor stores all eleven
 * references.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.PlayPauseButton;
import mn.slide.ubinfo.view.ScrollingTextView;

public final class FragmentCastMiniControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout castMiniController;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RobotoTextView durationTv;

  @NonNull
  public final ImageButton forwardBtn;

  @NonNull
  public final ImageView imageView;

  /**
   * playBtn is typed FrameLayout, so the view with this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final PlayPauseButton playpauseBtn;

  /**
   * This field is held as a plain View, so a view of any type with this id satisfies the binding.
   */
  @NonNull
  public final View playpausewrapper;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ScrollingTextView titleTv;

  private FragmentCastMiniControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout castMiniController, @NonNull ImageView closeBtn,
      @NonNull RobotoTextView durationTv, @NonNull ImageButton forwardBtn,
      @NonNull ImageView imageView, @NonNull FrameLayout playBtn,
      @NonNull PlayPauseButton playpauseBtn, @NonNull View playpausewrapper,
      @NonNull DefaultTimeBar timeBar, @NonNull ScrollingTextView titleTv) {
    this.rootView = rootView;
    this.castMiniController = castMiniController;
    this.closeBtn = closeBtn;
    this.durationTv = durationTv;
    this.forwardBtn = forwardBtn;
    this.imageView = imageView;
    this.playBtn = playBtn;
    this.playpauseBtn = playpauseBtn;
    this.playpausewrapper = playpausewrapper;
    this.timeBar = timeBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is this layout's own root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cast_mini_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastMiniControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is taken from rootView before any lookup, so it can never be missing. If rootView is
      // not a FrameLayout, the ClassCastException comes before any id is checked.
      FrameLayout castMiniController = (FrameLayout) rootView;

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.durationTv;
      RobotoTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageButton forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playBtn;
      // findChildViewById's result is cast to the declared type at this assignment. A view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // error.
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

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

      id = R.id.timeBar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ScrollingTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and castMiniController are passed the same view, so getRoot() and
      // castMiniController are identical.
      return new FragmentCastMiniControllerBinding((FrameLayout) rootView, castMiniController,
          closeBtn, durationTv, forwardBtn, imageView, playBtn, playpauseBtn, playpausewrapper,
          timeBar, titleTv);
    }
    // For example, if closeBtn and durationTv are present but forwardBtn is missing, id is
    // R.id.forwardBtn here and the six later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
