/*
 * Binds the header_ads Toolbar layout: inflate builds it, then bind finds the add button, floating
 * search view and menu button among the toolbar's children in that order. The root itself also
 * serves as the toolbar field, so getRoot and toolbar return the same object. Any missing child
 * stops binding with a NullPointerException naming its id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class HeaderAdsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RobotoTextView addButton;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final AppCompatImageView menuBtn;

  /**
   * Same instance as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final Toolbar toolbar;

  private HeaderAdsBinding(@NonNull Toolbar rootView, @NonNull RobotoTextView addButton,
      @NonNull FloatingSearchView floatingSearchView, @NonNull AppCompatImageView menuBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.floatingSearchView = floatingSearchView;
    this.menuBtn = menuBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAdsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Lookups run addButton, floating_search_view, menuBtn; a break carries the id of the first
    // one not found, e.g. with addButton present and the search view absent, id is
    // floating_search_view and menuBtn is never looked up.
    missingId: {
      id = R.id.addButton;
      RobotoTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      AppCompatImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      // The toolbar needs no lookup because it is the root, so a root that is not a Toolbar fails
      // here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderAdsBinding((Toolbar) rootView, addButton, floatingSearchView, menuBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
