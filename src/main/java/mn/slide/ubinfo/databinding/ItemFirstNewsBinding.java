/*
 * Wraps the item_first_news layout, whose root is itself a NewsFirstView_. For that reason no
 * child lookups happen, and getRoot() and newsView return the same object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.news.NewsFirstView_;

public final class ItemFirstNewsBinding implements ViewBinding {
  @NonNull
  private final NewsFirstView_ rootView;

  @NonNull
  public final NewsFirstView_ newsView;

  private ItemFirstNewsBinding(@NonNull NewsFirstView_ rootView, @NonNull NewsFirstView_ newsView) {
    this.rootView = rootView;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public NewsFirstView_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_first_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a NewsFirstView_.
    NewsFirstView_ newsView = (NewsFirstView_) rootView;
    return new ItemFirstNewsBinding((NewsFirstView_) rootView, newsView);
  }
}
