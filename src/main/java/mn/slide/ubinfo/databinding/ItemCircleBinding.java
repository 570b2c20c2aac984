/*
 * Gives typed access to the item_circle layout, a RelativeLayout root holding an ImageView and two
 * RobotoTextViews. inflate builds the view tree and hands it to bind. bind, which can also be
 * called on a view inflated elsewhere, resolves all three children before constructing, so no
 * field is null on a returned instance.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final RobotoTextView nameTextView;

  private ItemCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleImage,
      @NonNull RobotoTextView descTextView, @NonNull RobotoTextView nameTextView) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from XML are not applied, so whoever adds the
    // view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemCircleBinding((RelativeLayout) rootView, circleImage, descTextView,
          nameTextView);
    }
    // id still holds the first lookup that failed, for example R.id.descTextView when circleImage
    // exists but descTextView does not. getResourceName turns that int into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
