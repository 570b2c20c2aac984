/*
 * Wraps the poll layout: a FrameLayout root and a TagGroup found under the tag_group_small id. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind. bind
 * builds the object only after the tag group is found.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.tag.TagGroup;

public final class ViewPollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.tag_group_small, so the field name follows that id rather than the class of
   * the view.
   */
  @NonNull
  public final TagGroup tagGroupSmall;

  private ViewPollBinding(@NonNull FrameLayout rootView, @NonNull TagGroup tagGroupSmall) {
    this.rootView = rootView;
    this.tagGroupSmall = tagGroupSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root lacks parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent to layout params only. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tag_group_small;
      TagGroup tagGroupSmall = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupSmall == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ViewPollBinding((FrameLayout) rootView, tagGroupSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
