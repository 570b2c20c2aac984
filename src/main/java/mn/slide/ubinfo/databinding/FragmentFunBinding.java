/*
 * Inflates fragment_fun and binds its load-more list and the main_swipe refresh layout under a
 * FrameLayout root. bind looks up the list before the swipe layout, so when both are absent the
 * error names listView. Callers get a NullPointerException rather than a half-filled binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class FragmentFunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreListView listView;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  private FragmentFunBinding(@NonNull FrameLayout rootView, @NonNull LoadMoreListView listView,
      @NonNull SwipeRefreshLayout mainSwipe) {
    this.rootView = rootView;
    this.listView = listView;
    this.mainSwipe = mainSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared throw after the block reports exactly the
    // view whose lookup returned null.
    missingId: {
      id = R.id.listView;
      // findChildViewById is generic, so a view with this ID but of another class passes no type
      // check there. It fails with ClassCastException at this assignment instead.
      LoadMoreListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_swipe;
      SwipeRefreshLayout mainSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipe == null) {
        break missingId;
      }

      // Returning inside the block skips the error path; reaching the code after the block means
      // some lookup broke out.
      return new FragmentFunBinding((FrameLayout) rootView, listView, mainSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
