/*
 * Binds the activity_zurhai layout, whose root is a FrameLayout, to typed references for two back
 * images, a category list, two header texts, a toolbar and a view pager. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds each child by id in field order and
 * either builds the binding or throws, naming the first id not found. The toolbar reference is the
 * appcompat Toolbar and the pager the androidx ViewPager, so a layout child of another class fails
 * with ClassCastException on assignment.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityZurhaiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RobotoTextView headerMainTxt;

  @NonNull
  public final RobotoTextView headerSubTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityZurhaiBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView back1, @NonNull RecyclerView categoryRecycler,
      @NonNull RobotoTextView headerMainTxt, @NonNull RobotoTextView headerSubTxt,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.categoryRecycler = categoryRecycler;
    this.headerMainTxt = headerMainTxt;
    this.headerSubTxt = headerSubTxt;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZurhaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZurhaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root. Attaching happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zurhai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZurhaiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before every lookup, so after a break it identifies the missing view. The final
    // return is reached only if all seven lookups succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.headerMainTxt;
      RobotoTextView headerMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTxt == null) {
        break missingId;
      }

      id = R.id.headerSubTxt;
      RobotoTextView headerSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type fails here with ClassCastException.
      return new ActivityZurhaiBinding((FrameLayout) rootView, back, back1, categoryRecycler,
          headerMainTxt, headerSubTxt, toolbar, viewPager);
    }
    // The message carries the resource name rather than the raw integer, e.g. one ending in
    // id/viewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
