/*
 * Inflates fragment_home_news and binds its app bar, tab bar, floating search view, mini player
 * container, toolbar and ViewPager, plus the CoordinatorLayout root. bind checks six child IDs in
 * a fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 * Only a fully resolved layout yields an instance. getRoot and coordinatorLayout return the same
 * object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.appbar.AppBarLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.MiniFrameLayout;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

public final class FragmentHomeNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TypeFaceTabLayout bottomBar;

  /**
   * Same object as rootView: the layout root doubles as this named view, so no lookup is done for
   * it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final MiniFrameLayout playerFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vhlViewpager;

  private FragmentHomeNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TypeFaceTabLayout bottomBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingSearchView floatingSearchView, @NonNull MiniFrameLayout playerFragment,
      @NonNull Toolbar toolbar, @NonNull ViewPager vhlViewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingSearchView = floatingSearchView;
    this.playerFragment = playerFragment;
    this.toolbar = toolbar;
    this.vhlViewpager = vhlViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView when requested, lets the parent supply
    // layout params without a double attach.
    View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
    int id;
    // One label is shared by all six lookups, and their order decides which ID the error reports
    // when several are missing. For example, with both toolbar and vhl_viewpager absent, the
    // message names toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      TypeFaceTabLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself is taken. The cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.playerFragment;
      MiniFrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vhl_viewpager;
      ViewPager vhlViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vhlViewpager == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as coordinatorLayout, so both fields
      // point at one view.
      return new FragmentHomeNewsBinding((CoordinatorLayout) rootView, appbar, bottomBar,
          coordinatorLayout, floatingSearchView, playerFragment, toolbar, vhlViewpager);
    }
    // Reached only via a break, where id holds the ID whose lookup just failed. getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
