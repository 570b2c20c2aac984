/*
 * Binds the map screen layout, a FrameLayout root with a search bar, a floating action menu with
 * two action buttons, and two RobotoButtons inside a LinearLayout, into final fields. inflate
 * creates the layout and passes its root to bind; bind can also be given an existing root. bind
 * searches for the seven required views in a fixed order and constructs the binding only when all
 * are found, otherwise it throws with the name of the first id that was missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.devspark.robototextview.widget.RobotoButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import mn.slide.ubinfo.R;

public final class ActivityMapsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionMenu actionButton;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final RobotoButton doneBtn;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final RobotoButton mylocationBtn;

  @NonNull
  public final FloatingActionButton satelliteBtn;

  @NonNull
  public final FloatingActionButton simpleBtn;

  private ActivityMapsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionMenu actionButton, @NonNull LinearLayout actionView,
      @NonNull RobotoButton doneBtn, @NonNull FloatingSearchView floatingSearchView,
      @NonNull RobotoButton mylocationBtn, @NonNull FloatingActionButton satelliteBtn,
      @NonNull FloatingActionButton simpleBtn) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.doneBtn = doneBtn;
    this.floatingSearchView = floatingSearchView;
    this.mylocationBtn = mylocationBtn;
    this.satelliteBtn = satelliteBtn;
    this.simpleBtn = simpleBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-specific layout params;
    // the addView below performs the attach and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id on the
    // missing view; e.g. if actionButton, actionView and doneBtn exist but the search view does
    // not, the error names floating_search_view.
    missingId: {
      id = R.id.actionButton;
      FloatingActionMenu actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      RobotoButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The resource id is floating_search_view while the field is floatingSearchView, so renaming
      // the id in the layout means changing this lookup too.
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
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

      return new ActivityMapsBinding((FrameLayout) rootView, actionButton, actionView, doneBtn,
          floatingSearchView, mylocationBtn, satelliteBtn, simpleBtn);
    }
    // Only reached after a break; resolves the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
