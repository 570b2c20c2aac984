/*
 * Binds item_recycler_small_news, a layout made of a single CardSmallNewsView_ root; bind checks
 * the passed view for null, casts it, and uses that one view both for getRoot and for the newsView
 * field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.news.CardSmallNewsView_;

public final class ItemRecyclerSmallNewsBinding implements ViewBinding {
  @NonNull
  private final CardSmallNewsView_ rootView;

  /**
   * Refers to the very object getRoot returns, since the layout has no separate child for it.
   */
  @NonNull
  public final CardSmallNewsView_ newsView;

  private ItemRecyclerSmallNewsBinding(@NonNull CardSmallNewsView_ rootView,
      @NonNull CardSmallNewsView_ newsView) {
    this.rootView = rootView;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public CardSmallNewsView_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSmallNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSmallNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the news card itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_recycler_small_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSmallNewsBinding bind(@NonNull View rootView) {
    // Needed because casting null never fails in Java, so without this check a null root would
    // yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardSmallNewsView_ newsView = (CardSmallNewsView_) rootView;

    return new ItemRecyclerSmallNewsBinding((CardSmallNewsView_) rootView, newsView);
  }
}
