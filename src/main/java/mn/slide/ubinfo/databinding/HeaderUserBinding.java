/*
 * Binds the header_user layout, a RelativeLayout root holding an image and a login text view, to
 * typed fields. Both inflate methods end in bind, which finds the two children in order and
 * throws, naming the first one absent. The materialDrawerAccountHeader field is the root itself,
 * so it and getRoot() return the same view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class HeaderUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginButton;

  /**
   * Set from the root rather than found by lookup, so it is never a child of rootView.
   */
  @NonNull
  public final RelativeLayout materialDrawerAccountHeader;

  private HeaderUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView loginButton, @NonNull RelativeLayout materialDrawerAccountHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails at addView; otherwise the inflated root is what bind
    // receives.
    View root = inflater.inflate(R.layout.header_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the layout
      // root is not a RelativeLayout. Both run only after the two lookups succeed.
      RelativeLayout materialDrawerAccountHeader = (RelativeLayout) rootView;

      return new HeaderUserBinding((RelativeLayout) rootView, imageView, loginButton,
          materialDrawerAccountHeader);
    }
    // id still holds imageView or loginButton, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
