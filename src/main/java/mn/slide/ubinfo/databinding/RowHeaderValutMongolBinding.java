/*
 * Gives typed access to the two text views of a header row variant that has only a date and one
 * more text field. Both inflate overloads build the layout and pass its root to bind, which checks
 * both children before creating the binding.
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
 * A view binding object for the R.layout.row_header_valut_mongol layout.
 */
public final class RowHeaderValutMongolBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RobotoTextView dateTextView;

  public final RobotoTextView zarahTextView;

  private RowHeaderValutMongolBinding(RelativeLayout rootView, RobotoTextView dateTextView,
      RobotoTextView zarahTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.zarahTextView = zarahTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowHeaderValutMongolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHeaderValutMongolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only lends layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_header_valut_mongol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHeaderValutMongolBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // dateTextView is checked before zarahTextView, so if both are missing the message names
    // dateTextView.
    missingId: {
      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.zarahTextView;
      RobotoTextView zarahTextView = ViewBindings.findChildViewById(rootView, id);
      if (zarahTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since this cast throws ClassCastException otherwise,
      // after both lookups succeed.
      return new RowHeaderValutMongolBinding((RelativeLayout) rootView, dateTextView,
          zarahTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
