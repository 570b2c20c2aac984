/*
 * Gives typed access to item_recycler_text_news, whose root view is a CardTextNewsView_; bind does
 * not search for children but casts the root and exposes it through both getRoot and newsView.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.news.CardTextNewsView_;

public final class ItemRecyclerTextNewsBinding implements ViewBinding {
  @NonNull
  private final CardTextNewsView_ rootView;

  /**
   * Identical to rootView; there is no child lookup, so the two fields cannot differ.
   */
  @NonNull
  public final CardTextNewsView_ newsView;

  private ItemRecyclerTextNewsBinding(@NonNull CardTextNewsView_ rootView,
      @NonNull CardTextNewsView_ newsView) {
    this.rootView = rootView;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public CardTextNewsView_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTextNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTextNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_text_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTextNewsBinding bind(@NonNull View rootView) {
    // Rejects null up front, since a null reference passes the cast below and would leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    CardTextNewsView_ newsView = (CardTextNewsView_) rootView;

    return new ItemRecyclerTextNewsBinding((CardTextNewsView_) rootView, newsView);
  }
}
