/*
 * Gives typed access to the fragment_uzver layout: a FrameLayout root holding a RobotoTextView and
 * a ListView. Both inflate methods end in bind. bind finds the two children in order, empty first,
 * then listView. It throws with the first missing ID, so it never returns a binding with a null
 * field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class FragmentUzverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RobotoTextView from the robototextview library, found by the platform ID android.R.id.empty
   * rather than by an app ID.
   */
  @NonNull
  public final RobotoTextView empty;

  @NonNull
  public final ListView listView;

  private FragmentUzverBinding(@NonNull FrameLayout rootView, @NonNull RobotoTextView empty,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.empty = empty;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUzverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUzverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent. The addView call below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uzver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUzverBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    missingId: {
      id = android.R.id.empty;
      RobotoTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException after both
      // lookups have passed.
      return new FragmentUzverBinding((FrameLayout) rootView, empty, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
