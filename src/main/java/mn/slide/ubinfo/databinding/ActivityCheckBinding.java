/*
 * Binds the views of the activity_check layout: inflate turns the layout into a view tree, and
 * bind looks up six required child views by id and stores them in public final fields next to the
 * LinearLayout root. Both inflate overloads end in bind, so a binding is only built once every
 * listed view is found. A missing view stops construction with a NullPointerException that names
 * its resource.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButto1;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RobotoButton done;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final RobotoTextView mineLocationTextView;

  @NonNull
  public final RobotoButton ongpsBtn;

  private ActivityCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButto1,
      @NonNull ImageView closeButton, @NonNull RobotoButton done, @NonNull LinearLayout hideView,
      @NonNull RobotoTextView mineLocationTextView, @NonNull RobotoButton ongpsBtn) {
    this.rootView = rootView;
    this.closeButto1 = closeButto1;
    this.closeButton = closeButton;
    this.done = done;
    this.hideView = hideView;
    this.mineLocationTextView = mineLocationTextView;
    this.ongpsBtn = ongpsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is only used to build layout params; attaching is done by
    // hand below so that bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the view that failed; lookups
    // run in field order, so if both done and ongpsBtn are absent the message reports done.
    missingId: {
      id = R.id.closeButto1;
      ImageView closeButto1 = ViewBindings.findChildViewById(rootView, id);
      if (closeButto1 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done;
      RobotoButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hideView;
      LinearLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.mineLocationTextView;
      RobotoTextView mineLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mineLocationTextView == null) {
        break missingId;
      }

      id = R.id.ongpsBtn;
      RobotoButton ongpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ongpsBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCheckBinding((LinearLayout) rootView, closeButto1, closeButton, done,
          hideView, mineLocationTextView, ongpsBtn);
    }
    // Reached only through a break; for example, a missing hideView gives a message ending in its
    // resource name in package:type/entry form, ending in id/hideView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
