/*
 * Wraps a movie showtime row: a LinearLayout root with a RobotoTextView for the cinema name and a
 * TagView for the timetable. Each inflate overload inflates the layout, optionally adds it to a
 * parent, and calls bind. bind resolves both children in order and reports the first one that is
 * missing.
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
import mn.slide.ubinfo.view.tag.TagView;

public final class ViewMovieTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView cinemaNameTextView;

  @NonNull
  public final TagView timeTableView;

  /**
   * Only reachable through bind, so both fields hold views already found under the root.
   */
  private ViewMovieTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView cinemaNameTextView, @NonNull TagView timeTableView) {
    this.rootView = rootView;
    this.cinemaNameTextView = cinemaNameTextView;
    this.timeTableView = timeTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovieTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false: the row gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMovieTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by inflate. That call throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_movie_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMovieTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // cinemaNameTextView is looked up first. If it is missing, id stays R.id.cinemaNameTextView
    // and timeTableView is never searched for.
    missingId: {
      id = R.id.cinemaNameTextView;
      RobotoTextView cinemaNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinemaNameTextView == null) {
        break missingId;
      }

      id = R.id.timeTableView;
      TagView timeTableView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind gets any other view
      // type.
      return new ViewMovieTimeBinding((LinearLayout) rootView, cinemaNameTextView, timeTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
