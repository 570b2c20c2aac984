/*
 * Binds the activity_onoo layout. inflate creates the view tree, then bind looks up fifteen child
 * views by id in a fixed order and stores them in final fields next to the LinearLayout root. The
 * first absent id stops the lookups and raises a NullPointerException naming that id, so a
 * returned binding never carries a null field. Callers reach views through the public fields and
 * attach the tree through getRoot.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityOnooBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton insertButton;

  @NonNull
  public final RobotoTextView pl1Tv;

  /**
   * The pl2Line through pl7Line fields are typed as plain View, so bind accepts a view of any
   * class under those ids.
   */
  @NonNull
  public final View pl2Line;

  @NonNull
  public final RobotoTextView pl2Tv;

  @NonNull
  public final View pl3Line;

  @NonNull
  public final RobotoTextView pl3Tv;

  @NonNull
  public final View pl4Line;

  @NonNull
  public final RobotoTextView pl4Tv;

  @NonNull
  public final View pl5Line;

  @NonNull
  public final RobotoTextView pl5Tv;

  @NonNull
  public final View pl6Line;

  @NonNull
  public final RobotoTextView pl6Tv;

  @NonNull
  public final View pl7Line;

  @NonNull
  public final LinearLayout playerView;

  /**
   * Typed GridView, so bind throws ClassCastException if the view under R.id.recyclerView is of
   * another class.
   */
  @NonNull
  public final GridView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityOnooBinding(@NonNull LinearLayout rootView, @NonNull RobotoButton insertButton,
      @NonNull RobotoTextView pl1Tv, @NonNull View pl2Line, @NonNull RobotoTextView pl2Tv,
      @NonNull View pl3Line, @NonNull RobotoTextView pl3Tv, @NonNull View pl4Line,
      @NonNull RobotoTextView pl4Tv, @NonNull View pl5Line, @NonNull RobotoTextView pl5Tv,
      @NonNull View pl6Line, @NonNull RobotoTextView pl6Tv, @NonNull View pl7Line,
      @NonNull LinearLayout playerView, @NonNull GridView recyclerView) {
    this.rootView = rootView;
    this.insertButton = insertButton;
    this.pl1Tv = pl1Tv;
    this.pl2Line = pl2Line;
    this.pl2Tv = pl2Tv;
    this.pl3Line = pl3Line;
    this.pl3Tv = pl3Tv;
    this.pl4Line = pl4Line;
    this.pl4Tv = pl4Tv;
    this.pl5Line = pl5Line;
    this.pl5Tv = pl5Tv;
    this.pl6Line = pl6Line;
    this.pl6Tv = pl6Tv;
    this.pl7Line = pl7Line;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself, because with attach set to true the
    // inflater returns parent rather than the new root. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_onoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnooBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that was not
    // found, and the failure path turns that id into a name.
    int id;
    // The labeled block sends every failed lookup to one shared error path; the only normal exit
    // is the return inside it. The label and the String below can both be called missingId because
    // Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.insertButton;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the variable's declared type, so a view of another class throws ClassCastException
      // here.
      RobotoButton insertButton = ViewBindings.findChildViewById(rootView, id);
      if (insertButton == null) {
        break missingId;
      }

      // Check order only affects which id gets reported: if both pl1Tv and pl3Line were absent,
      // the message names pl1Tv because it is checked first.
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

      id = R.id.pl7Line;
      View pl7Line = ViewBindings.findChildViewById(rootView, id);
      if (pl7Line == null) {
        break missingId;
      }

      id = R.id.playerView;
      LinearLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      GridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast of rootView to LinearLayout
      // throws ClassCastException if the layout root is of another class.
      return new ActivityOnooBinding((LinearLayout) rootView, insertButton, pl1Tv, pl2Line, pl2Tv,
          pl3Line, pl3Tv, pl4Line, pl4Tv, pl5Line, pl5Tv, pl6Line, pl6Tv, pl7Line, playerView,
          recyclerView);
    }
    // getResourceName returns the id in package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
