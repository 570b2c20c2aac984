/*
 * Binds the expandable_election layout, whose top-level tag is a merge. Its children are inflated
 * straight into a caller-supplied parent, and the binding's root is that parent. inflate adds the
 * children to parent and then calls bind on parent. bind looks up two texts and two images in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

/** A view binding representing a {@code <merge>} tag, which may not be used directly. */
public final class ExpandableElectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView moreIv;

  private ExpandableElectionBinding(@NonNull View rootView, @NonNull TextView expandCollapse,
      @NonNull TextView expandableText, @NonNull ImageView imageView, @NonNull ImageView moreIv) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.imageView = imageView;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableElectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children directly to parent, because a merge
    // layout has no root view of its own.
    inflater.inflate(R.layout.expandable_election, parent);
    // Binding to parent makes getRoot() return the caller's container, not a view created by this
    // layout.
    return bind(parent);
  }

  @NonNull
  public static ExpandableElectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order expand_collapse, expandable_text, imageView, moreIv. id names the
    // first one missing when the block is broken out of.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      return new ExpandableElectionBinding(rootView, expandCollapse, expandableText, imageView,
          moreIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
