/*
 * Binds the activity_detail layout to typed fields for its app bar, toolbar, view pager, progress
 * bar, publisher header and read row. inflate creates the tree without attaching it, optionally
 * adds it to a parent, then delegates to bind. bind resolves each required child by ID in a fixed
 * order and returns a fully populated instance, or throws NullPointerException naming the first
 * missing ID. rootView and mainView end up as the same CoordinatorLayout object, taken from the
 * root itself rather than searched for.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object as mainView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RobotoTextView followBtn;

  /**
   * Never looked up: bind fills it by casting the root, so it can never be a different view from
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final RobotoTextView newsDateTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircleImageView publisherLogoImageView;

  @NonNull
  public final RobotoTextView publisherNameTv;

  @NonNull
  public final RelativeLayout publisherView;

  @NonNull
  public final LinearLayout readLinear;

  @NonNull
  public final ImageView readSekIv;

  @NonNull
  public final RobotoTextView readSekrTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager container, @NonNull RobotoTextView followBtn,
      @NonNull CoordinatorLayout mainView, @NonNull RobotoTextView newsDateTextView,
      @NonNull ProgressBar progressBar, @NonNull CircleImageView publisherLogoImageView,
      @NonNull RobotoTextView publisherNameTv, @NonNull RelativeLayout publisherView,
      @NonNull LinearLayout readLinear, @NonNull ImageView readSekIv,
      @NonNull RobotoTextView readSekrTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.followBtn = followBtn;
    this.mainView = mainView;
    this.newsDateTextView = newsDateTextView;
    this.progressBar = progressBar;
    this.publisherLogoImageView = publisherLogoImageView;
    this.publisherNameTv = publisherNameTv;
    this.publisherView = publisherView;
    this.readLinear = readLinear;
    this.readSekIv = readSekIv;
    this.readSekrTv = readSekrTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, parent.addView does it,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Each lookup that finds nothing ends the block immediately, discarding views already found.
      // For example, a missing followBtn leaves id at R.id.followBtn after appbar and container
      // were resolved.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.followBtn;
      RobotoTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, and id is left unchanged, so it adds
      // no failure case of its own. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.newsDateTextView;
      RobotoTextView newsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDateTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisherLogoImageView;
      CircleImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.publisherNameTv;
      RobotoTextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.publisherView;
      RelativeLayout publisherView = ViewBindings.findChildViewById(rootView, id);
      if (publisherView == null) {
        break missingId;
      }

      id = R.id.readLinear;
      LinearLayout readLinear = ViewBindings.findChildViewById(rootView, id);
      if (readLinear == null) {
        break missingId;
      }

      id = R.id.readSekIv;
      ImageView readSekIv = ViewBindings.findChildViewById(rootView, id);
      if (readSekIv == null) {
        break missingId;
      }

      id = R.id.readSekrTv;
      RobotoTextView readSekrTv = ViewBindings.findChildViewById(rootView, id);
      if (readSekrTv == null) {
        break missingId;
      }

      // Last of the twelve lookups: if only toolbar is missing, the eleven views before it are
      // found and then dropped when the exception is thrown.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first and fifth constructor
      // arguments are the same object.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, appbar, container, followBtn,
          mainView, newsDateTextView, progressBar, publisherLogoImageView, publisherNameTv,
          publisherView, readLinear, readSekIv, readSekrTv, toolbar);
    }
    // getResourceName yields the ID's package:type/entry form, which is the only detail the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
