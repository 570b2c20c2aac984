/*
 * Binds the activity_driver layout: the root LinearLayout is exposed both through getRoot and as
 * activityAdvertisement, and its one looked-up child is the FrameLayout container. inflate builds
 * the tree and can optionally attach it before calling bind. bind resolves container or throws
 * NullPointerException with that ID's resource name.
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

import mn.slide.ubinfo.R;

public final class ActivityDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAdvertisement;

  @NonNull
  public final FrameLayout container;

  private ActivityDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAdvertisement, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.activityAdvertisement = activityAdvertisement;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView does, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as activityAdvertisement, so no lookup is done. A root that is not
      // a LinearLayout throws ClassCastException before id is assigned.
      LinearLayout activityAdvertisement = (LinearLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityDriverBinding((LinearLayout) rootView, activityAdvertisement, container);
    }
    // Only the container check can reach this point, so id always holds R.id.container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
