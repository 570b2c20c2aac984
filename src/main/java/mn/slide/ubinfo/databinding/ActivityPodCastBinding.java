/*
 * Inflates or binds the activity_pod_cast layout and exposes a RadioGroup footer, two
 * RadioButtons, a MiniFrameLayout and a ViewPager as typed fields, with the root exposed under two
 * names. bind checks the five descendants in turn and constructs the binding only once all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.MiniFrameLayout;

public final class ActivityPodCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final RadioGroup footer;

  @NonNull
  public final RadioButton placeList;

  @NonNull
  public final RadioButton placeMap;

  @NonNull
  public final MiniFrameLayout playerFragment;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPodCastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull RadioGroup footer,
      @NonNull RadioButton placeList, @NonNull RadioButton placeMap,
      @NonNull MiniFrameLayout playerFragment, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.footer = footer;
    this.placeList = placeList;
    this.placeMap = placeMap;
    this.playerFragment = playerFragment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // root; adding it is the separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pod_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodCastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's descendants
      // and would never match the root itself. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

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

      id = R.id.playerFragment;
      // The view under this id must be a MiniFrameLayout, or this assignment throws
      // ClassCastException.
      MiniFrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // coordinatorLayout and the cast root are one instance, so two fields refer to the same
      // view.
      return new ActivityPodCastBinding((LinearLayout) rootView, coordinatorLayout, footer,
          placeList, placeMap, playerFragment, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
