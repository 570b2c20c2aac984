/*
 * Binds the tab_taxi layout: a LinearLayout root containing an ImageView and a RobotoTextView.
 * inflate creates the view tree and calls bind, which finds both children by id, in order, and
 * either returns a binding holding them or throws a NullPointerException naming the first id it
 * did not find.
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

public final class TabTaxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  private TabTaxiBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImageView,
      @NonNull RobotoTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout itself, which bind requires.
    // Attaching to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTaxiBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Exiting this block by break means a lookup returned null and id names that view; success
    // returns from inside the block.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      // Only checked after the image view is found; if both are absent the error cites
      // categoryImageView.
      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new TabTaxiBinding((LinearLayout) rootView, categoryImageView, categoryTextView);
    }
    // The id's full resource name is added to the message; the LinearLayout cast happens only on
    // the success path, after both lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
