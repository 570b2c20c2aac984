/*
 * Binds the item_sub_profile layout to a small typed holder. The root must be a LinearLayout. It
 * is exposed both through getRoot and as cardView, and nameTv is the only child found by id.
 * inflate builds the view tree and calls bind, which throws NullPointerException naming nameTv's
 * id if that child is absent.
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

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemSubProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a LinearLayout, and it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RobotoTextView nameTv;

  private ItemSubProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull RobotoTextView nameTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned view is the layout's own root.
    // It is added to the parent afterwards only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sub_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup, so it cannot fail by being missing. It throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Both constructor arguments receive the root, so cardView and getRoot return the same view.
      return new ItemSubProfileBinding((LinearLayout) rootView, cardView, nameTv);
    }
    // Only reached when nameTv is absent, so id always holds R.id.nameTv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
