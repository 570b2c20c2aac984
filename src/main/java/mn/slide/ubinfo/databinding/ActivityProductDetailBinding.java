/*
 * Holds typed references to the views of the activity_product_detail layout, so callers can reach
 * them without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up every required view by resource id in a fixed order and builds
 * the holder only when all of them are found. Otherwise it throws, naming the first id it could
 * not find. The instance keeps only these references and no other state.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

import mn.slide.ubinfo.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout only after every lookup has succeeded, so a root of
   * another type fails at that point with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and marked non-null. That holds because the only constructor
   * is private, and bind calls it only after each lookup has returned a non-null view.
   */
  @NonNull
  public final CardView cartBtn;

  @NonNull
  public final RobotoTextView cartCountTv;

  @NonNull
  public final RobotoTextView clockTv;

  @NonNull
  public final LinearLayout colorLinear;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RobotoTextView colorTextView;

  @NonNull
  public final CircleImageView countryIv;

  @NonNull
  public final RobotoTextView countryTv;

  @NonNull
  public final WebView descWebView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final LinearLayout freeIv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FrameLayout mediaView;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public final CardView orderBtn;

  @NonNull
  public final RobotoTextView phoneTextView;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final LinearLayout productAddDetailLinear;

  @NonNull
  public final LinearLayout productDetailLinear;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final LinearLayout sizeLinear;

  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final RobotoTextView sizeTextView;

  @NonNull
  public final RelativeLayout soldView;

  @NonNull
  public final RobotoTextView titleTextView;

  @NonNull
  public final ImageView videoPlayView;

  /**
   * Private, so bind is the single way to build an instance. It stores each argument as given,
   * with no checks, and relies on bind having found all of them.
   */
  private ActivityProductDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cartBtn,
      @NonNull RobotoTextView cartCountTv, @NonNull RobotoTextView clockTv,
      @NonNull LinearLayout colorLinear, @NonNull RecyclerView colorRecyclerView,
      @NonNull RobotoTextView colorTextView, @NonNull CircleImageView countryIv,
      @NonNull RobotoTextView countryTv, @NonNull WebView descWebView,
      @NonNull LinearLayout footerView, @NonNull LinearLayout freeIv, @NonNull ImageView image,
      @NonNull ViewPager imageViewPager, @NonNull CircleIndicator indicator,
      @NonNull FrameLayout mediaView, @NonNull LinearLayout optionView, @NonNull CardView orderBtn,
      @NonNull RobotoTextView phoneTextView, @NonNull LinearLayout phoneView,
      @NonNull RobotoTextView priceTextView, @NonNull LinearLayout productAddDetailLinear,
      @NonNull LinearLayout productDetailLinear, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull CircleImageView shopImageView,
      @NonNull RobotoTextView shopIv, @NonNull LinearLayout sizeLinear,
      @NonNull RecyclerView sizeRecyclerView, @NonNull RobotoTextView sizeTextView,
      @NonNull RelativeLayout soldView, @NonNull RobotoTextView titleTextView,
      @NonNull ImageView videoPlayView) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCountTv = cartCountTv;
    this.clockTv = clockTv;
    this.colorLinear = colorLinear;
    this.colorRecyclerView = colorRecyclerView;
    this.colorTextView = colorTextView;
    this.countryIv = countryIv;
    this.countryTv = countryTv;
    this.descWebView = descWebView;
    this.footerView = footerView;
    this.freeIv = freeIv;
    this.image = image;
    this.imageViewPager = imageViewPager;
    this.indicator = indicator;
    this.mediaView = mediaView;
    this.optionView = optionView;
    this.orderBtn = orderBtn;
    this.phoneTextView = phoneTextView;
    this.phoneView = phoneView;
    this.priceTextView = priceTextView;
    this.productAddDetailLinear = productAddDetailLinear;
    this.productDetailLinear = productDetailLinear;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.sizeLinear = sizeLinear;
    this.sizeRecyclerView = sizeRecyclerView;
    this.sizeTextView = sizeTextView;
    this.soldView = soldView;
    this.titleTextView = titleTextView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes from the XML are
    // not resolved against any container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout parameters for the root. Attaching happens separately
    // below, so root is the inflated layout itself and not the parent, which the inflater would
    // return if it attached.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that failed. Each step assigns id before searching, so the value always matches
    // the current lookup.
    int id;
    // The labeled block acts as a single exit. Any failed lookup breaks out to the error path
    // after it, while full success returns from inside the block and never reaches that path.
    missingId: {
      // Lookups run in the fixed order written, and the first failure wins. If both cartBtn and
      // orderBtn are absent from the layout, the break happens here and the exception names
      // cartBtn, never orderBtn.
      id = R.id.cartBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException here instead of yielding null.
      CardView cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cartCountTv;
      RobotoTextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.clockTv;
      RobotoTextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.colorLinear;
      LinearLayout colorLinear = ViewBindings.findChildViewById(rootView, id);
      if (colorLinear == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorTextView;
      RobotoTextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.countryIv;
      CircleImageView countryIv = ViewBindings.findChildViewById(rootView, id);
      if (countryIv == null) {
        break missingId;
      }

      id = R.id.countryTv;
      RobotoTextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.descWebView;
      WebView descWebView = ViewBindings.findChildViewById(rootView, id);
      if (descWebView == null) {
        break missingId;
      }

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.freeIv;
      LinearLayout freeIv = ViewBindings.findChildViewById(rootView, id);
      if (freeIv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      // imageViewPager and indicator are bound independently. Nothing in this class links the
      // pager to the indicator, so any connection between them has to be made by the caller.
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mediaView;
      FrameLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.optionView;
      LinearLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      CardView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      RobotoTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productAddDetailLinear;
      LinearLayout productAddDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (productAddDetailLinear == null) {
        break missingId;
      }

      id = R.id.productDetailLinear;
      LinearLayout productDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLinear == null) {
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

      id = R.id.shopImageView;
      CircleImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = R.id.shopIv;
      RobotoTextView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.sizeLinear;
      LinearLayout sizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sizeLinear == null) {
        break missingId;
      }

      id = R.id.sizeRecyclerView;
      RecyclerView sizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      RobotoTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.soldView;
      RelativeLayout soldView = ViewBindings.findChildViewById(rootView, id);
      if (soldView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      ImageView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeeded. The argument order must
      // match the constructor's parameter order exactly: many neighbouring arguments share a type,
      // such as the RobotoTextView and LinearLayout ones, and a swap would still compile yet bind
      // the wrong views.
      return new ActivityProductDetailBinding((FrameLayout) rootView, cartBtn, cartCountTv,
          clockTv, colorLinear, colorRecyclerView, colorTextView, countryIv, countryTv, descWebView,
          footerView, freeIv, image, imageViewPager, indicator, mediaView, optionView, orderBtn,
          phoneTextView, phoneView, priceTextView, productAddDetailLinear, productDetailLinear,
          salePercentView, salePriceTextView, shopImageView, shopIv, sizeLinear, sizeRecyclerView,
          sizeTextView, soldView, titleTextView, videoPlayView);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view by its layout name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder, so the
    // method's non-null contract holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
