/*
 * Binds the header_review LinearLayout and its fourteen child views: category and main-category
 * rows with their text and delete icons, a divider, an empty-tag text, a tag button, a
 * RecyclerView for tags and several LinearLayout containers. inflate builds the tree and bind
 * resolves every child by id in the order the fields are declared, stopping at the first one
 * missing. All fields are final and non-null once bind returns, so callers can use them without
 * checks.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class HeaderReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLinear;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final ImageView deleteCategoryIv;

  @NonNull
  public final ImageView deleteMainCategoryIv;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RobotoTextView emptytagView;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final RobotoTextView mainCategoryTv;

  @NonNull
  public final LinearLayout mainCategoryView;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final ImageView tagBtn;

  /**
   * tagRecycler is only found here, not configured; an adapter and layout manager have to be set
   * on it before it shows any items.
   */
  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final LinearLayout tagsView;

  /**
   * Takes views already found by bind and stores them without checks; being private, it leaves
   * bind as the only way to build a binding.
   */
  private HeaderReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLinear, @NonNull RobotoTextView categoryTv,
      @NonNull LinearLayout categoryView, @NonNull ImageView deleteCategoryIv,
      @NonNull ImageView deleteMainCategoryIv, @NonNull View divider,
      @NonNull RobotoTextView emptytagView, @NonNull LinearLayout firstLinear,
      @NonNull RobotoTextView mainCategoryTv, @NonNull LinearLayout mainCategoryView,
      @NonNull LinearLayout secondLinear, @NonNull ImageView tagBtn,
      @NonNull RecyclerView tagRecycler, @NonNull LinearLayout tagsView) {
    this.rootView = rootView;
    this.categoryLinear = categoryLinear;
    this.categoryTv = categoryTv;
    this.categoryView = categoryView;
    this.deleteCategoryIv = deleteCategoryIv;
    this.deleteMainCategoryIv = deleteMainCategoryIv;
    this.divider = divider;
    this.emptytagView = emptytagView;
    this.firstLinear = firstLinear;
    this.mainCategoryTv = mainCategoryTv;
    this.mainCategoryView = mainCategoryView;
    this.secondLinear = secondLinear;
    this.tagBtn = tagBtn;
    this.tagRecycler = tagRecycler;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params are applied to the root; attaching waits for the explicit
    // addView, so inflate(inflater) leaves the header detached for the caller to place.
    View root = inflater.inflate(R.layout.header_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Fourteen lookups share one exit: each sets id before searching, and the first null breaks
    // out with that id. For example, if every view through emptytagView is found but firstLinear
    // is not, id is R.id.firstLinear, the remaining six lookups are skipped and the message names
    // firstLinear.
    missingId: {
      id = R.id.categoryLinear;
      LinearLayout categoryLinear = ViewBindings.findChildViewById(rootView, id);
      if (categoryLinear == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.categoryView;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.deleteCategoryIv;
      ImageView deleteCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategoryIv == null) {
        break missingId;
      }

      id = R.id.deleteMainCategoryIv;
      ImageView deleteMainCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteMainCategoryIv == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById returns whatever view carries this id, so a view of any type satisfies
      // the divider lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptytagView;
      RobotoTextView emptytagView = ViewBindings.findChildViewById(rootView, id);
      if (emptytagView == null) {
        break missingId;
      }

      id = R.id.firstLinear;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.mainCategoryTv;
      RobotoTextView mainCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryTv == null) {
        break missingId;
      }

      id = R.id.mainCategoryView;
      LinearLayout mainCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryView == null) {
        break missingId;
      }

      id = R.id.secondLinear;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.tagBtn;
      ImageView tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      // The RecyclerView type comes from the assignment target; a view with this id but of another
      // class throws ClassCastException instead of taking the missing-id path.
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.tagsView;
      LinearLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new HeaderReviewBinding((LinearLayout) rootView, categoryLinear, categoryTv,
          categoryView, deleteCategoryIv, deleteMainCategoryIv, divider, emptytagView, firstLinear,
          mainCategoryTv, mainCategoryView, secondLinear, tagBtn, tagRecycler, tagsView);
    }
    // getResourceName renders the id as package:type/entry, so the message shows the view's
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
