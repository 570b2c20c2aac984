/*
 * Wraps the row_valut_mongol layout, whose root is a CardView, and exposes five child views as
 * typed fields. inflate creates the layout without attaching it, adds it to a parent only on
 * request, and hands the new root to bind. bind resolves each child in a fixed order and either
 * returns the filled holder or throws naming the first id it could not find. This set of fields is
 * smaller than the one for row_valut, so this binding cannot be used on that layout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class RowValutMongolBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root, and getRoot returns that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout awahView;

  @NonNull
  public final ImageView valutImage;

  @NonNull
  public final RobotoTextView valutNameTextView;

  @NonNull
  public final RobotoTextView zarahTextView;

  @NonNull
  public final LinearLayout zarahView;

  private RowValutMongolBinding(@NonNull CardView rootView, @NonNull RelativeLayout awahView,
      @NonNull ImageView valutImage, @NonNull RobotoTextView valutNameTextView,
      @NonNull RobotoTextView zarahTextView, @NonNull LinearLayout zarahView) {
    this.rootView = rootView;
    this.awahView = awahView;
    this.valutImage = valutImage;
    this.valutNameTextView = valutNameTextView;
    this.zarahTextView = zarahTextView;
    this.zarahView = zarahView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowValutMongolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowValutMongolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.row_valut_mongol, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValutMongolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping construction, with id set to the
    // failing resource. Only the first missing id in this order is reported.
    missingId: {
      id = R.id.awahView;
      RelativeLayout awahView = ViewBindings.findChildViewById(rootView, id);
      if (awahView == null) {
        break missingId;
      }

      id = R.id.valutImage;
      ImageView valutImage = ViewBindings.findChildViewById(rootView, id);
      if (valutImage == null) {
        break missingId;
      }

      id = R.id.valutNameTextView;
      RobotoTextView valutNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (valutNameTextView == null) {
        break missingId;
      }

      id = R.id.zarahTextView;
      RobotoTextView zarahTextView = ViewBindings.findChildViewById(rootView, id);
      if (zarahTextView == null) {
        break missingId;
      }

      id = R.id.zarahView;
      LinearLayout zarahView = ViewBindings.findChildViewById(rootView, id);
      if (zarahView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView. It runs only after all
      // five lookups succeed.
      return new RowValutMongolBinding((CardView) rootView, awahView, valutImage, valutNameTextView,
          zarahTextView, zarahView);
    }
    // Only a break reaches this line. For example, a missing zarahView gives a message ending in
    // id/zarahView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
