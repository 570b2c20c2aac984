/*
 * Binds item_report, whose root is a CardView containing one RobotoTextView with the id
 * titleTextView; bind finds that view by id and returns a binding, or throws a
 * NullPointerException naming the id when it is missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView titleTextView;

  /**
   * Private; bind has already found titleTextView before calling it, so no checks happen here.
   */
  private ItemReportBinding(@NonNull CardView rootView, @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the card itself, which bind needs in order to cast
    // it to CardView.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a CardView.
      return new ItemReportBinding((CardView) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the lookup failed, with id still holding R.id.titleTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
