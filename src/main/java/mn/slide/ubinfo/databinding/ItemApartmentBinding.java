/*
 * Binds the item_apartment layout, a RelativeLayout root, to a header text view and a
 * RecyclerView. inflate creates the views and passes the root to bind, which looks up
 * commentHeader and then recyclerView by ID. If either is absent, bind throws naming that ID, so a
 * returned binding always holds both views.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemApartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView commentHeader;

  /**
   * bind sets no adapter or layout manager on this list; a caller has to supply them before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemApartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView commentHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commentHeader = commentHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress so a missing view can be named.
    int id;
    // A null result from either lookup breaks out of this block to the throw; both must be found
    // to reach the return.
    missingId: {
      id = R.id.commentHeader;
      RobotoTextView commentHeader = ViewBindings.findChildViewById(rootView, R.id.commentHeader);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemApartmentBinding((RelativeLayout) rootView, commentHeader, recyclerView);
    }
    // The message carries the full resource name of the absent ID, for example one ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
