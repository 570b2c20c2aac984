/*
 * Gives typed access to the views of a header row holding a date, two more text fields and a
 * divider. Both inflate overloads create the layout and hand its root to bind. bind requires all
 * four children and a RelativeLayout root before building the binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_header_valut layout.
 */
public final class RowHeaderValutBinding implements ViewBinding {
  /**
   * Set by casting the root in bind, so a layout whose top element is not a RelativeLayout fails
   * there with ClassCastException, after all four lookups pass.
   */
  private final RelativeLayout rootView;

  public final RobotoTextView awahTextView;

  public final RobotoTextView dateTextView;

  public final View divider;

  public final RobotoTextView zarahTextView;

  private RowHeaderValutBinding(RelativeLayout rootView, RobotoTextView awahTextView,
      RobotoTextView dateTextView, View divider, RobotoTextView zarahTextView) {
    this.rootView = rootView;
    this.awahTextView = awahTextView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.zarahTextView = zarahTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowHeaderValutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHeaderValutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_header_valut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHeaderValutBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Checks run in the order awahTextView, dateTextView, divider, zarahTextView, and the first
    // missing one ends the block and is the one named; with no divider, divider is reported even
    // if zarahTextView is absent too.
    missingId: {
      id = R.id.awahTextView;
      RobotoTextView awahTextView = ViewBindings.findChildViewById(rootView, id);
      if (awahTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zarahTextView;
      RobotoTextView zarahTextView = ViewBindings.findChildViewById(rootView, id);
      if (zarahTextView == null) {
        break missingId;
      }

      return new RowHeaderValutBinding((RelativeLayout) rootView, awahTextView, dateTextView,
          divider, zarahTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
