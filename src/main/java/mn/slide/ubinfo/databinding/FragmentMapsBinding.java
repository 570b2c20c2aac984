/*
 * Binds the fragment_maps layout to typed references. inflate builds the view tree and hands its
 * root to bind, which looks up seven required child views by id and passes them, with the root, to
 * the private constructor. The resulting object holds only final references, so it reflects the
 * tree as found at bind time and never looks views up again. A caller may skip inflate and call
 * bind on a tree it inflated itself, as long as its root is a FrameLayout that holds every id.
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

/**
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class FragmentMapsBinding implements ViewBinding {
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

  private FragmentMapsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching happens below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was missing. Only the first missing view, in this order, is reported.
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new FragmentMapsBinding((FrameLayout) rootView, actionButton, actionView, doneBtn,
          floatingSearchView, mylocationBtn, satelliteBtn, simpleBtn);
    }
    // A missing doneBtn, for example, gives a message ending in id/doneBtn, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
