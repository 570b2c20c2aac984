/*
 * Binds item_recylerview, a CardView root holding one RecyclerView found by the id listView;
 * inflate builds the tree, and bind returns the binding or throws a NullPointerException naming
 * that id when the list is absent.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ItemRecylerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the reference to the list is held here; this class sets no adapter or layout manager on
   * it, so the caller supplies those.
   */
  @NonNull
  public final RecyclerView listView;

  private ItemRecylerviewBinding(@NonNull CardView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and keeps attachToRoot false, so root is the card
    // rather than parent.
    View root = inflater.inflate(R.layout.item_recylerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecylerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.listView;
      // Null when no view under rootView has R.id.listView, which takes the break path; a view of
      // another type with that id throws ClassCastException here instead.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ItemRecylerviewBinding((CardView) rootView, listView);
    }
    // Converts the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
