/*
 * Wraps the activity_taxi_menu layout: a LinearLayout root holding a SmartTabLayout, an ImageView
 * divider and a ViewPager. Either inflate overload ends in bind. bind finds the three children by
 * ID in field order and builds the holder, or throws a NullPointerException naming the first one
 * missing. Unlike the tabs layout, it binds no send button.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.R;

public final class ActivityTaxiMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout bottomBar;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTaxiMenuBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout bottomBar, @NonNull ImageView divider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached: there is no parent, so there are no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params; when attachToParent is true it must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_taxi_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomBar;
      SmartTabLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If this last lookup succeeds, all three children exist and the holder is built. A layout
      // missing only viewPager reports id/viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTaxiMenuBinding((LinearLayout) rootView, bottomBar, divider, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
