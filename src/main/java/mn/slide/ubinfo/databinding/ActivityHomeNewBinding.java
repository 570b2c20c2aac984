/*
 * Gives typed access to the views of the activity_home_new layout so callers skip repeated
 * lookups. Both inflate overloads build the tree and pass its root to bind, which finds each
 * required child by id in a fixed order and hands them to the private constructor. bind can also
 * be called alone to wrap a tree the caller already has. Each instance only keeps final references
 * into the tree it was given.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.R;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be one or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartTabLayout bottomBar;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RobotoTextView durationTv;

  @NonNull
  public final ImageView footerDivider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout notificationView;

  @NonNull
  public final TextView turnOnBtn;

  private ActivityHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartTabLayout bottomBar, @NonNull TextView cancelBtn,
      @NonNull FrameLayout contentContainer, @NonNull RobotoTextView durationTv,
      @NonNull ImageView footerDivider, @NonNull ImageView imageView,
      @NonNull RelativeLayout notificationView, @NonNull TextView turnOnBtn) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cancelBtn = cancelBtn;
    this.contentContainer = contentContainer;
    this.durationTv = durationTv;
    this.footerDivider = footerDivider;
    this.imageView = imageView;
    this.notificationView = notificationView;
    this.turnOnBtn = turnOnBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params for the root, and attaching
    // happens below instead. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out leaves id naming the first view
    // not found. For example, if both cancelBtn and turnOnBtn are absent, the error names
    // cancelBtn.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById looks among the views under the root, not the root itself, and yields
      // null on no match.
      SmartTabLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.durationTv;
      RobotoTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      ImageView footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      RelativeLayout notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      TextView turnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      // Reached only once all eight lookups have found their views.
      return new ActivityHomeNewBinding((RelativeLayout) rootView, bottomBar, cancelBtn,
          contentContainer, durationTv, footerDivider, imageView, notificationView, turnOnBtn);
    }
    // The id becomes its resource name, in package:id/name form, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
