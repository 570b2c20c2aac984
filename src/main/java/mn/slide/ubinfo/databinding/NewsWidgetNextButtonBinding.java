/*
 * Binds the news_widget_next_button layout: the FrameLayout root, which also serves as the next
 * field, plus an icon and a progress container found among its descendants. inflate builds the
 * view tree and passes it to bind. bind checks the icon first and the progress container second,
 * and throws on the first one that is absent, so a returned instance always holds all of its
 * views.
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

public final class NewsWidgetNextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final FrameLayout nextProgress;

  private NewsWidgetNextButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout next,
      @NonNull ImageView nextIcon, @NonNull FrameLayout nextProgress) {
    this.rootView = rootView;
    this.next = next;
    this.nextIcon = nextIcon;
    this.nextProgress = nextProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent. addView
    // then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_widget_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetNextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The next id belongs to the root itself, and the descendant search would never match it, so
      // the root is cast instead of looked up.
      FrameLayout next = (FrameLayout) rootView;

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // If next_icon was found but next_progress is missing, id now holds next_progress, and that
      // is the name the exception reports.
      id = R.id.next_progress;
      FrameLayout nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      return new NewsWidgetNextButtonBinding((FrameLayout) rootView, next, nextIcon, nextProgress);
    }
    // getResourceName turns the failing integer id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
