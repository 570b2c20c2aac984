/*
 * Wraps the row_valut layout, whose root is a CardView, and exposes seven of its child views as
 * typed fields. inflate creates the layout without attaching it, adds it to a parent only if
 * asked, and passes the new root to bind. bind looks up each child by id in a fixed order and
 * either builds the holder or throws an exception naming the first missing id. Every field is
 * final and set once, so a binding exists only when every view is present.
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

public final class RowValutBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type. This lets getRoot return the card
   * without a cast at the call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout avahView;

  @NonNull
  public final RobotoTextView awahTextView;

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

  private RowValutBinding(@NonNull CardView rootView, @NonNull LinearLayout avahView,
                          @NonNull RobotoTextView awahTextView, @NonNull RelativeLayout awahView,
                          @NonNull ImageView valutImage, @NonNull RobotoTextView valutNameTextView,
                          @NonNull RobotoTextView zarahTextView, @NonNull LinearLayout zarahView) {
    this.rootView = rootView;
    this.avahView = avahView;
    this.awahTextView = awahTextView;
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
  public static RowValutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowValutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets the inflater build the root's layout params from parent
    // without adding the root. The result is the layout's own root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.row_valut, parent, false);
    // Attaching calls addView on parent, so a call with attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowValutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set. Lookups run in the
    // listed order, so with avahView and zarahView both absent, only avahView is named.
    missingId: {
      id = R.id.avahView;
      LinearLayout avahView = ViewBindings.findChildViewById(rootView, id);
      if (avahView == null) {
        break missingId;
      }

      id = R.id.awahTextView;
      RobotoTextView awahTextView = ViewBindings.findChildViewById(rootView, id);
      if (awahTextView == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException here, and only after every child lookup has passed.
      return new RowValutBinding((CardView) rootView, avahView, awahTextView, awahView, valutImage,
          valutNameTextView, zarahTextView, zarahView);
    }
    // Only a break reaches this line. The message carries the full package:id/entry name, for
    // example ending in id/awahTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
