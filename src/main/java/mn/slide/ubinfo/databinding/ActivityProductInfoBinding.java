/*
 * Binds the views of the activity_product_info layout into typed, non-null fields. The inflate
 * overloads inflate that layout and pass the root to bind. bind resolves eight child views in a
 * fixed order and builds the holder only when all are present; otherwise it throws with the
 * resource name of the first one missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * Cast from the argument of bind only after all eight lookups succeed, so the layout root must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found by id among the root's descendants, so this ScrollView is a child view, distinct from
   * rootView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final ImageView reviewImageView;

  private ActivityProductInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ScrollView container, @NonNull RobotoTextView descTextView,
      @NonNull RobotoTextView nameTextView, @NonNull RobotoTextView priceTextView,
      @NonNull ImageView productImageView, @NonNull RobotoTextView productNameTextView,
      @NonNull ImageView reviewImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.reviewImageView = reviewImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater give the root layout
    // parameters from parent, yet still return the inflated root. Attaching is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed. If both
      // backButton and reviewImageView are missing, the message reports backButton, because it is
      // checked first.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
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

      id = R.id.reviewImageView;
      ImageView reviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageView == null) {
        break missingId;
      }

      return new ActivityProductInfoBinding((FrameLayout) rootView, backButton, container,
          descTextView, nameTextView, priceTextView, productImageView, productNameTextView,
          reviewImageView);
    }
    // Converts the failing id into its resource name for the message. A successful bind returns
    // inside the block and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
