/*
 * Binds the item_horoscope_stack layout, a RelativeLayout root with seven required children: a
 * header, a horoscope icon, an info text, an info RelativeLayout, a logo, a title text and a
 * refresh button image. inflate builds the tree and hands its root to bind. bind resolves each
 * child by id in a fixed order and throws on the first that is absent, so a returned binding
 * always has all seven. None of the children is the root itself, unlike layouts whose root doubles
 * as a field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ItemHoroscopeStackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView horoscopeIcon;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final ImageView refreshBtn;

  private ItemHoroscopeStackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView horoscopeIcon,
      @NonNull TextView infoTextView, @NonNull RelativeLayout infoView, @NonNull ImageView logo,
      @NonNull TextView newsTitleTextView, @NonNull ImageView refreshBtn) {
    this.rootView = rootView;
    this.header = header;
    this.horoscopeIcon = horoscopeIcon;
    this.infoTextView = infoTextView;
    this.infoView = infoView;
    this.logo = logo;
    this.newsTitleTextView = newsTitleTextView;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false applies its layout params yet returns the inflated root for bind;
    // addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horoscope_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeStackBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the failed lookup; with header and horoscopeIcon
    // present but no infoTextView, for example, the exception names infoTextView's id and the
    // later lookups never run.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horoscopeIcon;
      ImageView horoscopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeIcon == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      // Here the field type is a plain TextView, like the title. Any TextView subclass in the
      // layout binds.
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.infoView;
      // infoView is a RelativeLayout by declared type; a different view class under this id makes
      // the assignment throw ClassCastException rather than report a missing id.
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is only done once all children are found.
      return new ItemHoroscopeStackBinding((RelativeLayout) rootView, header, horoscopeIcon,
          infoTextView, infoView, logo, newsTitleTextView, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
