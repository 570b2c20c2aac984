/*
 * Inflates news_item_card_big straight into a required parent and binds that parent as the root,
 * since the binding holds no child views.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_item_card_big} layout file.
 */
public final class NewsItemCardBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewsItemCardBigBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsItemCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent and returns parent, which is why bind
    // gets parent rather than the new view.
    inflater.inflate(R.layout.news_item_card_big, parent);
    return bind(parent);
  }

  @NonNull
  public static NewsItemCardBigBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so null is rejected here explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsItemCardBigBinding(rootView);
  }
}
