/*
 * Binds the fragment_capital_list layout's animation view, empty-state TextView, LoadMoreListView,
 * swipe container, and a success panel with its text view. inflate creates the tree and bind
 * resolves six children in order, throwing with the resource name of the first missing id. A
 * binding therefore exists only when all six are present.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class FragmentCapitalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This field is bound to the platform id android.R.id.empty rather than an app id.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final LoadMoreListView listView;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  private FragmentCapitalListBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView empty,
      @NonNull LoadMoreListView listView, @NonNull SwipeRefreshLayout mainSwipe,
      @NonNull RobotoTextView successTextView, @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.empty = empty;
    this.listView = listView;
    this.mainSwipe = mainSwipe;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapitalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capital_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapitalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This is a framework id, so on a miss getResourceName returns a name in the android
      // package, such as android:id/empty, instead of the app's package.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listView;
      LoadMoreListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The layout id is main_swipe while the field is mainSwipe.
      id = R.id.main_swipe;
      SwipeRefreshLayout mainSwipe = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipe == null) {
        break missingId;
      }

      // successTextView and successView are looked up separately under rootView. The shown code
      // does not require one to sit inside the other.
      id = R.id.successTextView;
      RobotoTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.successView;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all six lookups pass.
      return new FragmentCapitalListBinding((FrameLayout) rootView, animationView, empty, listView,
          mainSwipe, successTextView, successView);
    }
    // For example, if listView is absent, animationView and empty are found first, id is
    // R.id.listView, and mainSwipe and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
