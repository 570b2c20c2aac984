/*
 * Binds the row_tvprogram layout, whose root must be a LinearLayout, to typed fields for two text
 * views. inflate creates the root, adds it to a parent only on request, and calls bind. bind looks
 * up each view by ID and throws a NullPointerException naming the first missing one.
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

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowTvprogramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView timeTextView;

  /**
   * Only bind calls this, after both views were found, so neither field is null.
   */
  private RowTvprogramBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView nameTextView, @NonNull RobotoTextView timeTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTvprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTvprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_tvprogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTvprogramBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a failure reports the correct view.
    int id;
    missingId: {
      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      RobotoTextView timeTextView = ViewBindings.findChildViewById(rootView, R.id.timeTextView);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another view type throws ClassCastException.
      return new RowTvprogramBinding((LinearLayout) rootView, nameTextView, timeTextView);
    }
    // For example, if timeTextView is absent, the message ends with a name of the form
    // package:id/timeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
