/*
 * Gives typed access to the fragment_zuudnii_tailal layout: a LinearLayout root holding a
 * RecyclerView and a Spinner. Both inflate methods end in bind. bind looks up listView and then
 * spinnerNav, throwing with the first missing ID. A returned binding therefore has both fields
 * set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentZuudniiTailalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RecyclerView, not ListView, even though its field name and its ID, R.id.listView, say
   * list view.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Spinner spinnerNav;

  private FragmentZuudniiTailalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull Spinner spinnerNav) {
    this.rootView = rootView;
    this.listView = listView;
    this.spinnerNav = spinnerNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZuudniiTailalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZuudniiTailalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent. The addView call requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zuudnii_tailal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZuudniiTailalBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The layout ID is spinner_nav; only the field uses camel case. A missing spinner is
      // reported with a name ending in id/spinner_nav.
      id = R.id.spinner_nav;
      Spinner spinnerNav = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNav == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new FragmentZuudniiTailalBinding((LinearLayout) rootView, listView, spinnerNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
