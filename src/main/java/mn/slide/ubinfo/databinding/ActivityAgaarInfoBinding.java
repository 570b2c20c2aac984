/*
 * Wraps the views of the activity_agaar_info layout in one object whose public fields hold a back
 * button, three RobotoTextViews, a ScrollView named container and an ImageView named mainView.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass an already inflated view to bind directly. bind resolves the six child ids in a
 * fixed order and builds the object only when all of them are found, so an instance never holds a
 * null field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityAgaarInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RobotoTextView consultingTextView;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final RobotoTextView titleTextView;

  /**
   * Private, so an instance can only come from bind, which passes only views it has already
   * checked for null.
   */
  private ActivityAgaarInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull RobotoTextView consultingTextView, @NonNull ScrollView container,
      @NonNull RobotoTextView descTextView, @NonNull ImageView mainView,
      @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.consultingTextView = consultingTextView;
    this.container = container;
    this.descTextView = descTextView;
    this.mainView = mainView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgaarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgaarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but false keeps
    // the root detached; attached, inflate would return the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_agaar_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgaarInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block has no normal exit: it either returns the finished binding or is left by a break,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.consultingTextView;
      RobotoTextView consultingTextView = ViewBindings.findChildViewById(rootView, id);
      if (consultingTextView == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      ImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; another root type throws ClassCastException here,
      // and only after all six lookups succeeded.
      return new ActivityAgaarInfoBinding((FrameLayout) rootView, backButton, consultingTextView,
          container, descTextView, mainView, titleTextView);
    }
    // For example, if backButton, consultingTextView and container are found but descTextView is
    // not, id still holds R.id.descTextView and the message ends in id/descTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
