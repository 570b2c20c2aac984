/*
 * Binds the horo_scope_widget layout, a FrameLayout root holding a StackView and a TextView, to
 * typed fields. The inflate methods and callers that already hold a view all reach bind. bind
 * finds the two children in order and throws, naming the first ID it cannot find, before any
 * instance exists.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.StackView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class HoroScopeWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView separate from the StackView, found under its own ID; bind requires both to exist.
   */
  @NonNull
  public final TextView stackWidgetEmptyView;

  @NonNull
  public final StackView stackWidgetView;

  private HoroScopeWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stackWidgetEmptyView, @NonNull StackView stackWidgetView) {
    this.rootView = rootView;
    this.stackWidgetEmptyView = stackWidgetEmptyView;
    this.stackWidgetView = stackWidgetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoroScopeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoroScopeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.horo_scope_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoroScopeWidgetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checked before stackWidgetView, so when both are missing the error names
      // stackWidgetEmptyView.
      id = R.id.stackWidgetEmptyView;
      TextView stackWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (stackWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.stackWidgetView;
      StackView stackWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (stackWidgetView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type
      // containing both IDs fails here with ClassCastException.
      return new HoroScopeWidgetBinding((FrameLayout) rootView, stackWidgetEmptyView,
          stackWidgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
