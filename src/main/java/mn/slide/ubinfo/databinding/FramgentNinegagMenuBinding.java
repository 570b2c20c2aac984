/*
 * Gives typed access to the framgent_ninegag_menu layout: a CoordinatorLayout root holding a
 * FloatingActionButton, an AppBarLayout, a TypeFaceTabLayout and a ViewPager. The inflate methods
 * inflate the layout and pass its root to bind. bind finds the four children in order, addBtn,
 * appbar, tabLayout, viewPager. It throws with the first missing ID, so a built instance never has
 * a null field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

public final class FramgentNinegagMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not a child: bind fills it with the root itself, so this field and getRoot() are the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * TypeFaceTabLayout is an app class from mn.slide.ubinfo.view. The lookup casts whatever view
   * has R.id.tabLayout to it.
   */
  @NonNull
  public final TypeFaceTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FramgentNinegagMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TypeFaceTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentNinegagMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentNinegagMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.framgent_ninegag_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentNinegagMenuBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    missingId: {
      // If addBtn and viewPager are both missing, the break comes at addBtn and its name goes into
      // the message.
      id = R.id.addBtn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from rootView instead of searched, so it has no break check. Although it sits
      // between the appbar and tabLayout lookups, it cannot change which ID is reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      // Requires a CoordinatorLayout root, the same cast already made for coordinatorLayout above.
      // A root of any other type throws ClassCastException at that earlier step.
      return new FramgentNinegagMenuBinding((CoordinatorLayout) rootView, addBtn, appbar,
          coordinatorLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
