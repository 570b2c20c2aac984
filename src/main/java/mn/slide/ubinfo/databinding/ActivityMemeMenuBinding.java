/*
 * Binds the meme menu layout, a LinearLayout root with a tab layout, a view pager and an add
 * button, into final fields. Both inflate overloads end in bind, which finds the three children in
 * order and throws naming the first missing one. The add button is the Material
 * FloatingActionButton type, not the one used on the map screen.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

public final class ActivityMemeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final TypeFaceTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull TypeFaceTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meme_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeMenuBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after this labeled block report the first view
    // it could not find; with addBtn missing, neither tabLayout nor viewPager is searched.
    missingId: {
      id = R.id.addBtn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TypeFaceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMemeMenuBinding((LinearLayout) rootView, addBtn, tabLayout, viewPager);
    }
    // Reached only via break; the stored id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
