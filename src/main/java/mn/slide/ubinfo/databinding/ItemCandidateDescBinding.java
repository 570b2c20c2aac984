/*
 * Binds the item_candidate_desc layout, a LinearLayout root, to an ExpandableTextView and a
 * LinearLayout named loadComment. inflate creates the views and calls bind, which looks up descTv
 * and then loadComment by ID. bind throws a NullPointerException naming the first one absent, so a
 * returned binding always holds both views.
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
import mn.slide.ubinfo.view.ExpandableTextView;

public final class ItemCandidateDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup to this ExpandableTextView type, so a plain view under the descTv ID
   * fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final ExpandableTextView descTv;

  @NonNull
  public final LinearLayout loadComment;

  private ItemCandidateDescBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView descTv, @NonNull LinearLayout loadComment) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.loadComment = loadComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_candidate_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidateDescBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failure it holds the absent ID.
    int id;
    // Either null lookup breaks to the throw below; the return is reached only when both are
    // found.
    missingId: {
      id = R.id.descTv;
      ExpandableTextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.loadComment;
      LinearLayout loadComment = ViewBindings.findChildViewById(rootView, R.id.loadComment);
      if (loadComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCandidateDescBinding((LinearLayout) rootView, descTv, loadComment);
    }
    // Example: if loadComment is absent, the message ends with id/loadComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
