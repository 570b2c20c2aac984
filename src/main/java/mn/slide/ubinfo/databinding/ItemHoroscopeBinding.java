/*
 * Binds the item_horoscope layout, a CardView root carrying an image and a name label. bind casts
 * the root to serve as backgroundView, then finds the two children by id. The private constructor
 * therefore gets the same card twice, as rootView and as backgroundView.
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

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemHoroscopeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView nameTv;

  private ItemHoroscopeBinding(@NonNull CardView rootView, @NonNull CardView backgroundView,
      @NonNull ImageView imageView, @NonNull RobotoTextView nameTv) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params while returning the root itself,
    // which bind needs; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is stored and cannot break out of the block; a root of
      // another class fails here with ClassCastException, not with the missing-view message.
      CardView backgroundView = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Both the root and backgroundView refer to one CardView, so changes made through
      // backgroundView apply to the item's root.
      return new ItemHoroscopeBinding((CardView) rootView, backgroundView, imageView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
