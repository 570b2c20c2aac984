/*
 * Gives typed access to the footer_feedback layout: a LinearLayout root containing a single
 * Roboto-styled text view with id material_drawer_name. Both inflate overloads route the new root
 * through bind. bind throws a NullPointerException with that id's resource name if the text view
 * is not among the root's children.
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

public final class FooterFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView materialDrawerName;

  private FooterFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView materialDrawerName) {
    this.rootView = rootView;
    this.materialDrawerName = materialDrawerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attaching leaves the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached during inflation. The explicit addView follows only
    // when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means any break reports material_drawer_name.
    missingId: {
      id = R.id.material_drawer_name;
      RobotoTextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FooterFeedbackBinding((LinearLayout) rootView, materialDrawerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
