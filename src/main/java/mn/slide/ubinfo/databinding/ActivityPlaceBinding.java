/*
 * Inflates or binds the activity_place layout and exposes four required descendants: a
 * FloatingActionMenu, two FloatingActionButton views and a RelativeLayout. bind looks up each id
 * under the LinearLayout root and builds the binding only when all four exist. Otherwise it throws
 * a NullPointerException naming the first missing id. Both inflate overloads only produce the tree
 * and pass it to bind.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import mn.slide.ubinfo.R;

public final class ActivityPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionMenu actionButton;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FloatingActionButton satelliteBtn;

  @NonNull
  public final FloatingActionButton simpleBtn;

  /**
   * Private, so bind is the only way to build an instance, and it passes no nulls.
   */
  private ActivityPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionMenu actionButton, @NonNull RelativeLayout mainView,
      @NonNull FloatingActionButton satelliteBtn, @NonNull FloatingActionButton simpleBtn) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.mainView = mainView;
    this.satelliteBtn = satelliteBtn;
    this.simpleBtn = simpleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root its layout params; adding
    // it to the parent is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked in the order actionButton, mainView, satelliteBtn, simpleBtn, so a layout
    // lacking both buttons reports satelliteBtn.
    missingId: {
      id = R.id.actionButton;
      FloatingActionMenu actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.satelliteBtn;
      FloatingActionButton satelliteBtn = ViewBindings.findChildViewById(rootView, id);
      if (satelliteBtn == null) {
        break missingId;
      }

      id = R.id.simpleBtn;
      FloatingActionButton simpleBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleBtn == null) {
        break missingId;
      }

      return new ActivityPlaceBinding((LinearLayout) rootView, actionButton, mainView, satelliteBtn,
          simpleBtn);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
