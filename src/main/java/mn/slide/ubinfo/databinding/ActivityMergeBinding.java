/*
 * Binds the merge screen layout, a LinearLayout root containing a physics layout, four image
 * views, a divider image and a text view, into final fields. inflate produces the view tree and
 * passes it to bind; bind may also be called with an existing root. bind checks the seven required
 * children in a fixed order and builds the binding only if all exist, otherwise it throws naming
 * the first id that was missing. The cast in bind also requires the root to be a LinearLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jawnnypoo.physicslayout.PhysicsRelativeLayout;

import mn.slide.ubinfo.R;

public final class ActivityMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView honiIv;

  @NonNull
  public final TextView mergeTv;

  @NonNull
  public final ImageView moriIv;

  @NonNull
  public final PhysicsRelativeLayout physicsLayout;

  @NonNull
  public final ImageView temeeIv;

  @NonNull
  public final ImageView yamaaIv;

  private ActivityMergeBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull ImageView honiIv, @NonNull TextView mergeTv, @NonNull ImageView moriIv,
      @NonNull PhysicsRelativeLayout physicsLayout, @NonNull ImageView temeeIv,
      @NonNull ImageView yamaaIv) {
    this.rootView = rootView;
    this.divider = divider;
    this.honiIv = honiIv;
    this.mergeTv = mergeTv;
    this.moriIv = moriIv;
    this.physicsLayout = physicsLayout;
    this.temeeIv = temeeIv;
    this.yamaaIv = yamaaIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it names the missing view;
    // e.g. with divider and honiIv present but mergeTv absent, the exception names mergeTv.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.honiIv;
      ImageView honiIv = ViewBindings.findChildViewById(rootView, id);
      if (honiIv == null) {
        break missingId;
      }

      id = R.id.mergeTv;
      TextView mergeTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeTv == null) {
        break missingId;
      }

      id = R.id.moriIv;
      ImageView moriIv = ViewBindings.findChildViewById(rootView, id);
      if (moriIv == null) {
        break missingId;
      }

      // The layout id is physics_layout while the field is physicsLayout, so the two names must be
      // kept in step separately.
      id = R.id.physics_layout;
      PhysicsRelativeLayout physicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicsLayout == null) {
        break missingId;
      }

      id = R.id.temeeIv;
      ImageView temeeIv = ViewBindings.findChildViewById(rootView, id);
      if (temeeIv == null) {
        break missingId;
      }

      id = R.id.yamaaIv;
      ImageView yamaaIv = ViewBindings.findChildViewById(rootView, id);
      if (yamaaIv == null) {
        break missingId;
      }

      return new ActivityMergeBinding((LinearLayout) rootView, divider, honiIv, mergeTv, moriIv,
          physicsLayout, temeeIv, yamaaIv);
    }
    // Only a break leads here; the id is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
