/*
 * Gives typed access to the views of the taxi-call row, so callers don't repeat ID lookups. Both
 * inflate overloads create the layout and pass its root to bind. bind checks each required child
 * in turn and only then builds the binding, and it also works on a row inflated elsewhere.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_call_taxi layout.
 */
public final class RowCallTaxiBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so the layout's top element must be one.
   */
  private final CardView rootView;

  public final RobotoTextView companyTv;

  public final ImageView leftIv;

  public final ImageView moreIv;

  public final RobotoTextView phone1Tv;

  private RowCallTaxiBinding(CardView rootView, RobotoTextView companyTv, ImageView leftIv,
      ImageView moreIv, RobotoTextView phone1Tv) {
    this.rootView = rootView;
    this.companyTv = companyTv;
    this.leftIv = leftIv;
    this.moreIv = moreIv;
    this.phone1Tv = phone1Tv;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowCallTaxiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowCallTaxiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false still lets the parent's layout parameters apply, while attaching
    // is done by hand below; parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_call_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCallTaxiBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, and the first null breaks out of this block, so the exception
    // names the earliest missing view; for example, a row lacking leftIv reports that ID even if
    // phone1Tv is also absent.
    missingId: {
      id = R.id.companyTv;
      RobotoTextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.phone1Tv;
      RobotoTextView phone1Tv = ViewBindings.findChildViewById(rootView, id);
      if (phone1Tv == null) {
        break missingId;
      }

      return new RowCallTaxiBinding((CardView) rootView, companyTv, leftIv, moreIv, phone1Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
