/*
 * Binds the news_info_webview layout: a LinearLayout root holding ten required views, namely five
 * RobotoTextViews, a Button, an ImageView, a LinearLayout, a ProgressBar and a FrameLayout stored
 * as webContainer. bind resolves the ten children one by one and exits at the first missing ID,
 * which becomes the text of a thrown NullPointerException. Both inflate overloads end in bind, so
 * the fields of a returned binding are all non-null and, being final, fixed for its lifetime.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_webview} layout file.
 */
public final class NewsInfoWebviewBinding implements ViewBinding {
  /**
   * Root exposed by getRoot; bind casts the passed view to LinearLayout only after all ten lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final Button orderBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final LinearLayout productView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  /**
   * The field name differs from its resource ID: it is looked up as R.id.web_container.
   */
  @NonNull
  public final FrameLayout webContainer;

  private NewsInfoWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView descTextView, @NonNull Button orderBtn,
      @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView productNameTextView, @NonNull LinearLayout productView,
      @NonNull ProgressBar progressBar, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.orderBtn = orderBtn;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productView = productView;
    this.progressBar = progressBar;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes go unused because
    // there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root; the parent, if any, is used only for layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_info_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, with id updated before each so the error path can name
      // whichever view is missing.
      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      Button orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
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

      id = R.id.productNameTextView;
      RobotoTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productView;
      LinearLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.salePercentView;
      RobotoTextView salePercentView = ViewBindings.findChildViewById(rootView, id);
      if (salePercentView == null) {
        break missingId;
      }

      id = R.id.salePriceTextView;
      RobotoTextView salePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTextView == null) {
        break missingId;
      }

      // The ID in the layout is web_container, so a failure here reports
      // mn.slide.ubinfo:id/web_container rather than webContainer.
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new NewsInfoWebviewBinding((LinearLayout) rootView, descTextView, orderBtn,
          priceTextView, productImageView, productNameTextView, productView, progressBar,
          salePercentView, salePriceTextView, webContainer);
    }
    // Example: if productView is absent, five lookups pass, the sixth breaks, and this resolves id
    // to mn.slide.ubinfo:id/productView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
