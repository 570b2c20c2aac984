/*
 * Wraps the views of the news_widget_empty_layout resource in typed fields, so callers avoid
 * repeated lookups. Either inflate overload creates the LinearLayout root and hands it to bind.
 * bind finds the one required text view among the root's descendants and stores root and child in
 * a new instance whose fields never change. bind can also be called on a view that was inflated
 * elsewhere.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NewsWidgetEmptyLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView emptyViewText;

  @NonNull public final LinearLayout widgetEmptyLayout;

  private NewsWidgetEmptyLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView emptyViewText,
      @NonNull LinearLayout widgetEmptyLayout) {
    this.rootView = rootView;
    this.emptyViewText = emptyViewText;
    this.widgetEmptyLayout = widgetEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which is what
    // bind expects; parent only supplies layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_widget_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last resource looked up, so a break out of this block reports the child that
    // was missing.
    missingId: {
      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, because findChildViewById only looks at
      // descendants. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout widgetEmptyLayout = (LinearLayout) rootView;

      return new NewsWidgetEmptyLayoutBinding((LinearLayout) rootView, emptyViewText,
          widgetEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
