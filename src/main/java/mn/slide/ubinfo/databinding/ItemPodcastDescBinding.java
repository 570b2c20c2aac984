/*
 * Binds the single expandable description view of the podcast description layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds descTv by id and throws naming it
 * if it is absent.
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

@SuppressWarnings({"all", "unchecked", "cast", "NullableProblems"})
public final class ItemPodcastDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView descTv;

  private ItemPodcastDescBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView descTv) {
    this.rootView = rootView;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_podcast_desc, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastDescBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      id = R.id.descTv;
      ExpandableTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ItemPodcastDescBinding((LinearLayout) rootView, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
