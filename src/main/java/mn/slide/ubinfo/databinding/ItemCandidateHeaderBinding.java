/*
 * Gives typed access to the candidate-header layout, a LinearLayout root holding an expandable
 * description view, an image and two Roboto text views. Callers get an instance through one of the
 * inflate overloads, which build the view tree and hand it to bind, or by calling bind on a tree
 * they already have. bind is the only caller of the private constructor, so each instance comes
 * from a successful lookup of all four children. The children are resolved once and kept in final
 * fields, so reading them later costs no further lookups.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.ExpandableElectionTextView;

/**
 * Candidate header
 */
public final class ItemCandidateHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableElectionTextView descTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final RobotoTextView partyTv;

  private ItemCandidateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableElectionTextView descTv, @NonNull ImageView imageView,
      @NonNull RobotoTextView nameTv, @NonNull RobotoTextView partyTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.partyTv = partyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so any layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container; attaching always
    // happens through the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_candidate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidateHeaderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out past the return. If both nameTv
    // and partyTv are absent, only nameTv is reported.
    missingId: {
      id = R.id.descTv;
      ExpandableElectionTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.partyTv;
      RobotoTextView partyTv = ViewBindings.findChildViewById(rootView, id);
      if (partyTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all four children were found.
      return new ItemCandidateHeaderBinding((LinearLayout) rootView, descTv, imageView, nameTv,
          partyTv);
    }
    // For example, if nameTv is absent, id still holds R.id.nameTv and the message ends with its
    // full resource name in the package:id/nameTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
