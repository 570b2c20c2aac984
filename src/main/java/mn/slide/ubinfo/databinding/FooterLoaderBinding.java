/*
 * Gives typed access to the footer_loader layout: a LinearLayout root that contains a progress
 * bar. The root fills both getRoot() and footerLoaderView. inflate creates the layout, optionally
 * attaches it, and calls bind. bind requires the progress_bar child and throws a
 * NullPointerException naming it if it is absent.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FooterLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLoaderView;

  @NonNull
  public final ProgressBar progressBar;

  private FooterLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLoaderView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.footerLoaderView = footerLoaderView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true, the following
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the missing-id path is reachable. id is first assigned below,
      // which is the only way to reach the break.
      LinearLayout footerLoaderView = (LinearLayout) rootView;

      id = R.id.progress_bar;
      // progress_bar is the one required child, so a missing child always reports that id.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FooterLoaderBinding((LinearLayout) rootView, footerLoaderView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
