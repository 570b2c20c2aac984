/*
 * Binds the activity_explore_add layout, a FrameLayout root wrapping one MaterialViewPager, to a
 * typed field. inflate builds the tree, attaches it only through an explicit addView when asked,
 * and then calls bind. bind returns the binding or throws NullPointerException with the pager's
 * resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.materialviewpager.MaterialViewPager;

import mn.slide.ubinfo.R;

public final class ActivityExploreAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialViewPager materialViewPager;

  private ActivityExploreAddBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialViewPager materialViewPager) {
    this.rootView = rootView;
    this.materialViewPager = materialViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_explore_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message always names materialViewPager.
      id = R.id.materialViewPager;
      MaterialViewPager materialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (materialViewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityExploreAddBinding((FrameLayout) rootView, materialViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
