/*
 * Gives typed access to the twelve views of a product list item, among them a card, several
 * images, a progress bar, and title, description, price and date text. Unlike the bindings that
 * return a fresh root, inflate adds the layout's views straight into a given parent and binds
 * against that parent, which then serves as the root. bind checks all twelve children in a fixed
 * order before building the object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_list_product layout.
 */
public final class RowListProductBinding implements ViewBinding {
  /**
   * Plain View rather than a typed layout, because bind stores whatever view it is given without a
   * cast; after inflate, this is the parent.
   */
  private final View rootView;

  public final FrameLayout bookmarkView;

  /**
   * Found by ID below the root, unlike bindings that reuse the root as their card.
   */
  public final CardView cardView;

  public final RobotoTextView dateTextView;

  public final RobotoTextView descTv;

  public final FrameLayout mainImageView;

  public final RelativeLayout mainView;

  public final RobotoTextView priceTextView;

  public final ImageView productImageView;

  public final ProgressBar progressBar;

  public final ImageView saveNews;

  public final ImageView specialImageView;

  public final RobotoTextView titleTextView;

  private RowListProductBinding(View rootView, FrameLayout bookmarkView, CardView cardView,
      RobotoTextView dateTextView, RobotoTextView descTv, FrameLayout mainImageView,
      RelativeLayout mainView, RobotoTextView priceTextView, ImageView productImageView,
      ProgressBar progressBar, ImageView saveNews, ImageView specialImageView,
      RobotoTextView titleTextView) {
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
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag because the layout is always merged into parent, so a null parent is
   * rejected before inflating.
   */
  public static RowListProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, and bind then searches the parent,
    // so its other children are searched too.
    inflater.inflate(R.layout.row_list_product, parent);
    return bind(parent);
  }

  public static RowListProductBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order, and the first null ends the block; with
    // both progressBar and saveNews absent, progressBar is reported.
    missingId: {
      id = R.id.bookmarkView;
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTv;
      RobotoTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      FrameLayout mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Bound as ProgressBar, so a view with this ID of another type fails the assignment with
      // ClassCastException instead of reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.specialImageView;
      ImageView specialImageView = ViewBindings.findChildViewById(rootView, id);
      if (specialImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RowListProductBinding(rootView, bookmarkView, cardView, dateTextView, descTv,
          mainImageView, mainView, priceTextView, productImageView, progressBar, saveNews,
          specialImageView, titleTextView);
    }
    // Only reached by a break; getResourceName turns the stored id into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
