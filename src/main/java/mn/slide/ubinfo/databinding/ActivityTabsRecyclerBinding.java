/*
 * Wraps the activity_tabs_recycler layout, which has the same four IDs as the tabs layout but
 * binds bottomBar as a RecyclerView instead of a tab strip. inflate builds the tree and passes it
 * to bind. bind resolves bottomBar, divider, sendButton and viewPager in that order. It constructs
 * the holder only when all four exist; otherwise it throws with the missing ID's resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.R;

public final class ActivityTabsRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomBar;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTabsRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomBar, @NonNull ImageView divider,
      @NonNull FloatingActionButton sendButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.sendButton = sendButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. Attaching waits for the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabs_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomBar;
      RecyclerView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTabsRecyclerBinding((LinearLayout) rootView, bottomBar, divider,
          sendButton, viewPager);
    }
    // If bottomBar is present but divider is missing, the block exits with id at R.id.divider and
    // the message names id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
