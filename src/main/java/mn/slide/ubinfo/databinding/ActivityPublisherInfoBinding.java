/*
 * Binds the activity_publisher_info layout. Its FrameLayout root holds four text views, an image,
 * three LinearLayouts, a MiniFrameLayout, a RecyclerView and a SwipeRefreshLayout. inflate builds
 * the tree, and bind resolves eleven children by id in a fixed order, then passes them with the
 * root to the private constructor. If any lookup fails, no binding is created and the exception
 * names the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.MiniFrameLayout;

public final class ActivityPublisherInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout followBtn;

  @NonNull
  public final RobotoTextView followTv;

  @NonNull
  public final LinearLayout followView;

  /**
   * This field refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final FrameLayout htabMaincontent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listenButton;

  @NonNull
  public final TextView listenCountTv;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final MiniFrameLayout playerFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityPublisherInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView countTv,
      @NonNull LinearLayout followBtn, @NonNull RobotoTextView followTv,
      @NonNull LinearLayout followView, @NonNull FrameLayout htabMaincontent,
      @NonNull ImageView imageView, @NonNull LinearLayout listenButton,
      @NonNull TextView listenCountTv, @NonNull RobotoTextView nameTv,
      @NonNull MiniFrameLayout playerFragment, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.followBtn = followBtn;
    this.followTv = followTv;
    this.followView = followView;
    this.htabMaincontent = htabMaincontent;
    this.imageView = imageView;
    this.listenButton = listenButton;
    this.listenCountTv = listenCountTv;
    this.nameTv = nameTv;
    this.playerFragment = playerFragment;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value handed to bind; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_publisher_info, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherInfoBinding bind(@NonNull View rootView) {
    // Holds the last id looked up; after a break it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.followBtn;
      LinearLayout followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followTv;
      RobotoTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.followView;
      LinearLayout followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is this container, so it cannot be missing
      // and id is left unchanged. A root that is not a FrameLayout fails here with a
      // ClassCastException before the remaining lookups run.
      FrameLayout htabMaincontent = (FrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listenButton;
      LinearLayout listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.listenCountTv;
      TextView listenCountTv = ViewBindings.findChildViewById(rootView, id);
      if (listenCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playerFragment;
      // If the view with this id is not a MiniFrameLayout, the assignment throws a
      // ClassCastException instead of taking the missing-view path.
      MiniFrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id name swipe_container differs from the field name swipeContainer; the exception
      // message uses the id name.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // htabMaincontent and rootView are passed as the same FrameLayout object.
      return new ActivityPublisherInfoBinding((FrameLayout) rootView, countTv, followBtn, followTv,
          followView, htabMaincontent, imageView, listenButton, listenCountTv, nameTv,
          playerFragment, recyclerView, swipeContainer);
    }
    // This is reached only by a break. For example, if imageView is absent, id is R.id.imageView
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
