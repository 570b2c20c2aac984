/*
 * Holds typed references to the views of the item_game_header layout, so callers can set text on
 * them without repeated id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind, which can also take a root inflated elsewhere, finds each required child by id
 * and passes them all to the private constructor. Every field is final and set once, so an
 * instance stays tied to the one view tree it was built from. The root must be a LinearLayout,
 * since bind casts it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemGameHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, separate from rootView itself; bind looks it up first, so its
   * id is the one reported when none of the required views exist.
   */
  @NonNull
  public final LinearLayout gameOnooLinear;

  /**
   * The single unnumbered line view; pl1 has no Line or OnooLine of its own, unlike pl2 to pl6.
   */
  @NonNull
  public final View onooLine;

  @NonNull
  public final RobotoTextView pl1OnooTv;

  @NonNull
  public final RobotoTextView pl1Tv;

  /**
   * Columns pl2 to pl6 each hold four views in the same order (Line, OnooLine, OnooTv, Tv), and
   * bind looks them up column by column in that order.
   */
  @NonNull
  public final View pl2Line;

  @NonNull
  public final View pl2OnooLine;

  @NonNull
  public final RobotoTextView pl2OnooTv;

  @NonNull
  public final RobotoTextView pl2Tv;

  @NonNull
  public final View pl3Line;

  @NonNull
  public final View pl3OnooLine;

  @NonNull
  public final RobotoTextView pl3OnooTv;

  @NonNull
  public final RobotoTextView pl3Tv;

  @NonNull
  public final View pl4Line;

  @NonNull
  public final View pl4OnooLine;

  @NonNull
  public final RobotoTextView pl4OnooTv;

  @NonNull
  public final RobotoTextView pl4Tv;

  @NonNull
  public final View pl5Line;

  @NonNull
  public final View pl5OnooLine;

  @NonNull
  public final RobotoTextView pl5OnooTv;

  @NonNull
  public final RobotoTextView pl5Tv;

  @NonNull
  public final View pl6Line;

  @NonNull
  public final View pl6OnooLine;

  @NonNull
  public final RobotoTextView pl6OnooTv;

  @NonNull
  public final RobotoTextView pl6Tv;

  /**
   * The two row views come last in the lookup order, after all six columns.
   */
  @NonNull
  public final RobotoTextView rowOnooTv;

  @NonNull
  public final RobotoTextView rowTv;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass only views
   * already found in the tree; the constructor just stores the references.
   */
  private ItemGameHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameOnooLinear, @NonNull View onooLine,
      @NonNull RobotoTextView pl1OnooTv, @NonNull RobotoTextView pl1Tv, @NonNull View pl2Line,
      @NonNull View pl2OnooLine, @NonNull RobotoTextView pl2OnooTv,
      @NonNull RobotoTextView pl2Tv, @NonNull View pl3Line, @NonNull View pl3OnooLine,
      @NonNull RobotoTextView pl3OnooTv, @NonNull RobotoTextView pl3Tv, @NonNull View pl4Line,
      @NonNull View pl4OnooLine, @NonNull RobotoTextView pl4OnooTv,
      @NonNull RobotoTextView pl4Tv, @NonNull View pl5Line, @NonNull View pl5OnooLine,
      @NonNull RobotoTextView pl5OnooTv, @NonNull RobotoTextView pl5Tv, @NonNull View pl6Line,
      @NonNull View pl6OnooLine, @NonNull RobotoTextView pl6OnooTv,
      @NonNull RobotoTextView pl6Tv, @NonNull RobotoTextView rowOnooTv,
      @NonNull RobotoTextView rowTv) {
    this.rootView = rootView;
    this.gameOnooLinear = gameOnooLinear;
    this.onooLine = onooLine;
    this.pl1OnooTv = pl1OnooTv;
    this.pl1Tv = pl1Tv;
    this.pl2Line = pl2Line;
    this.pl2OnooLine = pl2OnooLine;
    this.pl2OnooTv = pl2OnooTv;
    this.pl2Tv = pl2Tv;
    this.pl3Line = pl3Line;
    this.pl3OnooLine = pl3OnooLine;
    this.pl3OnooTv = pl3OnooTv;
    this.pl3Tv = pl3Tv;
    this.pl4Line = pl4Line;
    this.pl4OnooLine = pl4OnooLine;
    this.pl4OnooTv = pl4OnooTv;
    this.pl4Tv = pl4Tv;
    this.pl5Line = pl5Line;
    this.pl5OnooLine = pl5OnooLine;
    this.pl5OnooTv = pl5OnooTv;
    this.pl5Tv = pl5Tv;
    this.pl6Line = pl6Line;
    this.pl6OnooLine = pl6OnooLine;
    this.pl6OnooTv = pl6OnooTv;
    this.pl6Tv = pl6Tv;
    this.rowOnooTv = rowOnooTv;
    this.rowTv = rowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params for any
   * container; the three-argument form is needed for that.
   */
  @NonNull
  public static ItemGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while leaving
    // attachment to the branch below.
    View root = inflater.inflate(R.layout.item_game_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing;
    // only the first missing view in field order is reported, even if several are absent.
    missingId: {
      id = R.id.gameOnooLinear;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      LinearLayout gameOnooLinear = ViewBindings.findChildViewById(rootView, id);
      if (gameOnooLinear == null) {
        break missingId;
      }

      id = R.id.onooLine;
      View onooLine = ViewBindings.findChildViewById(rootView, id);
      if (onooLine == null) {
        break missingId;
      }

      id = R.id.pl1OnooTv;
      RobotoTextView pl1OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl1OnooTv == null) {
        break missingId;
      }

      id = R.id.pl1Tv;
      RobotoTextView pl1Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Tv == null) {
        break missingId;
      }

      id = R.id.pl2Line;
      View pl2Line = ViewBindings.findChildViewById(rootView, id);
      if (pl2Line == null) {
        break missingId;
      }

      id = R.id.pl2OnooLine;
      View pl2OnooLine = ViewBindings.findChildViewById(rootView, id);
      if (pl2OnooLine == null) {
        break missingId;
      }

      id = R.id.pl2OnooTv;
      RobotoTextView pl2OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl2OnooTv == null) {
        break missingId;
      }

      id = R.id.pl2Tv;
      RobotoTextView pl2Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl2Tv == null) {
        break missingId;
      }

      id = R.id.pl3Line;
      View pl3Line = ViewBindings.findChildViewById(rootView, id);
      if (pl3Line == null) {
        break missingId;
      }

      id = R.id.pl3OnooLine;
      View pl3OnooLine = ViewBindings.findChildViewById(rootView, id);
      if (pl3OnooLine == null) {
        break missingId;
      }

      id = R.id.pl3OnooTv;
      RobotoTextView pl3OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl3OnooTv == null) {
        break missingId;
      }

      id = R.id.pl3Tv;
      RobotoTextView pl3Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl3Tv == null) {
        break missingId;
      }

      id = R.id.pl4Line;
      View pl4Line = ViewBindings.findChildViewById(rootView, id);
      if (pl4Line == null) {
        break missingId;
      }

      id = R.id.pl4OnooLine;
      View pl4OnooLine = ViewBindings.findChildViewById(rootView, id);
      if (pl4OnooLine == null) {
        break missingId;
      }

      id = R.id.pl4OnooTv;
      RobotoTextView pl4OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl4OnooTv == null) {
        break missingId;
      }

      id = R.id.pl4Tv;
      RobotoTextView pl4Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl4Tv == null) {
        break missingId;
      }

      id = R.id.pl5Line;
      View pl5Line = ViewBindings.findChildViewById(rootView, id);
      if (pl5Line == null) {
        break missingId;
      }

      id = R.id.pl5OnooLine;
      View pl5OnooLine = ViewBindings.findChildViewById(rootView, id);
      if (pl5OnooLine == null) {
        break missingId;
      }

      id = R.id.pl5OnooTv;
      RobotoTextView pl5OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl5OnooTv == null) {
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

      id = R.id.pl6OnooLine;
      View pl6OnooLine = ViewBindings.findChildViewById(rootView, id);
      if (pl6OnooLine == null) {
        break missingId;
      }

      id = R.id.pl6OnooTv;
      RobotoTextView pl6OnooTv = ViewBindings.findChildViewById(rootView, id);
      if (pl6OnooTv == null) {
        break missingId;
      }

      id = R.id.pl6Tv;
      RobotoTextView pl6Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl6Tv == null) {
        break missingId;
      }

      id = R.id.rowOnooTv;
      RobotoTextView rowOnooTv = ViewBindings.findChildViewById(rootView, id);
      if (rowOnooTv == null) {
        break missingId;
      }

      id = R.id.rowTv;
      RobotoTextView rowTv = ViewBindings.findChildViewById(rootView, id);
      if (rowTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ItemGameHeaderBinding((LinearLayout) rootView, gameOnooLinear, onooLine, pl1OnooTv,
          pl1Tv, pl2Line, pl2OnooLine, pl2OnooTv, pl2Tv, pl3Line, pl3OnooLine, pl3OnooTv, pl3Tv,
          pl4Line, pl4OnooLine, pl4OnooTv, pl4Tv, pl5Line, pl5OnooLine, pl5OnooTv, pl5Tv, pl6Line,
          pl6OnooLine, pl6OnooTv, pl6Tv, rowOnooTv, rowTv);
    }
    // Reached only through a break; for example, with pl3Line absent, id still holds R.id.pl3Line
    // and the message ends with the resource name ending in id/pl3Line. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the id name, so the crash names the view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
