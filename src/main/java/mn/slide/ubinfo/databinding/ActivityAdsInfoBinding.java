/*
 * Binds a layout rooted in a FrameLayout and exposes its 28 child views, including text views,
 * buttons, card containers, an image pager with its indicator and a swipe-refresh container, as
 * typed fields. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every lookup succeeds; the
 * first missing id ends the search and is reported in a NullPointerException. The binding holds
 * only references, so the views stay part of whatever hierarchy the root is in.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;

import me.relex.circleindicator.CircleIndicator;

import mn.slide.ubinfo.R;

public final class ActivityAdsInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout rather than a button type; bind casts whatever view carries
   * R.id.callButton to this type, so the layout must use FrameLayout or a subclass there.
   */
  @NonNull
  public final FrameLayout callButton;

  @NonNull
  public final RobotoTextView dateTextView;

  /**
   * deleteBtn, editBtn, highLightBtn, shareView and topBtn are all LinearLayout containers, so the
   * same type rule applies to each of their ids.
   */
  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final Button directionBtn;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final LinearLayout highLightBtn;

  /**
   * Paired with indicator below; both are bound independently, and this class sets no adapter or
   * link between them.
   */
  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FrameLayout mailButton;

  /**
   * mailLinear, phoneLinear and productDetailLinear are the three CardView fields; each is a
   * separate lookup from the text view with a similar name.
   */
  @NonNull
  public final CardView mailLinear;

  @NonNull
  public final RobotoTextView mailTextView;

  @NonNull
  public final Button mapBtn;

  @NonNull
  public final ImageView mapFrontBtn;

  @NonNull
  public final FrameLayout parallaxView;

  @NonNull
  public final CardView phoneLinear;

  @NonNull
  public final RobotoTextView phoneTextView;

  @NonNull
  public final RobotoTextView priceTextView;

  /**
   * The field keeps the exact spelling of its id, R.id.productDetaiAddlLinear, which differs from
   * productDetailLinear below; both must exist in the layout.
   */
  @NonNull
  public final LinearLayout productDetaiAddlLinear;

  @NonNull
  public final CardView productDetailLinear;

  @NonNull
  public final RelativeLayout propertyAddressBox;

  @NonNull
  public final FrameLayout reportButton;

  @NonNull
  public final ScrollView scrollable;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final Button streetBtn;

  /**
   * Bound from the id swipe_container, the one id here whose spelling differs from the camel-case
   * field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RobotoTextView titleTextView;

  @NonNull
  public final LinearLayout topBtn;

  /**
   * Private, so instances come only from bind; parameters follow the field order, and swapping two
   * of the same type, such as the RobotoTextView ones, would compile but mislabel views.
   */
  private ActivityAdsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout callButton, @NonNull RobotoTextView dateTextView,
      @NonNull LinearLayout deleteBtn, @NonNull RobotoTextView descTextView,
      @NonNull Button directionBtn, @NonNull LinearLayout editBtn,
      @NonNull LinearLayout highLightBtn, @NonNull ViewPager imageViewPager,
      @NonNull CircleIndicator indicator, @NonNull FrameLayout mailButton,
      @NonNull CardView mailLinear, @NonNull RobotoTextView mailTextView, @NonNull Button mapBtn,
      @NonNull ImageView mapFrontBtn, @NonNull FrameLayout parallaxView,
      @NonNull CardView phoneLinear, @NonNull RobotoTextView phoneTextView,
      @NonNull RobotoTextView priceTextView, @NonNull LinearLayout productDetaiAddlLinear,
      @NonNull CardView productDetailLinear, @NonNull RelativeLayout propertyAddressBox,
      @NonNull FrameLayout reportButton, @NonNull ScrollView scrollable,
      @NonNull LinearLayout shareView, @NonNull Button streetBtn,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RobotoTextView titleTextView,
      @NonNull LinearLayout topBtn) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.dateTextView = dateTextView;
    this.deleteBtn = deleteBtn;
    this.descTextView = descTextView;
    this.directionBtn = directionBtn;
    this.editBtn = editBtn;
    this.highLightBtn = highLightBtn;
    this.imageViewPager = imageViewPager;
    this.indicator = indicator;
    this.mailButton = mailButton;
    this.mailLinear = mailLinear;
    this.mailTextView = mailTextView;
    this.mapBtn = mapBtn;
    this.mapFrontBtn = mapFrontBtn;
    this.parallaxView = parallaxView;
    this.phoneLinear = phoneLinear;
    this.phoneTextView = phoneTextView;
    this.priceTextView = priceTextView;
    this.productDetaiAddlLinear = productDetaiAddlLinear;
    this.productDetailLinear = productDetailLinear;
    this.propertyAddressBox = propertyAddressBox;
    this.reportButton = reportButton;
    this.scrollable = scrollable;
    this.shareView = shareView;
    this.streetBtn = streetBtn;
    this.swipeContainer = swipeContainer;
    this.titleTextView = titleTextView;
    this.topBtn = topBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind receives
    // the new root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_ads_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each step assigns id before the lookup; on a null result the break leaves id at that step,
    // which is why the error path can name the view that was not found.
    missingId: {
      id = R.id.callButton;
      FrameLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      // Text fields such as this use RobotoTextView from the robototextview library, so the layout
      // must declare that class or a subclass, not a plain TextView.
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.directionBtn;
      Button directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.highLightBtn;
      LinearLayout highLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (highLightBtn == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mailButton;
      FrameLayout mailButton = ViewBindings.findChildViewById(rootView, id);
      if (mailButton == null) {
        break missingId;
      }

      id = R.id.mailLinear;
      CardView mailLinear = ViewBindings.findChildViewById(rootView, id);
      if (mailLinear == null) {
        break missingId;
      }

      id = R.id.mailTextView;
      RobotoTextView mailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailTextView == null) {
        break missingId;
      }

      // Example: if R.id.mapBtn is absent, the first twelve lookups succeed, this one returns
      // null, and the exception reads Missing required view with ID: followed by the mapBtn
      // resource name; the later fifteen ids are not checked.
      id = R.id.mapBtn;
      Button mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.mapFrontBtn;
      // mapFrontBtn is an ImageView while mapBtn, directionBtn and streetBtn are Button widgets;
      // each id must match its declared type.
      ImageView mapFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFrontBtn == null) {
        break missingId;
      }

      id = R.id.parallaxView;
      FrameLayout parallaxView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxView == null) {
        break missingId;
      }

      id = R.id.phoneLinear;
      CardView phoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinear == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      RobotoTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productDetaiAddlLinear;
      LinearLayout productDetaiAddlLinear = ViewBindings.findChildViewById(rootView, id);
      if (productDetaiAddlLinear == null) {
        break missingId;
      }

      id = R.id.productDetailLinear;
      CardView productDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLinear == null) {
        break missingId;
      }

      id = R.id.propertyAddressBox;
      RelativeLayout propertyAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressBox == null) {
        break missingId;
      }

      id = R.id.reportButton;
      FrameLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child; bind does not check which views nest
      // inside which.
      id = R.id.scrollable;
      ScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.streetBtn;
      Button streetBtn = ViewBindings.findChildViewById(rootView, id);
      if (streetBtn == null) {
        break missingId;
      }

      // Uses R.id.swipe_container, the same id name ActivityAddressListBinding looks up, since
      // R.id values are shared across layouts.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBtn;
      LinearLayout topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root is cast to FrameLayout here,
      // so a different root type fails only after every child was found.
      return new ActivityAdsInfoBinding((FrameLayout) rootView, callButton, dateTextView,
          deleteBtn, descTextView, directionBtn, editBtn, highLightBtn, imageViewPager, indicator,
          mailButton, mailLinear, mailTextView, mapBtn, mapFrontBtn, parallaxView, phoneLinear,
          phoneTextView, priceTextView, productDetaiAddlLinear, productDetailLinear,
          propertyAddressBox, reportButton, scrollable, shareView, streetBtn, swipeContainer,
          titleTextView, topBtn);
    }
    // getResourceName gives the package:type/name form of the failed id; the exception is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
