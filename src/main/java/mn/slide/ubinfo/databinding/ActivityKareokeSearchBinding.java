/*
 * Gives typed access to the two views of the activity_kareoke_search layout: a TextView and a
 * ListView under a LinearLayout top view. inflate builds the tree, and bind finds both children or
 * throws naming the first one missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityKareokeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * A ListView despite its name; it is bound to the recyclerview id in the layout.
   */
  @NonNull
  public final ListView recyclerview;

  private ActivityKareokeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ListView recyclerview) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKareokeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKareokeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kareoke_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKareokeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the platform's android.R rather than the app's R, so the layout must
      // give the TextView the @android:id/empty id.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      ListView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityKareokeSearchBinding((LinearLayout) rootView, empty, recyclerview);
    }
    // id holds whichever lookup broke out. With both views missing it is the empty id, since that
    // one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
