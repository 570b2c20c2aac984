/*
 * Gives typed access to the activity_shop_info layout, whose LinearLayout root holds an app bar,
 * two card views, two round images, two Roboto text views, a clear button, an empty-state text
 * view, two recycler lists and two swipe-refresh containers. inflate builds the tree and hands its
 * root to bind. bind alone resolves all thirteen children in field order and calls the private
 * constructor, so every instance holds a complete set of non-null views. The fields are final and
 * never reassigned.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView categoryBtn;

  @NonNull
  public final CircleImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final CardView shopView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer1;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityShopInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView categoryBtn, @NonNull CircleImageView categoryImageView,
      @NonNull RobotoTextView categoryTv, @NonNull ImageView clearBtn, @NonNull TextView empty,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopIv,
      @NonNull CardView shopView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull SwipeRefreshLayout swipeContainer1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoryBtn = categoryBtn;
    this.categoryImageView = categoryImageView;
    this.categoryTv = categoryTv;
    this.clearBtn = clearBtn;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.shopView = shopView;
    this.swipeContainer = swipeContainer;
    this.swipeContainer1 = swipeContainer1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the caller is responsible for
    // placing getRoot() in a hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root itself, so bind receives
    // that root and not the parent.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so a caller passing attachToParent as true must also
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      CardView categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      CircleImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // This id comes from the platform's android.R and not from the app's R, so the layout must
      // declare the view as @android:id/empty for the lookup to succeed.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // recyclerView1 and swipe_container1 are separate required ids from recyclerView and
      // swipe_container; if either numbered view is missing, the lookup fails just as it would for
      // the others.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.shopImageView;
      CircleImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = R.id.shopIv;
      RobotoTextView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopView;
      CardView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container1;
      SwipeRefreshLayout swipeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches getRoot's narrowed return type; a
      // different root class throws ClassCastException here.
      return new ActivityShopInfoBinding((LinearLayout) rootView, appbar, categoryBtn,
          categoryImageView, categoryTv, clearBtn, empty, recyclerView, recyclerView1,
          shopImageView, shopIv, shopView, swipeContainer, swipeContainer1);
    }
    // For example, if appbar through clearBtn are all found but the empty view is not, id equals
    // android.R.id.empty and the message names it under the android package instead of the app's
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
