/*
 * Gives typed access to the views of the activity_location layout: a floating action menu with two
 * floating action buttons, two RobotoButtons and a RelativeLayout, under a LinearLayout top view.
 * inflate builds the tree and passes its root to bind. bind looks up the six required children by
 * id in a fixed order and builds the binding, or throws naming the first one not found.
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

import com.devspark.robototextview.widget.RobotoButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import mn.slide.ubinfo.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionMenu actionButton;

  @NonNull
  public final RobotoButton done;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RobotoButton mylocationBtn;

  @NonNull
  public final FloatingActionButton satelliteBtn;

  @NonNull
  public final FloatingActionButton simpleBtn;

  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionMenu actionButton, @NonNull RobotoButton done,
      @NonNull RelativeLayout mainView, @NonNull RobotoButton mylocationBtn,
      @NonNull FloatingActionButton satelliteBtn, @NonNull FloatingActionButton simpleBtn) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.done = done;
    this.mainView = mainView;
    this.mylocationBtn = mylocationBtn;
    this.satelliteBtn = satelliteBtn;
    this.simpleBtn = simpleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to set the root's layout params. Attaching happens next and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after this block with id set to the failing view. For example,
    // a layout lacking done and simpleBtn reports done, since it is checked earlier.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches below the root and returns null on no match. The result is
      // assigned to the declared type, so a view of another type under this id would fail with
      // ClassCastException.
      FloatingActionMenu actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.done;
      RobotoButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mylocationBtn;
      RobotoButton mylocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (mylocationBtn == null) {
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

      // Only reached when all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityLocationBinding((LinearLayout) rootView, actionButton, done, mainView,
          mylocationBtn, satelliteBtn, simpleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
