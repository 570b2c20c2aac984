/*
 * Gives typed access to the card layout fun_image_item: the static inflate overloads build the
 * view tree and hand its root to bind, which looks up the share icon and the image view by id and
 * wraps them with the root card. A binding holds only final references, so it is fixed once bind
 * returns.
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

public final class FunImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imageView;

  private FunImageItemBinding(@NonNull CardView rootView, @NonNull ImageView icShare,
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
  public static FunImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params from the parent
    // without attaching it; attaching happens below only when asked, so the one-argument overload
    // yields a detached card.
    View root = inflater.inflate(R.layout.fun_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunImageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed;
    // for example, if ic_share is found but imageView is not, the exception names imageView.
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

      return new FunImageItemBinding((CardView) rootView, icShare, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
