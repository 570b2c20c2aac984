/*
 * Keeps typed references to the views of the header_review_detail layout, so callers can reach
 * them without looking each one up again. Both inflate methods build the view tree and then hand
 * it to bind; a caller that already has an inflated root can call bind directly. bind finds each
 * required child in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first ID it could not find. Once built, every reference is
 * final, and the instance shares no state with other bindings.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

/**
 * Instances come only from bind, because the constructor is private. A caller therefore never sees
 * a half-filled binding: every public field is non-null and was found under its own layout ID.
 */
public final class HeaderReviewDetailBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot. Every other field was found inside this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton addProductBtn;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final RobotoTextView addressTextView;

  @NonNull
  public final LinearLayout callBtn;

  @NonNull
  public final LinearLayout descLinear;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final CardView lovedBtn;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final CardView mapView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final CardView phoneCard;

  @NonNull
  public final RobotoTextView phoneTextView;

  @NonNull
  public final RobotoTextView photoNumberTv;

  @NonNull
  public final CardView rateBtn;

  @NonNull
  public final CardView reportBtn;

  @NonNull
  public final RobotoButton routeBtn;

  @NonNull
  public final RobotoButton streetBtn;

  @NonNull
  public final TypeFaceTabLayout tabs;

  @NonNull
  public final RobotoTextView tagTextView;

  @NonNull
  public final CardView timeCard;

  @NonNull
  public final CardView timeTableCard;

  @NonNull
  public final RobotoTextView timeTableTextView;

  @NonNull
  public final RobotoTextView timeTextView;

  @NonNull
  public final CardView websiteCard;

  @NonNull
  public final RobotoTextView websiteTextView;

  @NonNull
  public final RelativeLayout youtubeView;

  /**
   * Only stores what bind passes in and does no checks of its own, so the non-null guarantee rests
   * entirely on bind. Several neighbouring parameters share a type, so argument order matters:
   * swapping rateBtn and reportBtn in the call would still compile but would point each field at
   * the other card.
   */
  private HeaderReviewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton addProductBtn, @NonNull CardView addressCard,
      @NonNull RobotoTextView addressTextView, @NonNull LinearLayout callBtn,
      @NonNull LinearLayout descLinear, @NonNull RobotoTextView descTextView,
      @NonNull ImageView imageView, @NonNull ViewPager imageViewPager, @NonNull ImageView likeIv,
      @NonNull CardView lovedBtn, @NonNull FrameLayout map, @NonNull CardView mapView,
      @NonNull RobotoTextView nameTextView, @NonNull ImageView noImageView,
      @NonNull CardView phoneCard, @NonNull RobotoTextView phoneTextView,
      @NonNull RobotoTextView photoNumberTv, @NonNull CardView rateBtn, @NonNull CardView reportBtn,
      @NonNull RobotoButton routeBtn, @NonNull RobotoButton streetBtn,
      @NonNull TypeFaceTabLayout tabs, @NonNull RobotoTextView tagTextView,
      @NonNull CardView timeCard, @NonNull CardView timeTableCard,
      @NonNull RobotoTextView timeTableTextView, @NonNull RobotoTextView timeTextView,
      @NonNull CardView websiteCard, @NonNull RobotoTextView websiteTextView,
      @NonNull RelativeLayout youtubeView) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.addressCard = addressCard;
    this.addressTextView = addressTextView;
    this.callBtn = callBtn;
    this.descLinear = descLinear;
    this.descTextView = descTextView;
    this.imageView = imageView;
    this.imageViewPager = imageViewPager;
    this.likeIv = likeIv;
    this.lovedBtn = lovedBtn;
    this.map = map;
    this.mapView = mapView;
    this.nameTextView = nameTextView;
    this.noImageView = noImageView;
    this.phoneCard = phoneCard;
    this.phoneTextView = phoneTextView;
    this.photoNumberTv = photoNumberTv;
    this.rateBtn = rateBtn;
    this.reportBtn = reportBtn;
    this.routeBtn = routeBtn;
    this.streetBtn = streetBtn;
    this.tabs = tabs;
    this.tagTextView = tagTextView;
    this.timeCard = timeCard;
    this.timeTableCard = timeTableCard;
    this.timeTableTextView = timeTableTextView;
    this.timeTextView = timeTextView;
    this.websiteCard = websiteCard;
    this.websiteTextView = websiteTextView;
    this.youtubeView = youtubeView;
  }

  /**
   * This is the view a caller puts on screen or adds to a container; the other fields are its
   * descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached.
   * The caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static HeaderReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it. Passing false keeps
    // the inflater from attaching the view, so the call returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.header_review_detail, parent, false);
    // With attachToParent set, parent must be non-null, since addView is called on it. The view is
    // added before bind runs, so if bind throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the 30 required children of rootView by ID through ViewBindings.findChildViewById, which
   * searches below rootView and not rootView itself. The lookups run in field order, and the
   * method returns a new binding only when all of them succeed.
   */
  @NonNull
  public static HeaderReviewDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // The block always ends in the return, so control reaches the throw only through a break. The
    // code sets id before each lookup, so after a break it still holds the ID that failed. For
    // example, if addressCard and map are both absent, the break comes at addressCard, the later
    // lookups never run, and only addressCard is named.
    missingId: {
      id = R.id.addProductBtn;
      // The generic result is checked against the declared type at this assignment. If a view has
      // this ID but a different class, the code throws ClassCastException here instead of
      // reporting a missing view.
      RobotoButton addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.addressCard;
      CardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      RobotoTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.callBtn;
      LinearLayout callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.descLinear;
      LinearLayout descLinear = ViewBindings.findChildViewById(rootView, id);
      if (descLinear == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.lovedBtn;
      CardView lovedBtn = ViewBindings.findChildViewById(rootView, id);
      if (lovedBtn == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapView;
      CardView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.noImageView;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.phoneCard;
      CardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      RobotoTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.photoNumberTv;
      RobotoTextView photoNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (photoNumberTv == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      CardView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      CardView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.routeBtn;
      RobotoButton routeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn == null) {
        break missingId;
      }

      id = R.id.streetBtn;
      RobotoButton streetBtn = ViewBindings.findChildViewById(rootView, id);
      if (streetBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TypeFaceTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      RobotoTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.timeCard;
      CardView timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.timeTableCard;
      CardView timeTableCard = ViewBindings.findChildViewById(rootView, id);
      if (timeTableCard == null) {
        break missingId;
      }

      id = R.id.timeTableTextView;
      RobotoTextView timeTableTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      RobotoTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.websiteCard;
      CardView websiteCard = ViewBindings.findChildViewById(rootView, id);
      if (websiteCard == null) {
        break missingId;
      }

      id = R.id.websiteTextView;
      RobotoTextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      // The layout ID is spelled youtube_view, while the variable and field use youtubeView;
      // search by the ID when tracing this view in the layout.
      id = R.id.youtube_view;
      RelativeLayout youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all 30 lookups succeed. A root of another type
      // that still holds every ID fails here with ClassCastException.
      return new HeaderReviewDetailBinding((LinearLayout) rootView, addProductBtn, addressCard,
          addressTextView, callBtn, descLinear, descTextView, imageView, imageViewPager, likeIv,
          lovedBtn, map, mapView, nameTextView, noImageView, phoneCard, phoneTextView,
          photoNumberTv, rateBtn, reportBtn, routeBtn, streetBtn, tabs, tagTextView, timeCard,
          timeTableCard, timeTableTextView, timeTextView, websiteCard, websiteTextView, youtubeView);
    }
    // Resources.getResourceName turns the numeric ID into its full name, of the form
    // package:id/entry, so the message names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a dedicated exception type, so
    // code that catches it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
