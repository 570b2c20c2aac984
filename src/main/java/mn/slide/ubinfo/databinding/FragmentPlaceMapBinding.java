/*
 * Provides typed fields for R.layout.fragment_place_map. inflate builds the tree and calls bind,
 * which resolves ten ids beneath the FrameLayout root: nine views used as found, and the header
 * view, which is turned into a HeaderReviewBinding. All ten are required. The first absent id, in
 * lookup order, aborts binding with a NullPointerException that names it, and no partially filled
 * binding is ever created.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;
import com.skyfishjy.library.RippleBackground;

import mn.slide.ubinfo.R;

/**
 * Has ten public fields plus the root; header is the only one that holds a binding rather than a
 * view.
 */
public final class FragmentPlaceMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView categoryChoiceTv;

  @NonNull
  public final GridView categoryRecycler;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout filterView;

  /**
   * Nested binding over the included header; its child views are reached through it.
   */
  @NonNull
  public final HeaderReviewBinding header;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPlaceMapBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView categoryChoiceTv, @NonNull GridView categoryRecycler,
      @NonNull ImageView centerImage, @NonNull ImageView closeButton,
      @NonNull RippleBackground content, @NonNull LinearLayout filterView,
      @NonNull HeaderReviewBinding header, @NonNull RelativeLayout mapView,
      @NonNull TextView searchButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.categoryChoiceTv = categoryChoiceTv;
    this.categoryRecycler = categoryRecycler;
    this.centerImage = centerImage;
    this.closeButton = closeButton;
    this.content = content;
    this.filterView = filterView;
    this.header = header;
    this.mapView = mapView;
    this.searchButton = searchButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. Attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceMapBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. On a break, id names the view that was not found, and the
    // rest are skipped.
    missingId: {
      id = R.id.categoryChoiceTv;
      RobotoTextView categoryChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoiceTv == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      GridView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and handed to HeaderReviewBinding.bind, which resolves the
      // included layout's children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly, before mapView,
      // search_button and viewPager are looked up.
      HeaderReviewBinding binding_header = HeaderReviewBinding.bind(header);

      id = R.id.mapView;
      RelativeLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The resource id is search_button while the field is searchButton; an error message shows
      // the resource form, ending in id/search_button.
      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs fragment_place_map's top element to be a FrameLayout, and it runs only
      // after every child has been found.
      return new FragmentPlaceMapBinding((FrameLayout) rootView, categoryChoiceTv, categoryRecycler,
          centerImage, closeButton, content, filterView, binding_header, mapView, searchButton,
          viewPager);
    }
    // Reached only through a break. For example, a layout without viewPager yields a message
    // ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
