/*
 * Wraps the row_zar layout and exposes four child views as typed fields. inflate adds the layout's
 * views straight into a required parent, then binds that parent, so the parent serves as the
 * binding's root. bind looks up each child in a fixed order and either builds the holder or throws
 * naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class RowZarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView titleTextView;

  private RowZarBinding(@NonNull View rootView, @NonNull LinearLayout mainView,
                        @NonNull TextView priceTextView, @NonNull ImageView productImageView,
                        @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowZarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the views are added into parent and bind searches under it. A null
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent. Its return value is ignored because
    // bind uses parent directly.
    inflater.inflate(R.layout.row_zar, parent);
    return RowZarBinding.bind(parent);
  }

  @NonNull
  public static RowZarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the failing resource. If mainView and
    // titleTextView are both absent, only mainView is reported.
    missingId: {
      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RowZarBinding(rootView, mainView, priceTextView, productImageView, titleTextView);
    }
    // Only a break reaches this line. The message ends in the missing view's id/entry name, for
    // example id/productImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
