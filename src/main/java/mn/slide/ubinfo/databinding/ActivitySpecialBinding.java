/*
 * Wraps the activity_special layout so its LinearLayout root and five required children can be
 * reached as typed fields: a button, two text views and two ProductListView_ lists. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each child by ID and builds the
 * holder through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so a holder always reflects the tree it was bound
 * to.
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

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.advertisement.adapter.ProductListView_;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton doneBtn;

  @NonNull
  public final RobotoTextView highLightTv;

  @NonNull
  public final ProductListView_ highLightView;

  @NonNull
  public final RobotoTextView specialTv;

  @NonNull
  public final ProductListView_ specialView;

  private ActivitySpecialBinding(@NonNull LinearLayout rootView, @NonNull RobotoButton doneBtn,
      @NonNull RobotoTextView highLightTv, @NonNull ProductListView_ highLightView,
      @NonNull RobotoTextView specialTv, @NonNull ProductListView_ specialView) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.highLightTv = highLightTv;
    this.highLightView = highLightView;
    this.specialTv = specialTv;
    this.specialView = specialView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the check below does the attaching. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.doneBtn;
      RobotoButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.highLightTv;
      RobotoTextView highLightTv = ViewBindings.findChildViewById(rootView, id);
      if (highLightTv == null) {
        break missingId;
      }

      id = R.id.highLightView;
      ProductListView_ highLightView = ViewBindings.findChildViewById(rootView, id);
      if (highLightView == null) {
        break missingId;
      }

      id = R.id.specialTv;
      RobotoTextView specialTv = ViewBindings.findChildViewById(rootView, id);
      if (specialTv == null) {
        break missingId;
      }

      id = R.id.specialView;
      ProductListView_ specialView = ViewBindings.findChildViewById(rootView, id);
      if (specialView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySpecialBinding((LinearLayout) rootView, doneBtn, highLightTv,
          highLightView, specialTv, specialView);
    }
    // The break leaves id at the lookup that failed. For example, if doneBtn is found but
    // highLightTv is not, id is R.id.highLightTv, and the message names it in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
