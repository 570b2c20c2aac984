/*
 * Wraps the feed_new_stories_button layout, whose root is a single ImageView with no children to
 * look up. inflate builds the layout and optionally attaches it, and bind only checks for null and
 * casts the root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class FeedNewStoriesButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FeedNewStoriesButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNewStoriesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNewStoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feed_new_stories_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNewStoriesButtonBinding bind(@NonNull View rootView) {
    // Because there are no child ids to resolve, this null check is the only validation. The cast
    // that follows throws ClassCastException if the view is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedNewStoriesButtonBinding((ImageView) rootView);
  }
}
