/*
 * Holds typed references to the seven views of the ubshop_item_card_big layout, so callers can
 * reach them without repeated lookups. inflate adds the layout's views directly into the given
 * parent and then passes that parent to bind. bind searches under it for each required id in a
 * fixed order, and it builds the holder only when all seven are found; otherwise it throws. The
 * stored root is whatever view reached bind, which after inflate is the caller's parent rather
 * than a new view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class UbshopItemCardBigBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's container, so getRoot
   * returns a view this class did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView allProductBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout productView;

  private UbshopItemCardBigBinding(@NonNull View rootView, @NonNull TextView allProductBtn,
      @NonNull CardView cardView, @NonNull TextView categoryTextView,
      @NonNull ImageView newsImageView, @NonNull RobotoTextView newsTitleTextView,
      @NonNull TextView priceTextView, @NonNull LinearLayout productView) {
    this.rootView = rootView;
    this.allProductBtn = allProductBtn;
    this.cardView = cardView;
    this.categoryTextView = categoryTextView;
    this.newsImageView = newsImageView;
    this.newsTitleTextView = newsTitleTextView;
    this.priceTextView = priceTextView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UbshopItemCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // A null parent fails here with the message "parent". This form of inflate cannot work without
    // a parent, because the layout's views go into it instead of coming back as a standalone tree.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, LayoutInflater attaches the inflated views to root, so the
    // returned view is not kept. bind then finds the views under root.
    inflater.inflate(R.layout.ubshop_item_card_big, root);
    return bind(root);
  }

  @NonNull
  public static UbshopItemCardBigBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // not found. The return inside this block runs only when all seven lookups succeed.
    missingId: {
      id = R.id.allProductBtn;
      TextView allProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (allProductBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.newsImageView;
      ImageView newsImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      RobotoTextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productView;
      LinearLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      return new UbshopItemCardBigBinding(rootView, allProductBtn, cardView, categoryTextView,
          newsImageView, newsTitleTextView, priceTextView, productView);
    }
    // For example, if priceTextView is absent, id still holds R.id.priceTextView, and
    // getResourceName gives a package:id/priceTextView style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
