/*
 * Wraps the fragment_movie layout with typed fields for its Spinner, its StickyListHeadersListView
 * and its RobotoTextView. inflate turns R.layout.fragment_movie into a view tree and delegates to
 * bind, which resolves the three ids beneath the FrameLayout root and builds the binding. Any
 * missing one ends in a NullPointerException that carries its resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner cinemaSpinner;

  @NonNull
  public final StickyListHeadersListView listView;

  @NonNull
  public final RobotoTextView movieNameTextView;

  /**
   * Stores its arguments unchecked; bind null-checks each of them before calling it.
   */
  private FragmentMovieBinding(@NonNull FrameLayout rootView, @NonNull Spinner cinemaSpinner,
      @NonNull StickyListHeadersListView listView,
      @NonNull RobotoTextView movieNameTextView) {
    this.rootView = rootView;
    this.cinemaSpinner = cinemaSpinner;
    this.listView = listView;
    this.movieNameTextView = movieNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root pick up layout params that match that
    // container; when parent is null it gets none.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The checks run cinemaSpinner, then listView, then movieNameTextView. id holds whichever was
    // tried last, which after a break is the one absent.
    missingId: {
      id = R.id.cinemaSpinner;
      Spinner cinemaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cinemaSpinner == null) {
        break missingId;
      }

      id = R.id.listView;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.movieNameTextView;
      RobotoTextView movieNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieNameTextView == null) {
        break missingId;
      }

      return new FragmentMovieBinding((FrameLayout) rootView, cinemaSpinner, listView,
          movieNameTextView);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/listView, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
