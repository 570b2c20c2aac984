/*
 * Binds the activity_capital_info layout: a LinearLayout root with twenty-three required child
 * views, among them a Toolbar, a WebView named solutionWebView, three RelativeLayouts, a
 * FrameLayout and many RobotoTextViews. inflate loads the layout and hands its root to bind. bind
 * runs the lookups one at a time in the same order as the fields and stops at the first absent id.
 * As a result, a constructed binding has all twenty-three fields set, while a failed bind reports
 * which view was missing first but not how many were missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCapitalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView categoryTextView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final RobotoTextView locationTextView;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final RelativeLayout propertyAddressBox;

  @NonNull
  public final RobotoTextView robotoTextView;

  @NonNull
  public final RobotoTextView robotoTextView2;

  @NonNull
  public final RobotoTextView robotoTextView3;

  @NonNull
  public final RobotoTextView robotoTextView4;

  @NonNull
  public final RobotoTextView robotoTextView5;

  @NonNull
  public final RobotoTextView robotoTextView6;

  @NonNull
  public final RelativeLayout solutionDateView;

  @NonNull
  public final LinearLayout solutionOrgView;

  @NonNull
  public final WebView solutionWebView;

  @NonNull
  public final RobotoTextView solveDateTextView;

  @NonNull
  public final RobotoTextView solveOrgTextView;

  @NonNull
  public final RobotoTextView statusTextView;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView voteCountTv;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters
   * share a type, such as the six RobotoTextViews in a row and the two ImageViews, so swapping two
   * of them would still compile but would bind the wrong views.
   */
  private ActivityCapitalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView categoryTextView, @NonNull RobotoTextView dateTextView,
      @NonNull RobotoTextView descTextView, @NonNull ImageView imageView,
      @NonNull ImageView lineView, @NonNull RobotoTextView locationTextView,
      @NonNull FrameLayout mainView, @NonNull RelativeLayout propertyAddressBox,
      @NonNull RobotoTextView robotoTextView, @NonNull RobotoTextView robotoTextView2,
      @NonNull RobotoTextView robotoTextView3, @NonNull RobotoTextView robotoTextView4,
      @NonNull RobotoTextView robotoTextView5, @NonNull RobotoTextView robotoTextView6,
      @NonNull RelativeLayout solutionDateView, @NonNull LinearLayout solutionOrgView,
      @NonNull WebView solutionWebView, @NonNull RobotoTextView solveDateTextView,
      @NonNull RobotoTextView solveOrgTextView, @NonNull RobotoTextView statusTextView,
      @NonNull RelativeLayout statusView, @NonNull Toolbar toolbar,
      @NonNull RobotoTextView voteCountTv) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.locationTextView = locationTextView;
    this.mainView = mainView;
    this.propertyAddressBox = propertyAddressBox;
    this.robotoTextView = robotoTextView;
    this.robotoTextView2 = robotoTextView2;
    this.robotoTextView3 = robotoTextView3;
    this.robotoTextView4 = robotoTextView4;
    this.robotoTextView5 = robotoTextView5;
    this.robotoTextView6 = robotoTextView6;
    this.solutionDateView = solutionDateView;
    this.solutionOrgView = solutionOrgView;
    this.solutionWebView = solutionWebView;
    this.solveDateTextView = solveDateTextView;
    this.solveOrgTextView = solveOrgTextView;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.voteCountTv = voteCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the type bind cast it to, so callers need no further
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCapitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a non-null parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_capital_info, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapitalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When, for example, imageView and toolbar are both missing, only imageView is reported,
    // because the break at its check skips every lookup after it.
    missingId: {
      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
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

      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      RobotoTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      // mainView is declared as a FrameLayout here, so the view with this id must be a FrameLayout
      // or a subclass; any other type throws ClassCastException at the assignment, before the null
      // check.
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.propertyAddressBox;
      RelativeLayout propertyAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressBox == null) {
        break missingId;
      }

      // robotoTextView through robotoTextView6 are six separate ids checked one after another; if
      // robotoTextView4 is absent, the first three were already found and the message ends in
      // id/robotoTextView4.
      id = R.id.robotoTextView;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      id = R.id.robotoTextView2;
      RobotoTextView robotoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView2 == null) {
        break missingId;
      }

      id = R.id.robotoTextView3;
      RobotoTextView robotoTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView3 == null) {
        break missingId;
      }

      id = R.id.robotoTextView4;
      RobotoTextView robotoTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView4 == null) {
        break missingId;
      }

      id = R.id.robotoTextView5;
      RobotoTextView robotoTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView5 == null) {
        break missingId;
      }

      id = R.id.robotoTextView6;
      RobotoTextView robotoTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView6 == null) {
        break missingId;
      }

      id = R.id.solutionDateView;
      RelativeLayout solutionDateView = ViewBindings.findChildViewById(rootView, id);
      if (solutionDateView == null) {
        break missingId;
      }

      id = R.id.solutionOrgView;
      LinearLayout solutionOrgView = ViewBindings.findChildViewById(rootView, id);
      if (solutionOrgView == null) {
        break missingId;
      }

      id = R.id.solutionWebView;
      // Like the other views, the WebView is only located and stored here; bind sets nothing on
      // it.
      WebView solutionWebView = ViewBindings.findChildViewById(rootView, id);
      if (solutionWebView == null) {
        break missingId;
      }

      id = R.id.solveDateTextView;
      RobotoTextView solveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (solveDateTextView == null) {
        break missingId;
      }

      id = R.id.solveOrgTextView;
      RobotoTextView solveOrgTextView = ViewBindings.findChildViewById(rootView, id);
      if (solveOrgTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      RobotoTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // voteCountTv is the last lookup, so reaching the constructor call below means all
      // twenty-three ids resolved.
      id = R.id.voteCountTv;
      RobotoTextView voteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voteCountTv == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type and it comes after every child
      // lookup, so a wrong root type ends in ClassCastException rather than the missing-view
      // error.
      return new ActivityCapitalInfoBinding((LinearLayout) rootView, categoryTextView, dateTextView,
          descTextView, imageView, lineView, locationTextView, mainView, propertyAddressBox,
          robotoTextView, robotoTextView2, robotoTextView3, robotoTextView4, robotoTextView5,
          robotoTextView6, solutionDateView, solutionOrgView, solutionWebView, solveDateTextView,
          solveOrgTextView, statusTextView, statusView, toolbar, voteCountTv);
    }
    // id holds the last id assigned, which is the one whose lookup returned null, and
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name instead of
    // being left as a null field, which keeps every public field non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
