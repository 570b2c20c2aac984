/*
 * Binds the activity_candidate_info layout, whose CoordinatorLayout root holds an app bar, a
 * toolbar, an image, two RobotoTextViews, an ExpandableElectionTextView, a RecyclerView and a
 * SwipeRefreshLayout with id swipe_container. inflate and bind share one path: inflate produces
 * the root, and bind checks each child id in order and either builds the object or throws, naming
 * the first id it did not find. The root is exposed twice, through getRoot and through the public
 * coordinatorLayout field, and both refer to the same view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.appbar.AppBarLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.ExpandableElectionTextView;

public final class ActivityCandidateInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExpandableElectionTextView descTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final RobotoTextView partyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes the same object as rootView and as coordinatorLayout, so the two fields never
   * differ and code may use either.
   */
  private ActivityCandidateInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ExpandableElectionTextView descTv, @NonNull ImageView imageView,
      @NonNull RobotoTextView nameTv, @NonNull RobotoTextView partyTv,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.descTv = descTv;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.partyTv = partyTv;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than the parent; the step
    // below attaches it only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_candidate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is used as it is instead of being looked up by id, because findChildViewById
      // searches only below rootView. This cast runs after appbar is found and before the other
      // lookups, so a root of another type throws ClassCastException even when descTv or a later
      // view is missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.descTv;
      // findChildViewById returns whatever type the local declares, so a view with this id that is
      // not an ExpandableElectionTextView throws ClassCastException at this assignment before the
      // null check is reached.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field is named swipeContainer but the id is swipe_container; if this view is missing,
      // the message names the id and ends in id/swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the cast rootView and coordinatorLayout are the same object, so the instance stores
      // the root in two fields.
      return new ActivityCandidateInfoBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, descTv, imageView, nameTv, partyTv, recyclerView, swipeContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
