/*
 * Gives typed access to the name and value text views of a component row whose layout is inflated
 * straight into a given parent. inflate adds the layout's views to the parent and then binds
 * against the parent itself, so the parent becomes the binding's root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_component layout.
 */
public final class RowComponentBinding implements ViewBinding {
  private final View rootView;

  public final TextView componentName;

  public final TextView componentValue;

  private RowComponentBinding(View rootView, TextView componentName, TextView componentValue) {
    this.rootView = rootView;
    this.componentName = componentName;
    this.componentValue = componentValue;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are added into it, so a null parent is
   * rejected before inflating.
   */
  public static RowComponentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.row_component, parent);
    // The inflated views now sit inside parent, so the lookups search the parent and getRoot later
    // returns it.
    return bind(parent);
  }

  public static RowComponentBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.componentName;
      TextView componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      id = R.id.componentValue;
      TextView componentValue = ViewBindings.findChildViewById(rootView, id);
      if (componentValue == null) {
        break missingId;
      }

      return new RowComponentBinding(rootView, componentName, componentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
