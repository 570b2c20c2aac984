/*
 * Wraps the fun_video_item card layout: inflate creates the views, optionally adds the root to a
 * parent, then bind resolves the share icon and image view by id. The lookups use the same ids as
 * the image-item card but search only under this card's own root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FunVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imageView;

  private FunVideoItemBinding(@NonNull CardView rootView, @NonNull ImageView icShare,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.icShare = icShare;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true the root is added
    // to parent after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fun_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunVideoItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FunVideoItemBinding((CardView) rootView, icShare, imageView);
    }
    // getResourceName turns the saved id into its full package:type/name form for the message; the
    // failure surfaces as a NullPointerException, not as an error from the inflater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
