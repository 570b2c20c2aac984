/*
 * Holds typed references to the CardView root and nine child views of the item_lavlah layout, so
 * callers reach the buttons, texts, progress bar and bookmark container without their own
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind resolves
 * each child by ID in a fixed order and builds the binding only when every one is found. Otherwise
 * it throws, naming the first missing ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemLavlahBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final RobotoTextView locationTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final RobotoTextView timeTv;

  @NonNull
  public final ImageView webBtn;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemLavlahBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull ImageView callBtn, @NonNull RobotoTextView locationTextView,
      @NonNull LinearLayout mainView, @NonNull RobotoTextView nameTextView,
      @NonNull ProgressBar progressBar, @NonNull ImageView saveNews,
      @NonNull RobotoTextView timeTv, @NonNull ImageView webBtn) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.callBtn = callBtn;
    this.locationTextView = locationTextView;
    this.mainView = mainView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.saveNews = saveNews;
    this.timeTv = timeTv;
    this.webBtn = webBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLavlahBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLavlahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // happens below through addView. When attachToParent is true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_lavlah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLavlahBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails id still holds that view's ID for the
    // error message below.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, while full success
    // returns from inside it, so the code after the block runs only on failure and later lookups
    // are skipped.
    missingId: {
      id = R.id.bookmarkView;
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, R.id.callBtn);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      RobotoTextView locationTextView = ViewBindings.findChildViewById(rootView, R.id.locationTextView);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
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

      id = R.id.timeTv;
      RobotoTextView timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.webBtn;
      ImageView webBtn = ViewBindings.findChildViewById(rootView, R.id.webBtn);
      if (webBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemLavlahBinding((CardView) rootView, bookmarkView, callBtn, locationTextView,
          mainView, nameTextView, progressBar, saveNews, timeTv, webBtn);
    }
    // Converts the numeric ID into its resource name, a string of the form package:id/callBtn, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout lacking any of these views fails at bind
    // time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
