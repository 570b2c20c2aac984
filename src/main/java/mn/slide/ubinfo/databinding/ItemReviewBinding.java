/*
 * Holds typed references to the views of the item_review layout, whose root is a CardView. Both
 * inflate methods build the view tree and pass its root to bind, and callers with an already
 * inflated row can call bind directly. Either way, bind resolves every required child by id in a
 * fixed order and creates the binding only when all of them are present. Fields are assigned once
 * in the private constructor and never changed, so a binding stays tied to the one view tree it
 * was built from.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it is the same object
   * getRoot returns, not a nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView categoryTextView;

  @NonNull
  public final LinearLayout descLinear;

  @NonNull
  public final RobotoTextView locationTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView personalTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoTextView rateTextView;

  @NonNull
  public final ImageView reviewImageView;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final RobotoTextView sponsoredTv;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final RelativeLayout titleLinear;

  private ItemReviewBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull CardView cardView, @NonNull RobotoTextView categoryTextView,
      @NonNull LinearLayout descLinear, @NonNull RobotoTextView locationTextView,
      @NonNull LinearLayout mainView, @NonNull RobotoTextView nameTextView,
      @NonNull RobotoTextView personalTv, @NonNull ProgressBar progressBar,
      @NonNull RobotoTextView rateTextView, @NonNull ImageView reviewImageView,
      @NonNull ImageView saveNews, @NonNull RobotoTextView sponsoredTv,
      @NonNull ImageView starImageView, @NonNull RelativeLayout titleLinear) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.cardView = cardView;
    this.categoryTextView = categoryTextView;
    this.descLinear = descLinear;
    this.locationTextView = locationTextView;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.personalTv = personalTv;
    this.progressBar = progressBar;
    this.rateTextView = rateTextView;
    this.reviewImageView = reviewImageView;
    this.saveNews = saveNews;
    this.sponsoredTv = sponsoredTv;
    this.starImageView = starImageView;
    this.titleLinear = titleLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can supply layout
    // params for the root, and any attaching is done separately in the branch below.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. For example, if categoryTextView
   * and descLinear are both missing, the bookmarkView check passes, id is set to
   * R.id.categoryTextView, and the break fires there. Only that name appears in the message, and
   * descLinear is never checked.
   */
  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById searches only the root's children and their subtrees, so the root's own
      // id never matches. If rootView is not a ViewGroup, it returns null and the error names
      // bookmarkView.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      // This cast follows the first lookup, so a ViewGroup root that is not a CardView passes the
      // bookmarkView check and then fails here with a ClassCastException instead of the
      // missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.categoryTextView;
      // Assigning the generic result to a RobotoTextView casts it, so a view with this id but of
      // another class throws ClassCastException here.
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.descLinear;
      LinearLayout descLinear = ViewBindings.findChildViewById(rootView, id);
      if (descLinear == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      RobotoTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personalTv;
      RobotoTextView personalTv = ViewBindings.findChildViewById(rootView, id);
      if (personalTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      RobotoTextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.reviewImageView;
      ImageView reviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageView == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.sponsoredTv;
      RobotoTextView sponsoredTv = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTv == null) {
        break missingId;
      }

      id = R.id.starImageView;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      id = R.id.titleLinear;
      RelativeLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      return new ItemReviewBinding((CardView) rootView, bookmarkView, cardView, categoryTextView,
          descLinear, locationTextView, mainView, nameTextView, personalTv, progressBar,
          rateTextView, reviewImageView, saveNews, sponsoredTv, starImageView, titleLinear);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that number into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
