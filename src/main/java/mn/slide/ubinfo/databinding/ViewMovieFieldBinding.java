/*
 * Wraps a movie-field row: a LinearLayout root holding a label text view and a value text view,
 * both RobotoTextView. The inflate overloads create the row, optionally add it to a parent, and
 * hand it to bind. bind looks up the label first, then the value, and builds the binding only when
 * both are found.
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

public final class ViewMovieFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView labelTextView;

  @NonNull
  public final RobotoTextView valueTextView;

  /**
   * Private, so every instance comes from bind with both text views already resolved.
   */
  private ViewMovieFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView labelTextView, @NonNull RobotoTextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovieFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the row without parent layout params and
    // outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMovieFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent, if given, only shapes the layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_movie_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMovieFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run label then value. If labelTextView is found but valueTextView is not, id
    // ends at R.id.valueTextView, and the exception carries that resource name.
    missingId: {
      id = R.id.labelTextView;
      RobotoTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      RobotoTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a root of another type.
      return new ViewMovieFieldBinding((LinearLayout) rootView, labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
