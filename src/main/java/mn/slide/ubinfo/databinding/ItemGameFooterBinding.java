/*
 * Binds the item_game_footer layout, a LinearLayout row made of a RobotoTextView rowTv and five
 * numbered AutoResizeTextView cells. A separator View comes before each cell from the second to
 * the fifth, and the first cell has none. Inflation always passes through bind, which finds all
 * ten children in a fixed order and only then runs the constructor, so every field of a binding it
 * returns is non-null.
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
import mn.slide.ubinfo.view.AutoResizeTextView;

public final class ItemGameFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeTextView pl1Tv;

  @NonNull
  public final View pl2Line;

  @NonNull
  public final AutoResizeTextView pl2Tv;

  @NonNull
  public final View pl3Line;

  @NonNull
  public final AutoResizeTextView pl3Tv;

  @NonNull
  public final View pl4Line;

  @NonNull
  public final AutoResizeTextView pl4Tv;

  @NonNull
  public final View pl5Line;

  @NonNull
  public final AutoResizeTextView pl5Tv;

  @NonNull
  public final RobotoTextView rowTv;

  private ItemGameFooterBinding(@NonNull LinearLayout rootView, @NonNull AutoResizeTextView pl1Tv,
      @NonNull View pl2Line, @NonNull AutoResizeTextView pl2Tv, @NonNull View pl3Line,
      @NonNull AutoResizeTextView pl3Tv, @NonNull View pl4Line, @NonNull AutoResizeTextView pl4Tv,
      @NonNull View pl5Line, @NonNull AutoResizeTextView pl5Tv, @NonNull RobotoTextView rowTv) {
    this.rootView = rootView;
    this.pl1Tv = pl1Tv;
    this.pl2Line = pl2Line;
    this.pl2Tv = pl2Tv;
    this.pl3Line = pl3Line;
    this.pl3Tv = pl3Tv;
    this.pl4Line = pl4Line;
    this.pl4Tv = pl4Tv;
    this.pl5Line = pl5Line;
    this.pl5Tv = pl5Tv;
    this.rowTv = rowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached, and its root layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_footer, parent, false);
    // The row is attached by hand so that root stays the inflated LinearLayout. attachToParent
    // true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pl1Tv, then each line followed by its cell from pl2 to pl5, then rowTv. The
    // first null breaks out with id still naming that view, so if pl3Tv and rowTv are both
    // missing, the message names pl3Tv.
    missingId: {
      id = R.id.pl1Tv;
      AutoResizeTextView pl1Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Tv == null) {
        break missingId;
      }

      id = R.id.pl2Line;
      View pl2Line = ViewBindings.findChildViewById(rootView, id);
      if (pl2Line == null) {
        break missingId;
      }

      id = R.id.pl2Tv;
      AutoResizeTextView pl2Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl2Tv == null) {
        break missingId;
      }

      id = R.id.pl3Line;
      View pl3Line = ViewBindings.findChildViewById(rootView, id);
      if (pl3Line == null) {
        break missingId;
      }

      id = R.id.pl3Tv;
      AutoResizeTextView pl3Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl3Tv == null) {
        break missingId;
      }

      id = R.id.pl4Line;
      View pl4Line = ViewBindings.findChildViewById(rootView, id);
      if (pl4Line == null) {
        break missingId;
      }

      id = R.id.pl4Tv;
      AutoResizeTextView pl4Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl4Tv == null) {
        break missingId;
      }

      id = R.id.pl5Line;
      View pl5Line = ViewBindings.findChildViewById(rootView, id);
      if (pl5Line == null) {
        break missingId;
      }

      id = R.id.pl5Tv;
      AutoResizeTextView pl5Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl5Tv == null) {
        break missingId;
      }

      id = R.id.rowTv;
      RobotoTextView rowTv = ViewBindings.findChildViewById(rootView, id);
      if (rowTv == null) {
        break missingId;
      }

      // This line runs only when all ten lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemGameFooterBinding((LinearLayout) rootView, pl1Tv, pl2Line, pl2Tv, pl3Line,
          pl3Tv, pl4Line, pl4Tv, pl5Line, pl5Tv, rowTv);
    }
    // Resolving the id to its resource name gives a message such as "Missing required view with
    // ID: " followed by the package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
