/*
 * Binds the view_footer_loader layout, a RelativeLayout root containing a ProgressBar.
 * footerLoaderView and getRoot both refer to that root, and progressbar is looked up beneath it.
 * inflate builds the tree and can attach it to a parent; bind performs the lookup and throws if
 * the progress bar is missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ViewFooterLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, set from the cast in bind. Changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout footerLoaderView;

  @NonNull
  public final ProgressBar progressbar;

  private ViewFooterLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerLoaderView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.footerLoaderView = footerLoaderView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_footer_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly by cast instead of a lookup, so this field can never be
      // missing. A root that is not a RelativeLayout throws ClassCastException here, before the
      // progress bar is searched.
      RelativeLayout footerLoaderView = (RelativeLayout) rootView;
      id = R.id.progressbar;
      // The progress bar is the only looked-up child, so the throw below always names progressbar.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new ViewFooterLoaderBinding((RelativeLayout) rootView, footerLoaderView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
