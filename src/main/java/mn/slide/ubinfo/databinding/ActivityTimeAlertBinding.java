/*
 * Wraps the activity_time_alert layout: a LinearLayout root holding an ImageView close button, a
 * RobotoButton, a RelativeLayout and a RecyclerView. The inflate overloads build the tree and pass
 * it to bind. bind resolves the four children by ID in field order. It either returns a fully
 * populated holder or throws naming the first absent ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityTimeAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RobotoButton doneBtn;

  @NonNull
  public final RelativeLayout hideView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTimeAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RobotoButton doneBtn, @NonNull RelativeLayout hideView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.doneBtn = doneBtn;
    this.hideView = hideView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the attach step below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_time_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      RobotoButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.hideView;
      RelativeLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTimeAlertBinding((LinearLayout) rootView, closeButton, doneBtn, hideView,
          recyclerView);
    }
    // For example, if closeButton and doneBtn are found but hideView is missing, id is left at
    // R.id.hideView and the message names id/hideView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
