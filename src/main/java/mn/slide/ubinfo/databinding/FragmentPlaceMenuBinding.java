/*
 * Binds R.layout.fragment_place_menu, whose root is a RelativeLayout rather than a FrameLayout, so
 * getRoot and the constructor use that type. inflate creates the tree and delegates to bind, which
 * finds eight children by id: a Material FloatingActionButton, a FloatingSearchView, a RadioGroup,
 * the RadioButtons placeList and placeMap, a Toolbar, a LinearLayout and a ViewPager. The first id
 * not found stops binding with a NullPointerException that carries its resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.R;

/**
 * Built only by bind; once bind returns, all eight fields refer to views found beneath rootView.
 */
public final class FragmentPlaceMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the Material components FloatingActionButton, from com.google.android.material, so its
   * API follows that library.
   */
  @NonNull
  public final FloatingActionButton addProductBtn;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final RadioGroup footer;

  @NonNull
  public final RadioButton placeList;

  @NonNull
  public final RadioButton placeMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vhlHeader;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPlaceMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addProductBtn,
      @NonNull FloatingSearchView floatingSearchView, @NonNull RadioGroup footer,
      @NonNull RadioButton placeList, @NonNull RadioButton placeMap, @NonNull Toolbar toolbar,
      @NonNull LinearLayout vhlHeader, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.floatingSearchView = floatingSearchView;
    this.footer = footer;
    this.placeList = placeList;
    this.placeMap = placeMap;
    this.toolbar = toolbar;
    this.vhlHeader = vhlHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When parent is given it only
    // supplies layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_place_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceMenuBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so after a break id is the one that returned null, and the
    // lookups after it are not attempted.
    missingId: {
      id = R.id.addProductBtn;
      FloatingActionButton addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      // Uses the resource id floating_search_view, mapped to the camel-case field
      // floatingSearchView; vhl_header below maps to vhlHeader the same way.
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.footer;
      RadioGroup footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.placeList;
      RadioButton placeList = ViewBindings.findChildViewById(rootView, id);
      if (placeList == null) {
        break missingId;
      }

      id = R.id.placeMap;
      RadioButton placeMap = ViewBindings.findChildViewById(rootView, id);
      if (placeMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vhl_header;
      LinearLayout vhlHeader = ViewBindings.findChildViewById(rootView, id);
      if (vhlHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A layout whose top element is another type throws
      // ClassCastException here, after every child was found.
      return new FragmentPlaceMenuBinding((RelativeLayout) rootView, addProductBtn,
          floatingSearchView, footer, placeList, placeMap, toolbar, vhlHeader, viewPager);
    }
    // A layout without the toolbar id, for instance, yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
