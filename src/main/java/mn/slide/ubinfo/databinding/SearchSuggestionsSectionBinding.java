/*
 * Wraps the search_suggestions_section layout, a RelativeLayout root, with typed fields for the
 * suggestion list and its card container. inflate creates the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. Unlike the other fields,
 * searchSuggestionsSection is not looked up by id: it is the root itself cast to RelativeLayout,
 * so it and getRoot refer to the same view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class SearchSuggestionsSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchSuggestionsSection;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final CardView suggestionsListContainer;

  private SearchSuggestionsSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchSuggestionsSection, @NonNull RecyclerView suggestionsList,
      @NonNull CardView suggestionsListContainer) {
    this.rootView = rootView;
    this.searchSuggestionsSection = searchSuggestionsSection;
    this.suggestionsList = suggestionsList;
    this.suggestionsListContainer = suggestionsListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.search_suggestions_section, parent, false);
    // addView is called on parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root itself fills this field, so no lookup or id is involved. The cast runs first, so
      // a root that is not a RelativeLayout throws ClassCastException before any child is checked.
      RelativeLayout searchSuggestionsSection = (RelativeLayout) rootView;

      // From here on, a failed lookup breaks out with id set. If both suggestions_list and
      // suggestions_list_container are missing, only suggestions_list is reported.
      id = R.id.suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.suggestions_list_container;
      CardView suggestionsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListContainer == null) {
        break missingId;
      }

      return new SearchSuggestionsSectionBinding((RelativeLayout) rootView,
          searchSuggestionsSection, suggestionsList, suggestionsListContainer);
    }
    // Only a lookup failure reaches this line, never the root cast. A missing
    // suggestions_list_container gives a message ending in id/suggestions_list_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
