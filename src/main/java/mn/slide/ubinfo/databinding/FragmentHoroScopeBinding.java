/*
 * Inflates fragment_horo_scope and binds two RobotoTextView labels and a RecyclerView, plus the
 * RelativeLayout root, which is also exposed as scrollView. bind resolves dateTextView, mainText
 * and recyclerView in that order. It throws a NullPointerException naming the first absent ID, so
 * no partly bound instance is returned.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class FragmentHoroScopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final RobotoTextView mainText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, typed RelativeLayout.
   */
  @NonNull
  public final RelativeLayout scrollView;

  private FragmentHoroScopeBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView dateTextView, @NonNull RobotoTextView mainText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout scrollView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.mainText = mainText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView attaches only when attachToParent is true, and the
    // parent's layout params apply either way.
    View root = inflater.inflate(R.layout.fragment_horo_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroScopeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, with dateTextView present and mainText missing,
    // the break leaves id as R.id.mainText for the error message.
    missingId: {
      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.mainText;
      RobotoTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assigned only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      return new FragmentHoroScopeBinding((RelativeLayout) rootView, dateTextView, mainText,
          recyclerView, scrollView);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the exception
    // identifies the layout view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
