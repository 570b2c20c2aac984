/*
 * Binds the header_search layout, whose root is a Toolbar, to typed references for its search
 * view, two text views and two image buttons. Both inflate methods funnel into bind, which finds
 * each child in order and throws, naming the first ID it cannot find. The toolbar field holds the
 * same object that getRoot returns.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Built only through bind, so every public field is non-null once a caller holds an instance.
 */
public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final RobotoTextView headerMainTxt;

  @NonNull
  public final RobotoTextView headerSubTxt;

  @NonNull
  public final AppCompatImageView menuBtn;

  @NonNull
  public final AppCompatImageView notificationBtn;

  /**
   * This is the root itself, not a child: bind casts rootView for it, so toolbar and getRoot()
   * always refer to one object.
   */
  @NonNull
  public final Toolbar toolbar;

  private HeaderSearchBinding(@NonNull Toolbar rootView,
      @NonNull FloatingSearchView floatingSearchView, @NonNull RobotoTextView headerMainTxt,
      @NonNull RobotoTextView headerSubTxt, @NonNull AppCompatImageView menuBtn,
      @NonNull AppCompatImageView notificationBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.headerMainTxt = headerMainTxt;
    this.headerSubTxt = headerSubTxt;
    this.menuBtn = menuBtn;
    this.notificationBtn = notificationBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the Toolbar root; it is added to parent
    // only when attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The layout ID is floating_search_view, while the field is floatingSearchView. The lookup
      // fails here if that ID is absent from the layout.
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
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

      id = R.id.menuBtn;
      AppCompatImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      AppCompatImageView notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      // No lookup is needed here. If rootView is not a Toolbar, this cast throws
      // ClassCastException after all five child lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      return new HeaderSearchBinding((Toolbar) rootView, floatingSearchView, headerMainTxt,
          headerSubTxt, menuBtn, notificationBtn, toolbar);
    }
    // Reached only after a break; id names the first of the five children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
