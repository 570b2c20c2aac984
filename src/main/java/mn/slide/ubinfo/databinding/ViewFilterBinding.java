/*
 * Holds references to the ten views of the view_filter layout under a RelativeLayout root:
 * containers, labels, a price-clear image, and reset and search buttons. Callers either inflate
 * the layout, optionally into a parent, or bind an existing tree. bind looks up every required id
 * in a fixed order and constructs the holder only if all ten are found, so no field is ever null.
 * A missing view stops the chain at that point and throws with its resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel-case forms of the ids, so aspectList comes from R.id.aspect_list.
   * Searching for an id spelled like the field would find nothing.
   */
  @NonNull
  public final LinearLayout aspectList;

  @NonNull
  public final TextView categoryChoiceTv;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView clearPrice;

  @NonNull
  public final LinearLayout componentContainerMore;

  @NonNull
  public final TextView priceRangeLabel;

  @NonNull
  public final LinearLayout priceRangeLayout;

  @NonNull
  public final TextView priceRangeTextview;

  @NonNull
  public final Button resetRefinements;

  @NonNull
  public final Button searchBtn;

  private ViewFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aspectList,
      @NonNull TextView categoryChoiceTv, @NonNull LinearLayout categoryLayout,
      @NonNull ImageView clearPrice, @NonNull LinearLayout componentContainerMore,
      @NonNull TextView priceRangeLabel, @NonNull LinearLayout priceRangeLayout,
      @NonNull TextView priceRangeTextview, @NonNull Button resetRefinements,
      @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.aspectList = aspectList;
    this.categoryChoiceTv = categoryChoiceTv;
    this.categoryLayout = categoryLayout;
    this.clearPrice = clearPrice;
    this.componentContainerMore = componentContainerMore;
    this.priceRangeLabel = priceRangeLabel;
    this.priceRangeLayout = priceRangeLayout;
    this.priceRangeTextview = priceRangeTextview;
    this.resetRefinements = resetRefinements;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. The addView below attaches when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, aspect_list first and searchBtn last, and id is set before
    // each one. When several views are missing, the error names the earliest in this order.
    missingId: {
      id = R.id.aspect_list;
      LinearLayout aspectList = ViewBindings.findChildViewById(rootView, id);
      if (aspectList == null) {
        break missingId;
      }

      id = R.id.categoryChoiceTv;
      TextView categoryChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoiceTv == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.clearPrice;
      ImageView clearPrice = ViewBindings.findChildViewById(rootView, id);
      if (clearPrice == null) {
        break missingId;
      }

      // Both snake_case ids like this one and camelCase ids like categoryChoiceTv are used. A
      // layout change must keep each id spelled exactly as it is here.
      id = R.id.component_container_more;
      LinearLayout componentContainerMore = ViewBindings.findChildViewById(rootView, id);
      if (componentContainerMore == null) {
        break missingId;
      }

      id = R.id.price_range_label;
      TextView priceRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeLabel == null) {
        break missingId;
      }

      id = R.id.price_range_layout;
      LinearLayout priceRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeLayout == null) {
        break missingId;
      }

      id = R.id.price_range_textview;
      TextView priceRangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTextview == null) {
        break missingId;
      }

      id = R.id.reset_refinements;
      Button resetRefinements = ViewBindings.findChildViewById(rootView, id);
      if (resetRefinements == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root cast throws ClassCastException if the tree's root is
      // not a RelativeLayout.
      return new ViewFilterBinding((RelativeLayout) rootView, aspectList, categoryChoiceTv,
          categoryLayout, clearPrice, componentContainerMore, priceRangeLabel, priceRangeLayout,
          priceRangeTextview, resetRefinements, searchBtn);
    }
    // For example, if only reset_refinements is missing, id still holds R.id.reset_refinements and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
