/*
 * Binds a layout whose root LinearLayout holds a TypeFaceTabLayout and a ViewPager, exposing them
 * as typed fields. Both inflate overloads create the views and end in bind, which looks up each
 * child by id in a fixed order and throws naming the first one not found. The root is exposed
 * twice, through getRoot and as coordinatorLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, cast to LinearLayout before any
   * child lookup runs.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TypeFaceTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull TypeFaceTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    LinearLayout coordinatorLayout = (LinearLayout) rootView;

    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A break from this block skips the constructor and falls through to the error path with id
    // still holding the lookup that failed; tabLayout is checked before viewPager.
    missingId: {
      id = R.id.tabLayout;
      TypeFaceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAddAddressBinding((LinearLayout) rootView, coordinatorLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
