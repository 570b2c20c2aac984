/*
 * Binds the list_item_search_result layout, whose LinearLayout root holds a CardView and a
 * SearchSnippet, into one object with direct field access. inflate builds the view tree and hands
 * its root to bind. bind resolves the two children by id in order and throws NullPointerException
 * naming the first id it can't find, so callers never get a partly filled binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.SearchSnippet;

public final class ListItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SearchSnippet searchResult;

  private ListItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull SearchSnippet searchResult) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent's layout params apply while the add
    // stays under the caller's control. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This line is reached only once cardView was found. If search_result is missing, id equals
      // R.id.search_result at the break, and the thrown message names it.
      id = R.id.search_result;
      SearchSnippet searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException after the
      // lookups succeed.
      return new ListItemSearchResultBinding((LinearLayout) rootView, cardView, searchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
