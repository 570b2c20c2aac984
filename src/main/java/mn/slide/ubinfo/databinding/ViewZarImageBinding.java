/*
 * Binds the view_zar_image layout to fields for a delete button, two image views, a text label and
 * a progress bar, after inflating the layout's views straight into a given parent. inflate adds
 * the inflated views to parent and then binds parent itself, so getRoot returns the caller's
 * container rather than a new view. bind looks up the five ids in order and throws an exception
 * naming the first one it cannot find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ViewZarImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public static ViewZarImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check gives a null parent an
    // exception named after the argument before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so this
    // binding has no detached form.
    inflater.inflate(R.layout.view_zar_image, parent);
    // Binding parent works because the lookups search its descendants, which now include the
    // freshly inflated views.
    return bind(parent);
  }

  private ViewZarImageBinding(@NonNull View rootView, @NonNull ImageButton deleteBtn,
      @NonNull ImageView imageUpload, @NonNull ImageView liveImageView,
      @NonNull TextView productType, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageUpload = imageUpload;
    this.liveImageView = liveImageView;
    this.productType = productType;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view was passed to bind; after inflate, that is the caller's parent.
    return rootView;
  }

  /**
   * Declared after the constructor, but these final fields are still assigned exactly once there.
   */
  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageView imageUpload;

  @NonNull
  public final ImageView liveImageView;

  @NonNull
  public final TextView productType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static ViewZarImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      ImageView liveImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveImageView == null) {
        break missingId;
      }

      id = R.id.productType;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewZarImageBinding(rootView, deleteBtn, imageUpload, liveImageView, productType,
          progressBar);
    }
    // Reached only through a break, with id holding the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
