/*
 * Binds the views of the item_win_match layout to typed fields so callers can reach them without
 * repeated id lookups. Both inflate methods build the view tree and hand it to bind, and callers
 * with an already inflated tree can call bind directly. bind looks up 25 child views by id in a
 * fixed order and passes them to the private constructor. A binding exists only once every lookup
 * has succeeded, so no field is ever null; if any view is missing, a NullPointerException naming
 * that id is thrown instead.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.AutoResizeTextView;

public final class ItemWinMatchBinding implements ViewBinding {
  /**
   * Top of the tree, exposed only through getRoot; its declared type means the layout's root must
   * be a LinearLayout, which bind enforces with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered groups do not share one shape: pl1 has no Line or Linear view, pl2 has no Linear,
   * pl3 to pl5 have all five kinds, and pl6 has only a Line and a Tv. Code that treats the groups
   * alike must allow for this.
   */
  @NonNull
  public final ImageView pl1Iv;

  @NonNull
  public final AutoResizeTextView pl1PriceTv;

  @NonNull
  public final RobotoTextView pl1Tv;

  @NonNull
  public final ImageView pl2Iv;

  @NonNull
  public final View pl2Line;

  @NonNull
  public final AutoResizeTextView pl2PriceTv;

  @NonNull
  public final RobotoTextView pl2Tv;

  @NonNull
  public final ImageView pl3Iv;

  @NonNull
  public final View pl3Line;

  @NonNull
  public final LinearLayout pl3Linear;

  @NonNull
  public final AutoResizeTextView pl3PriceTv;

  @NonNull
  public final RobotoTextView pl3Tv;

  @NonNull
  public final ImageView pl4Iv;

  @NonNull
  public final View pl4Line;

  @NonNull
  public final LinearLayout pl4Linear;

  @NonNull
  public final AutoResizeTextView pl4PriceTv;

  @NonNull
  public final RobotoTextView pl4Tv;

  @NonNull
  public final ImageView pl5Iv;

  @NonNull
  public final View pl5Line;

  @NonNull
  public final LinearLayout pl5Linear;

  @NonNull
  public final AutoResizeTextView pl5PriceTv;

  @NonNull
  public final RobotoTextView pl5Tv;

  @NonNull
  public final View pl6Line;

  @NonNull
  public final RobotoTextView pl6Tv;

  @NonNull
  public final RobotoTextView rowTv;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already passed a
   * null check; parameters follow the same order as the lookups in bind.
   */
  private ItemWinMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView pl1Iv,
      @NonNull AutoResizeTextView pl1PriceTv, @NonNull RobotoTextView pl1Tv,
      @NonNull ImageView pl2Iv, @NonNull View pl2Line, @NonNull AutoResizeTextView pl2PriceTv,
      @NonNull RobotoTextView pl2Tv, @NonNull ImageView pl3Iv, @NonNull View pl3Line,
      @NonNull LinearLayout pl3Linear, @NonNull AutoResizeTextView pl3PriceTv,
      @NonNull RobotoTextView pl3Tv, @NonNull ImageView pl4Iv, @NonNull View pl4Line,
      @NonNull LinearLayout pl4Linear, @NonNull AutoResizeTextView pl4PriceTv,
      @NonNull RobotoTextView pl4Tv, @NonNull ImageView pl5Iv, @NonNull View pl5Line,
      @NonNull LinearLayout pl5Linear, @NonNull AutoResizeTextView pl5PriceTv,
      @NonNull RobotoTextView pl5Tv, @NonNull View pl6Line, @NonNull RobotoTextView pl6Tv,
      @NonNull RobotoTextView rowTv) {
    this.rootView = rootView;
    this.pl1Iv = pl1Iv;
    this.pl1PriceTv = pl1PriceTv;
    this.pl1Tv = pl1Tv;
    this.pl2Iv = pl2Iv;
    this.pl2Line = pl2Line;
    this.pl2PriceTv = pl2PriceTv;
    this.pl2Tv = pl2Tv;
    this.pl3Iv = pl3Iv;
    this.pl3Line = pl3Line;
    this.pl3Linear = pl3Linear;
    this.pl3PriceTv = pl3PriceTv;
    this.pl3Tv = pl3Tv;
    this.pl4Iv = pl4Iv;
    this.pl4Line = pl4Line;
    this.pl4Linear = pl4Linear;
    this.pl4PriceTv = pl4PriceTv;
    this.pl4Tv = pl4Tv;
    this.pl5Iv = pl5Iv;
    this.pl5Line = pl5Line;
    this.pl5Linear = pl5Linear;
    this.pl5PriceTv = pl5PriceTv;
    this.pl5Tv = pl5Tv;
    this.pl6Line = pl6Line;
    this.pl6Tv = pl6Tv;
    this.rowTv = rowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so changes made through it show in the live tree.
    return rootView;
  }

  @NonNull
  public static ItemWinMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is deferred
    // to the line below so that root is the inflated item itself, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.item_win_match, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinMatchBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error code after it; lookups stop at the first missing view, so only that one
    // is reported even if several are absent.
    missingId: {
      id = R.id.pl1Iv;
      // The result's type comes from the variable it is assigned to, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      ImageView pl1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Iv == null) {
        break missingId;
      }

      id = R.id.pl1PriceTv;
      AutoResizeTextView pl1PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pl1PriceTv == null) {
        break missingId;
      }

      id = R.id.pl1Tv;
      RobotoTextView pl1Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Tv == null) {
        break missingId;
      }

      id = R.id.pl2Iv;
      ImageView pl2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl2Iv == null) {
        break missingId;
      }

      id = R.id.pl2Line;
      View pl2Line = ViewBindings.findChildViewById(rootView, id);
      if (pl2Line == null) {
        break missingId;
      }

      id = R.id.pl2PriceTv;
      AutoResizeTextView pl2PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pl2PriceTv == null) {
        break missingId;
      }

      id = R.id.pl2Tv;
      RobotoTextView pl2Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl2Tv == null) {
        break missingId;
      }

      id = R.id.pl3Iv;
      ImageView pl3Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl3Iv == null) {
        break missingId;
      }

      id = R.id.pl3Line;
      View pl3Line = ViewBindings.findChildViewById(rootView, id);
      if (pl3Line == null) {
        break missingId;
      }

      id = R.id.pl3Linear;
      LinearLayout pl3Linear = ViewBindings.findChildViewById(rootView, id);
      if (pl3Linear == null) {
        break missingId;
      }

      id = R.id.pl3PriceTv;
      AutoResizeTextView pl3PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pl3PriceTv == null) {
        break missingId;
      }

      id = R.id.pl3Tv;
      RobotoTextView pl3Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl3Tv == null) {
        break missingId;
      }

      id = R.id.pl4Iv;
      ImageView pl4Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl4Iv == null) {
        break missingId;
      }

      id = R.id.pl4Line;
      View pl4Line = ViewBindings.findChildViewById(rootView, id);
      if (pl4Line == null) {
        break missingId;
      }

      id = R.id.pl4Linear;
      LinearLayout pl4Linear = ViewBindings.findChildViewById(rootView, id);
      if (pl4Linear == null) {
        break missingId;
      }

      id = R.id.pl4PriceTv;
      AutoResizeTextView pl4PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pl4PriceTv == null) {
        break missingId;
      }

      id = R.id.pl4Tv;
      RobotoTextView pl4Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl4Tv == null) {
        break missingId;
      }

      id = R.id.pl5Iv;
      ImageView pl5Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl5Iv == null) {
        break missingId;
      }

      id = R.id.pl5Line;
      View pl5Line = ViewBindings.findChildViewById(rootView, id);
      if (pl5Line == null) {
        break missingId;
      }

      id = R.id.pl5Linear;
      LinearLayout pl5Linear = ViewBindings.findChildViewById(rootView, id);
      if (pl5Linear == null) {
        break missingId;
      }

      id = R.id.pl5PriceTv;
      AutoResizeTextView pl5PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pl5PriceTv == null) {
        break missingId;
      }

      id = R.id.pl5Tv;
      RobotoTextView pl5Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl5Tv == null) {
        break missingId;
      }

      id = R.id.pl6Line;
      View pl6Line = ViewBindings.findChildViewById(rootView, id);
      if (pl6Line == null) {
        break missingId;
      }

      id = R.id.pl6Tv;
      RobotoTextView pl6Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl6Tv == null) {
        break missingId;
      }

      id = R.id.rowTv;
      RobotoTextView rowTv = ViewBindings.findChildViewById(rootView, id);
      if (rowTv == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed, so a missing child is reported before a
      // root that is not a LinearLayout would raise ClassCastException.
      return new ItemWinMatchBinding((LinearLayout) rootView, pl1Iv, pl1PriceTv, pl1Tv, pl2Iv,
          pl2Line, pl2PriceTv, pl2Tv, pl3Iv, pl3Line, pl3Linear, pl3PriceTv, pl3Tv, pl4Iv, pl4Line,
          pl4Linear, pl4PriceTv, pl4Tv, pl5Iv, pl5Line, pl5Linear, pl5PriceTv, pl5Tv, pl6Line,
          pl6Tv, rowTv);
    }
    // Turns the numeric id into its full name, of the form package:id/entry; a missing pl3Line
    // gives a message ending in id/pl3Line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
