/*
 * Binds the fun_joke_item card layout to typed fields: inflate builds the tree under an optional
 * parent and passes the root to bind, which finds the share icon and the RobotoTextView by id.
 * Lookups run in a fixed order and stop at the first view not found, which is reported by its
 * resource name.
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

public final class FunJokeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final RobotoTextView onigooTextView;

  private FunJokeItemBinding(@NonNull CardView rootView, @NonNull ImageView icShare,
      @NonNull RobotoTextView onigooTextView) {
    this.rootView = rootView;
    this.icShare = icShare;
    this.onigooTextView = onigooTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunJokeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunJokeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_joke_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunJokeItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      // The cast to RobotoTextView comes from the generic return of findChildViewById, so a view
      // with this id but of another type fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.onigooTextView;
      RobotoTextView onigooTextView = ViewBindings.findChildViewById(rootView, id);
      if (onigooTextView == null) {
        break missingId;
      }

      // rootView must itself be a CardView; the cast fails otherwise, and only after both children
      // have been found.
      return new FunJokeItemBinding((CardView) rootView, icShare, onigooTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
