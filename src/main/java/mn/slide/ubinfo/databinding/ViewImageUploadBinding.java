/*
 * Binds the image-upload layout's delete button, image, text label and progress bar into typed
 * fields after inflating that layout directly into a caller's container. The container itself
 * becomes the root. inflate adds the layout's views to the parent, and bind then searches the
 * parent for them. As a result, each field points at a child of a view the caller already owns,
 * and getRoot returns that same parent.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ViewImageUploadBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageUpload;

  @NonNull
  public final RobotoTextView productType;

  @NonNull
  public final ProgressBar progressBar;

  private ViewImageUploadBinding(@NonNull View rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView imageUpload, @NonNull RobotoTextView productType,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageUpload = imageUpload;
    this.productType = productType;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an exception named "parent" before any inflation, since there
    // would be no container to add the views to or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate adds the inflated views to parent, which
    // is why bind looks them up in parent rather than in a returned view.
    inflater.inflate(R.layout.view_image_upload, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup. If deleteBtn and imageUpload are found but productType
    // is not, the break leaves id at R.id.productType, so the exception names that view.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.productType;
      RobotoTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewImageUploadBinding(rootView, deleteBtn, imageUpload, productType, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
