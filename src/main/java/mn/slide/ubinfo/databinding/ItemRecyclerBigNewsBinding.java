/*
 * Binds the item_recycler_big_news layout, whose root is itself a CardBigNewsView_, so no child
 * lookup is needed: bind casts the root and stores it twice, as rootView and as newsView, both
 * referring to the same object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.news.CardBigNewsView_;

public final class ItemRecyclerBigNewsBinding implements ViewBinding {
  @NonNull
  private final CardBigNewsView_ rootView;

  /**
   * Same instance as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final CardBigNewsView_ newsView;

  private ItemRecyclerBigNewsBinding(@NonNull CardBigNewsView_ rootView,
      @NonNull CardBigNewsView_ newsView) {
    this.rootView = rootView;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public CardBigNewsView_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBigNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_big_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBigNewsBinding bind(@NonNull View rootView) {
    // Explicit check because the cast below accepts null without error, and the binding would then
    // hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is of any other view type.
    CardBigNewsView_ newsView = (CardBigNewsView_) rootView;

    return new ItemRecyclerBigNewsBinding((CardBigNewsView_) rootView, newsView);
  }
}
