/*
 * Binds the activity_rate_org layout, whose LinearLayout root must contain one
 * StickyListHeadersListView with id listView. inflate creates the tree and passes its root to
 * bind, which finds that list or throws an exception naming the missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityRateOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView listView;

  private ActivityRateOrgBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rate_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateOrgBinding bind(@NonNull View rootView) {
    // With a single lookup, the exception path can only ever report listView.
    int id;
    missingId: {
      id = R.id.listView;
      StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRateOrgBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
