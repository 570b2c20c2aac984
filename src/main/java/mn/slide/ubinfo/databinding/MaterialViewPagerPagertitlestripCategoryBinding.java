/*
 * Binds a layout whose root view is itself a PagerSlidingTabStrip, with no child lookups. bind
 * casts the given root and stores that one object both as the root and in the public strip field,
 * so getRoot() and materialviewpagerPagerTitleStrip return the same instance. inflate creates the
 * view detached from parent and attaches it only on request.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;

import mn.slide.ubinfo.R;

public final class MaterialViewPagerPagertitlestripCategoryBinding implements ViewBinding {
  @NonNull
  private final PagerSlidingTabStrip rootView;

  /**
   * Holds the same reference as rootView, set from the single cast in bind.
   */
  @NonNull
  public final PagerSlidingTabStrip materialviewpagerPagerTitleStrip;

  private MaterialViewPagerPagertitlestripCategoryBinding(
      @NonNull PagerSlidingTabStrip rootView,
      @NonNull PagerSlidingTabStrip materialviewpagerPagerTitleStrip) {
    this.rootView = rootView;
    this.materialviewpagerPagerTitleStrip = materialviewpagerPagerTitleStrip;
  }

  @Override
  @NonNull
  public PagerSlidingTabStrip getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialViewPagerPagertitlestripCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialViewPagerPagertitlestripCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_view_pager_pagertitlestrip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialViewPagerPagertitlestripCategoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently;
    // here it fails at once with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    PagerSlidingTabStrip materialviewpagerPagerTitleStrip = (PagerSlidingTabStrip) rootView;

    return new MaterialViewPagerPagertitlestripCategoryBinding(materialviewpagerPagerTitleStrip,
        materialviewpagerPagerTitleStrip);
  }
}
