/*
 * Binds the item_movie layout: a CardView root with an age text, a movie image and a movie name
 * text. inflate builds the tree and passes its root to bind. bind resolves the three children by
 * ID, in the order age, image, name. It either returns a binding holding all three or throws a
 * NullPointerException naming the first ID it did not find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView ageTextView;

  @NonNull
  public final ImageView movieImageView;

  @NonNull
  public final RobotoTextView movieNameTextView;

  private ItemMovieBinding(@NonNull CardView rootView, @NonNull RobotoTextView ageTextView,
      @NonNull ImageView movieImageView, @NonNull RobotoTextView movieNameTextView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.movieImageView = movieImageView;
    this.movieNameTextView = movieNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the item root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure path can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.ageTextView;
      RobotoTextView ageTextView = ViewBindings.findChildViewById(rootView, R.id.ageTextView);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.movieImageView;
      ImageView movieImageView = ViewBindings.findChildViewById(rootView, R.id.movieImageView);
      if (movieImageView == null) {
        break missingId;
      }

      id = R.id.movieNameTextView;
      RobotoTextView movieNameTextView = ViewBindings.findChildViewById(rootView, R.id.movieNameTextView);
      if (movieNameTextView == null) {
        break missingId;
      }

      // The cast requires the root of item_movie to be a CardView.
      return new ItemMovieBinding((CardView) rootView, ageTextView, movieImageView, movieNameTextView);
    }
    // Turns the failing ID into its resource name, for example one ending in id/movieImageView,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
