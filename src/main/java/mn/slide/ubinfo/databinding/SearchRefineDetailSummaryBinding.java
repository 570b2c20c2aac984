/*
 * Wraps the search_refine_detail_summary layout, a RelativeLayout root, and exposes three child
 * views as typed fields. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and passes the new root to bind. bind resolves each child in order and either builds the
 * holder or throws naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class SearchRefineDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearFilter;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowValue;

  private SearchRefineDetailSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearFilter, @NonNull TextView rowTitle, @NonNull TextView rowValue) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.rowTitle = rowTitle;
    this.rowValue = rowValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRefineDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRefineDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The result is the
    // layout's own root.
    View root = inflater.inflate(R.layout.search_refine_detail_summary, parent, false);
    // addView is called on parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRefineDetailSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the failing resource. The constant for
    // clearFilter is camelCase while the other two are snake_case, and each must match its layout
    // id exactly.
    missingId: {
      id = R.id.clearFilter;
      ImageView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_value;
      TextView rowValue = ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all three lookups succeed.
      return new SearchRefineDetailSummaryBinding((RelativeLayout) rootView, clearFilter, rowTitle,
          rowValue);
    }
    // Only a break reaches this line. A missing row_value, for example, gives a message ending in
    // id/row_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
