/*
 * Inflates the fragment_explore_add layout and binds its single RecyclerView, kept in listView,
 * under a FrameLayout root. With just one required child, bind checks it with a single if rather
 * than a shared error block.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentExploreAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private FragmentExploreAddBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView only when asked means the parent
    // contributes layout params either way but gains the child only on request.
    View root = inflater.inflate(R.layout.fragment_explore_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreAddBinding bind(@NonNull View rootView) {
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; a layout with a different root type fails this cast with
    // ClassCastException.
    return new FragmentExploreAddBinding((FrameLayout) rootView, listView);
  }
}
