/*
 * Holds typed references to the views of the item_ads layout, whose root is a CardView, so callers
 * reach each child without repeated lookups. A binding comes from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a view that is already inflated. bind looks
 * up each required child by ID in a fixed order, and at the first one absent it throws, naming
 * that ID. Only when every lookup succeeds does it build the binding, whose fields are final and
 * never change after construction.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemAdsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here as in cardView, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  /**
   * Not looked up by ID: bind casts the root itself, so this field equals getRoot() and no
   * missing-ID error can come from it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final RobotoTextView descTv;

  @NonNull
  public final FrameLayout mainImageView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final ImageView specialImageView;

  @NonNull
  public final RobotoTextView titleTextView;

  private ItemAdsBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull CardView cardView, @NonNull RobotoTextView dateTextView,
      @NonNull RobotoTextView descTv, @NonNull FrameLayout mainImageView,
      @NonNull RelativeLayout mainView, @NonNull RobotoTextView priceTextView,
      @NonNull ImageView productImageView, @NonNull ProgressBar progressBar,
      @NonNull ImageView saveNews, @NonNull ImageView specialImageView,
      @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.descTv = descTv;
    this.mainImageView = mainImageView;
    this.mainView = mainView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.progressBar = progressBar;
    this.saveNews = saveNews;
    this.specialImageView = specialImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a parent and is not attached
   * to one.
   */
  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // left to the flag below, and a true flag requires a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a failed one it still holds the ID that was absent, for
    // the error message below.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so the return
    // inside is reached only when all eleven ID lookups succeeded.
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById returns null when no view under the root has this ID, which sends
      // control to the error path.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws ClassCastException instead of the
      // missing-ID error.
      CardView cardView = (CardView) rootView;

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTv;
      RobotoTextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      FrameLayout mainImageView = ViewBindings.findChildViewById(rootView, R.id.mainImageView);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, R.id.productImageView);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, R.id.saveNews);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.specialImageView;
      ImageView specialImageView = ViewBindings.findChildViewById(rootView, R.id.specialImageView);
      if (specialImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the cast on the earlier line already
      // checked its type.
      return new ItemAdsBinding((CardView) rootView, bookmarkView, cardView, dateTextView, descTv,
          mainImageView, mainView, priceTextView, productImageView, progressBar, saveNews,
          specialImageView, titleTextView);
    }
    // Example: if only saveNews is absent, id still holds R.id.saveNews, and getResourceName gives
    // its full name in package:type/entry form, ending in id/saveNews.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
