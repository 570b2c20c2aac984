/*
 * Turns the activity_podcast_search layout into typed view references: inflate builds the view
 * tree and hands it to bind, which finds the player container and the RecyclerView by ID and keeps
 * them with the LinearLayout root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.MiniFrameLayout;

public final class ActivityPodcastSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MiniFrameLayout playerFragment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private ActivityPodcastSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MiniFrameLayout playerFragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.playerFragment = playerFragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it yet, and when attachToParent is true parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_podcast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view; if playerFragment is found but recyclerView is not, the message names
    // R.id.recyclerView.
    missingId: {
      id = R.id.playerFragment;
      MiniFrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPodcastSearchBinding((LinearLayout) rootView, playerFragment, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
