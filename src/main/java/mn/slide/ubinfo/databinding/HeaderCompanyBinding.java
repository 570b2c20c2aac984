/*
 * Binds the header_company layout, a LinearLayout holding two MaterialSpinner views. inflate
 * builds the tree and bind looks up childSpinner then parentSpinner by id, casting the root to
 * LinearLayout. Both spinners are required; the first one missing aborts with a
 * NullPointerException naming its id.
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

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;

public final class HeaderCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSpinner childSpinner;

  @NonNull
  public final MaterialSpinner parentSpinner;

  private HeaderCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSpinner childSpinner, @NonNull MaterialSpinner parentSpinner) {
    this.rootView = rootView;
    this.childSpinner = childSpinner;
    this.parentSpinner = parentSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand gives one path for both attach
    // modes, with bind always running on the same root view.
    View root = inflater.inflate(R.layout.header_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCompanyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      // childSpinner is looked up before parentSpinner, so if both are absent the error names
      // childSpinner.
      id = R.id.childSpinner;
      MaterialSpinner childSpinner = ViewBindings.findChildViewById(rootView, id);
      if (childSpinner == null) {
        break missingId;
      }

      id = R.id.parentSpinner;
      MaterialSpinner parentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parentSpinner == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of the wrong type
      // that also lacks a spinner reports the missing id instead.
      return new HeaderCompanyBinding((LinearLayout) rootView, childSpinner, parentSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
