/*
 * Wraps the activity_tabs layout: a LinearLayout root with a SmartTabLayout bar, an ImageView
 * divider, a FloatingActionButton and a ViewPager. Callers either inflate through one of the
 * overloads or pass an existing tree to bind. Both paths end in the same lookup sequence. It
 * either yields a holder with every field non-null or throws naming the first missing ID. Here
 * bottomBar is a SmartTabLayout, while the same ID in the tabs_recycler layout binds a
 * RecyclerView.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.R;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout bottomBar;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTabsBinding(@NonNull LinearLayout rootView, @NonNull SmartTabLayout bottomBar,
      @NonNull ImageView divider, @NonNull FloatingActionButton sendButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.sendButton = sendButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the code below does, so parent only lends layout params here.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both bottomBar and divider are missing, only bottomBar
      // is reported.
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

      id = R.id.sendButton;
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTabsBinding((LinearLayout) rootView, bottomBar, divider, sendButton,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
