/*
 * Binds the news_widget layout, a FrameLayout root holding one required child,
 * article_placeholder. inflate builds the tree and passes its root to bind, which looks up that
 * child and wraps both views. If the child is absent, bind throws a NullPointerException naming
 * its ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NewsWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout articlePlaceholder;

  private NewsWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout articlePlaceholder) {
    this.rootView = rootView;
    this.articlePlaceholder = articlePlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_placeholder;
      // Only views beneath the root are searched, so the placeholder ID must sit on a child, not
      // on the root FrameLayout.
      FrameLayout articlePlaceholder = ViewBindings.findChildViewById(rootView, R.id.article_placeholder);
      if (articlePlaceholder == null) {
        break missingId;
      }

      // The root is cast only after the placeholder is found, so a non-FrameLayout root fails here
      // with a ClassCastException.
      return new NewsWidgetBinding((FrameLayout) rootView, articlePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
