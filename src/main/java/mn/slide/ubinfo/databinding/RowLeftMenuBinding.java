/*
 * Gives typed access to the views of a side menu row: icon, name, switch, logo, separator line and
 * item container. Both inflate overloads create the layout and pass its root to bind, which checks
 * every required child and builds the binding. The row's root is exposed twice, through getRoot
 * and through the public mainView field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_left_menu layout.
 */
public final class RowLeftMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemView;

  public final View lineView;

  /**
   * Not looked up by ID: bind sets it to the root cast to LinearLayout, so mainView and getRoot()
   * are the same view.
   */
  public final LinearLayout mainView;

  public final ImageView materialDrawerIcon;

  public final RobotoTextView materialDrawerName;

  public final SwitchCompat materialDrawerSwitch;

  public final ImageView slideLogoView;

  private RowLeftMenuBinding(LinearLayout rootView, LinearLayout itemView, View lineView,
      LinearLayout mainView, ImageView materialDrawerIcon, RobotoTextView materialDrawerName,
      SwitchCompat materialDrawerSwitch, ImageView slideLogoView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.lineView = lineView;
    this.mainView = mainView;
    this.materialDrawerIcon = materialDrawerIcon;
    this.materialDrawerName = materialDrawerName;
    this.materialDrawerSwitch = materialDrawerSwitch;
    this.slideLogoView = slideLogoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowLeftMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLeftMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters; attaching below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowLeftMenuBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This cast sits between the lineView and icon lookups, so a root that is not a LinearLayout
      // throws ClassCastException before the drawer icon, name, switch and logo are checked.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.material_drawer_icon;
      ImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerIcon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      RobotoTextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      id = R.id.material_drawer_switch;
      // Typed as SwitchCompat, so the view with this ID must be that class or a subclass, or the
      // assignment fails with ClassCastException.
      SwitchCompat materialDrawerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerSwitch == null) {
        break missingId;
      }

      id = R.id.slideLogoView;
      ImageView slideLogoView = ViewBindings.findChildViewById(rootView, id);
      if (slideLogoView == null) {
        break missingId;
      }

      return new RowLeftMenuBinding((LinearLayout) rootView, itemView, lineView, mainView,
          materialDrawerIcon, materialDrawerName, materialDrawerSwitch, slideLogoView);
    }
    // id holds the last ID tried, which is the missing one, since every successful lookup goes on
    // to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
