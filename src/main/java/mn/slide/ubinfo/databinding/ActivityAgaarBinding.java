/*
 * Binds a LinearLayout-rooted layout holding an ImageView, an ImageButton and a ViewPager,
 * exposing them as typed fields. inflate creates the views and passes the root to bind, which
 * looks up divider, refreshBtn and viewPager in that order and throws a NullPointerException
 * naming the first absent id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mn.slide.ubinfo.R;

public final class ActivityAgaarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private ActivityAgaarBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull ImageButton refreshBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.refreshBtn = refreshBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgaarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent.addView below does so only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_agaar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgaarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: with divider present but refreshBtn missing, id now holds R.id.refreshBtn, the
      // break skips the viewPager lookup, and the message ends with the refreshBtn resource name.
      id = R.id.refreshBtn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAgaarBinding((LinearLayout) rootView, divider, refreshBtn, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
