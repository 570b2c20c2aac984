/*
 * Binds the item_area_header layout, a RelativeLayout root, to two text views holding a name and a
 * description. inflate creates the views and passes the root to bind. bind looks up descTextView
 * first and then nameTextView. It throws a NullPointerException naming the first one absent, so a
 * returned binding always has both fields set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemAreaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final RobotoTextView nameTextView;

  private ItemAreaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView descTextView, @NonNull RobotoTextView nameTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_area_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a failed lookup it still names the absent view.
    int id;
    // Either null lookup breaks to the throw below; the return is reached only with both views
    // found.
    missingId: {
      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, R.id.descTextView);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemAreaHeaderBinding((RelativeLayout) rootView, descTextView, nameTextView);
    }
    // Example: if only nameTextView is absent, the message ends with id/nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
