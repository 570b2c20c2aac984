/*
 * Binds the saved-news layout to its list and empty-state text view. bind looks up both by id, the
 * empty view first, and throws a NullPointerException naming whichever is missing first.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivitySavedNewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RobotoTextView empty;

  public final ListView listView;

  private ActivitySavedNewsBinding(LinearLayout rootView, RobotoTextView empty, ListView listView) {
    this.rootView = rootView;
    this.empty = empty;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySavedNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySavedNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_saved_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySavedNewsBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      // This id comes from the platform's android.R rather than the app's R, so a missing view is
      // reported under the android package name.
      id = android.R.id.empty;
      // A view with this id that is not a RobotoTextView fails the cast with ClassCastException
      // instead of reaching the missing-view message.
      RobotoTextView empty = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivitySavedNewsBinding((LinearLayout) rootView, empty, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
