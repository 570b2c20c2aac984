/*
 * Gives typed access to the news_widget_previous_button layout, whose FrameLayout root is exposed
 * both through getRoot and as the previous field. The inflate overloads create the tree and call
 * bind. bind resolves the icon and then the progress container among the root's descendants, and
 * builds the instance only when both exist. Otherwise it throws a NullPointerException that names
 * the first absent id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NewsWidgetPreviousButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout previous;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final FrameLayout previousProgress;

  private NewsWidgetPreviousButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout previous, @NonNull ImageView previousIcon,
      @NonNull FrameLayout previousProgress) {
    this.rootView = rootView;
    this.previous = previous;
    this.previousIcon = previousIcon;
    this.previousProgress = previousProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetPreviousButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetPreviousButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is returned because attachToRoot is false. parent may be null
    // only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.news_widget_previous_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetPreviousButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries the previous id, and findChildViewById skips the view it is given, so a
      // cast is used. A root of another type throws ClassCastException.
      FrameLayout previous = (FrameLayout) rootView;

      // Each id is stored before its search, so a break leaves id pointing at the view that
      // failed.
      id = R.id.previous_icon;
      ImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.previous_progress;
      FrameLayout previousProgress = ViewBindings.findChildViewById(rootView, id);
      if (previousProgress == null) {
        break missingId;
      }

      return new NewsWidgetPreviousButtonBinding((FrameLayout) rootView, previous, previousIcon,
          previousProgress);
    }
    // This is reached only through a break; later ids are never searched once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
