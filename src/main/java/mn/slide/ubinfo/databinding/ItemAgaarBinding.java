/*
 * Binds the item_agaar layout, whose root is a RelativeLayout, to four typed child views: three
 * text views and an image view. inflate inflates the layout without attaching it and then, only
 * when asked, adds the root to the parent before calling bind. bind looks up dateTextView,
 * gradusTextView, mainView and titleTextView in that order. At the first one absent it throws a
 * NullPointerException naming that ID, so a returned binding always has all four fields set.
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

public final class ItemAgaarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView gradusTextView;

  /**
   * An ImageView; bind assigns the lookup to this type, so a non-image view under the mainView ID
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView mainView;

  @NonNull
  public final TextView titleTextView;

  private ItemAgaarBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView gradusTextView, @NonNull ImageView mainView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.gradusTextView = gradusTextView;
    this.mainView = mainView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgaarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_agaar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgaarBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID was absent.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the return inside runs only
    // after all four lookups succeed.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.gradusTextView;
      TextView gradusTextView = ViewBindings.findChildViewById(rootView, R.id.gradusTextView);
      if (gradusTextView == null) {
        break missingId;
      }

      id = R.id.mainView;
      ImageView mainView = ViewBindings.findChildViewById(rootView, R.id.mainView);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemAgaarBinding((RelativeLayout) rootView, dateTextView, gradusTextView, mainView,
          titleTextView);
    }
    // Example: if gradusTextView is absent, id still holds R.id.gradusTextView and the exception
    // message ends with id/gradusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
