/*
 * Gives typed access to the fragment_zodiac layout, whose FrameLayout root holds a WebView. The
 * inflate methods inflate the layout and pass its root to bind. bind fills scrollView from the
 * root itself, and webView is the only lookup that can fail.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentZodiacBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * scrollView is not a child. bind stores the root itself here, so this field and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final WebView webView;

  private FragmentZodiacBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout scrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, and addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZodiacBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    missingId: {
      // No lookup and no break here. The only way this step fails is a ClassCastException when the
      // root is not a FrameLayout.
      FrameLayout scrollView = (FrameLayout) rootView;

      // The only ID that can appear in the missing-view message is R.id.webView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentZodiacBinding((FrameLayout) rootView, scrollView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
