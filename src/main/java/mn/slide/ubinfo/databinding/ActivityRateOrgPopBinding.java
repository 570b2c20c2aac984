/*
 * Binds the activity_rate_org_pop layout: a FrameLayout root holding an ImageView, a LinearLayout
 * and a ProperRatingBar. inflate builds the tree and calls bind. bind resolves the three children
 * in order and returns them in a new binding, or throws naming the first id it could not find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.techery.properratingbar.ProperRatingBar;

import mn.slide.ubinfo.R;

public final class ActivityRateOrgPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final ProperRatingBar mainRatingBar;

  private ActivityRateOrgPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout commentBtn, @NonNull ProperRatingBar mainRatingBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentBtn = commentBtn;
    this.mainRatingBar = mainRatingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateOrgPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateOrgPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_rate_org_pop, parent, false);
    // Calling with attachToParent true and a null parent is not supported, since addView is
    // invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateOrgPopBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the message below reflects the view that broke out of
    // the block. For example, a missing commentBtn leaves id at R.id.commentBtn.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      LinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.mainRatingBar;
      ProperRatingBar mainRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingBar == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout.
      return new ActivityRateOrgPopBinding((FrameLayout) rootView, backButton, commentBtn,
          mainRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
