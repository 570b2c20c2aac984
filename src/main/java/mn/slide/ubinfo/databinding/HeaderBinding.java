/*
 * Exposes the header layout, a Toolbar holding a main and a sub text view. inflate creates it,
 * bind finds the two RobotoTextViews by id in that order and reuses the root as the toolbar field.
 * A missing text view ends binding with a NullPointerException naming the id that failed.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RobotoTextView headerMainTxt;

  @NonNull
  public final RobotoTextView headerSubTxt;

  @NonNull
  public final Toolbar toolbar;

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull RobotoTextView headerMainTxt,
      @NonNull RobotoTextView headerSubTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerMainTxt = headerMainTxt;
    this.headerSubTxt = headerSubTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is left to addView so it
    // happens only on request.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    missingId: {
      id = R.id.headerMainTxt;
      RobotoTextView headerMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTxt == null) {
        break missingId;
      }

      id = R.id.headerSubTxt;
      RobotoTextView headerSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTxt == null) {
        break missingId;
      }

      // The toolbar is the root, not a child, so it needs no lookup and cannot be missing; the
      // cast requires the layout root to be a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderBinding((Toolbar) rootView, headerMainTxt, headerSubTxt, toolbar);
    }
    // id here is whichever of headerMainTxt or headerSubTxt was being checked when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
