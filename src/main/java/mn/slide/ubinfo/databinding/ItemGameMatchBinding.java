/*
 * Holds typed references to the views of the item_game_match layout. The inflate overloads create
 * the layout and pass its root to bind, which resolves each child by id and hands them to the
 * private constructor. The fields are final, so one instance belongs to one view tree. The root
 * must be a LinearLayout, since bind casts it.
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

public final class ItemGameMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pl1 has an image and a text view but no line view; each of pl2 to pl6 adds a Line view between
   * its Iv and Tv.
   */
  @NonNull
  public final ImageView pl1Iv;

  @NonNull
  public final RobotoTextView pl1Tv;

  @NonNull
  public final ImageView pl2Iv;

  /**
   * For pl2 to pl6, bind looks up Iv, then Line, then Tv within each column before moving to the
   * next column.
   */
  @NonNull
  public final View pl2Line;

  @NonNull
  public final RobotoTextView pl2Tv;

  @NonNull
  public final ImageView pl3Iv;

  @NonNull
  public final View pl3Line;

  @NonNull
  public final RobotoTextView pl3Tv;

  @NonNull
  public final ImageView pl4Iv;

  @NonNull
  public final View pl4Line;

  @NonNull
  public final RobotoTextView pl4Tv;

  @NonNull
  public final ImageView pl5Iv;

  @NonNull
  public final View pl5Line;

  @NonNull
  public final RobotoTextView pl5Tv;

  @NonNull
  public final ImageView pl6Iv;

  @NonNull
  public final View pl6Line;

  @NonNull
  public final RobotoTextView pl6Tv;

  /**
   * Looked up last, after all six columns.
   */
  @NonNull
  public final RobotoTextView rowTv;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass only views
   * already found in the tree.
   */
  private ItemGameMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView pl1Iv,
      @NonNull RobotoTextView pl1Tv, @NonNull ImageView pl2Iv, @NonNull View pl2Line,
      @NonNull RobotoTextView pl2Tv, @NonNull ImageView pl3Iv, @NonNull View pl3Line,
      @NonNull RobotoTextView pl3Tv, @NonNull ImageView pl4Iv, @NonNull View pl4Line,
      @NonNull RobotoTextView pl4Tv, @NonNull ImageView pl5Iv, @NonNull View pl5Line,
      @NonNull RobotoTextView pl5Tv, @NonNull ImageView pl6Iv, @NonNull View pl6Line,
      @NonNull RobotoTextView pl6Tv, @NonNull RobotoTextView rowTv) {
    this.rootView = rootView;
    this.pl1Iv = pl1Iv;
    this.pl1Tv = pl1Tv;
    this.pl2Iv = pl2Iv;
    this.pl2Line = pl2Line;
    this.pl2Tv = pl2Tv;
    this.pl3Iv = pl3Iv;
    this.pl3Line = pl3Line;
    this.pl3Tv = pl3Tv;
    this.pl4Iv = pl4Iv;
    this.pl4Line = pl4Line;
    this.pl4Tv = pl4Tv;
    this.pl5Iv = pl5Iv;
    this.pl5Line = pl5Line;
    this.pl5Tv = pl5Tv;
    this.pl6Iv = pl6Iv;
    this.pl6Line = pl6Line;
    this.pl6Tv = pl6Tv;
    this.rowTv = rowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are created for the root.
   */
  @NonNull
  public static ItemGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachment happens
    // in the branch below.
    View root = inflater.inflate(R.layout.item_game_match, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first missing view in
    // field order; later views are never checked in that case.
    missingId: {
      id = R.id.pl1Iv;
      // findChildViewById searches the children of rootView, not rootView itself, returning null
      // on no match.
      ImageView pl1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Iv == null) {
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

      id = R.id.pl5Tv;
      RobotoTextView pl5Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl5Tv == null) {
        break missingId;
      }

      id = R.id.pl6Iv;
      ImageView pl6Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl6Iv == null) {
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

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all 18
      // children were found.
      return new ItemGameMatchBinding((LinearLayout) rootView, pl1Iv, pl1Tv, pl2Iv, pl2Line, pl2Tv,
          pl3Iv, pl3Line, pl3Tv, pl4Iv, pl4Line, pl4Tv, pl5Iv, pl5Line, pl5Tv, pl6Iv, pl6Line, pl6Tv,
          rowTv);
    }
    // Reached only through a break; for example, with pl2Iv absent, id is R.id.pl2Iv and the
    // message ends with the resource name ending in id/pl2Iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
