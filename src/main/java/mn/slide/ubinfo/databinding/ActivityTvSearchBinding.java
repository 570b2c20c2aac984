/*
 * Binds the activity_tv_search layout, whose root is a FrameLayout, to a scrim view, a CardView
 * search panel and a LoadMoreListView of results. The inflate overloads produce the view tree and
 * pass its root to bind, which checks for all three views before it builds the object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class ActivityTvSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class that carries the scrim id.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final CardView searchPanel;

  @NonNull
  public final LoadMoreListView searchResults;

  private ActivityTvSearchBinding(@NonNull FrameLayout rootView, @NonNull View scrim,
      @NonNull CardView searchPanel, @NonNull LoadMoreListView searchResults) {
    this.rootView = rootView;
    this.scrim = scrim;
    this.searchPanel = searchPanel;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_search, parent, false);
    // The root is added only after inflating with attachToRoot false; the parent's addView places
    // it as that container's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order scrim, search_panel, search_results, and only the first missing one
    // is reported, even if later ones are also absent.
    missingId: {
      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.search_panel;
      CardView searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.search_results;
      LoadMoreListView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      return new ActivityTvSearchBinding((FrameLayout) rootView, scrim, searchPanel,
          searchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
