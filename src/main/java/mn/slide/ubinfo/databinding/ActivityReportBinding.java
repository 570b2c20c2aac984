/*
 * Binds the report layout, whose root is a LinearLayout, to typed references for its description
 * field, report button and type spinner. inflate builds the view tree and hands it to bind, which
 * looks up each child by id in a fixed order. It returns a binding holding all three, or throws
 * naming the first id it could not find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText descEd;

  public final Button reportBtn;

  public final Spinner typeSpinner;

  private ActivityReportBinding(LinearLayout rootView, EditText descEd, Button reportBtn,
      Spinner typeSpinner) {
    this.rootView = rootView;
    this.descEd = descEd;
    this.reportBtn = reportBtn;
    this.typeSpinner = typeSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent, and attaching is done by hand. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReportBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.descEd;
      EditText descEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descEd == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      Button reportBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, descEd, reportBtn, typeSpinner);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
