/*
 * Binds R.layout.fragment_place_list, whose root is a FrameLayout, to seven typed fields. inflate
 * creates the view tree and calls bind. bind looks up six plain views by id plus one included
 * view, newsFeedBtn, which it hands to FeedNewStoriesButtonBinding.bind, so that field exposes a
 * nested binding instead of a raw View. Lookups stop at the first missing id and end in a
 * NullPointerException that names it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class FragmentPlaceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView categoryChoiceTv;

  @NonNull
  public final GridView categoryRecycler;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final LoadMoreListView listView;

  /**
   * A nested binding, not a view; the included layout's own children are reached through it.
   */
  @NonNull
  public final FeedNewStoriesButtonBinding newsFeedBtn;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentPlaceListBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView categoryChoiceTv, @NonNull GridView categoryRecycler,
      @NonNull ImageView closeButton, @NonNull LinearLayout filterView,
      @NonNull LoadMoreListView listView, @NonNull FeedNewStoriesButtonBinding newsFeedBtn,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.categoryChoiceTv = categoryChoiceTv;
    this.categoryRecycler = categoryRecycler;
    this.closeButton = closeButton;
    this.filterView = filterView;
    this.listView = listView;
    this.newsFeedBtn = newsFeedBtn;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards only if asked, so bind always gets
    // the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_place_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categoryChoiceTv;
      RobotoTextView categoryChoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoiceTv == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      GridView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.listView;
      // Typed as the app's LoadMoreListView. findChildViewById is generic, so a view of another
      // class under this id shows up as a ClassCastException at this assignment rather than as a
      // null.
      LoadMoreListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newsFeedBtn;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // resolved by the nested bind on the next line.
      View newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }
      // This runs before refreshLayout is looked up. Any exception from the nested bind propagates
      // out of this method before refreshLayout is checked, and bypasses this method's missing-id
      // message.
      FeedNewStoriesButtonBinding binding_newsFeedBtn = FeedNewStoriesButtonBinding.bind(newsFeedBtn);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw newsFeedBtn view, together with the root cast to
      // FrameLayout.
      return new FragmentPlaceListBinding((FrameLayout) rootView, categoryChoiceTv,
          categoryRecycler, closeButton, filterView, listView, binding_newsFeedBtn, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
