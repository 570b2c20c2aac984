/*
 * Binds the news_info_shareview layout, a LinearLayout root holding eight required child views:
 * two CardViews, four LinearLayouts, an ImageView and a TextView. bind looks them up in a fixed
 * order, copyBtn through unfollowBtn, and stops at the first null, so a layout missing several
 * views reports only the earliest in that order. Callers either inflate through one of the two
 * inflate overloads or pass an existing root to bind; either way, all eight fields are non-null
 * once a binding is returned.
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
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_shareview} layout file.
 */
public final class NewsInfoShareviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView copyBtn;

  @NonNull
  public final LinearLayout facebookShareBtn;

  @NonNull
  public final CardView likeBtn;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout privateView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final LinearLayout twitterShareBtn;

  @NonNull
  public final TextView unfollowBtn;

  private NewsInfoShareviewBinding(@NonNull LinearLayout rootView, @NonNull CardView copyBtn,
      @NonNull LinearLayout facebookShareBtn, @NonNull CardView likeBtn,
      @NonNull ImageView likeIv, @NonNull LinearLayout privateView,
      @NonNull LinearLayout shareView, @NonNull LinearLayout twitterShareBtn,
      @NonNull TextView unfollowBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.facebookShareBtn = facebookShareBtn;
    this.likeBtn = likeBtn;
    this.likeIv = likeIv;
    this.privateView = privateView;
    this.shareView = shareView;
    this.twitterShareBtn = twitterShareBtn;
    this.unfollowBtn = unfollowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoShareviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoShareviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent; when
    // attachToParent is true the next line adds it, and a null parent there throws.
    View root = inflater.inflate(R.layout.news_info_shareview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoShareviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a later break leaves the block, it names
      // exactly the view that came back null.
      id = R.id.copyBtn;
      CardView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.facebookShareBtn;
      LinearLayout facebookShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareBtn == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      CardView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.privateView;
      LinearLayout privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.twitterShareBtn;
      LinearLayout twitterShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareBtn == null) {
        break missingId;
      }

      id = R.id.unfollowBtn;
      TextView unfollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (unfollowBtn == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException rather than a missing-view error.
      return new NewsInfoShareviewBinding((LinearLayout) rootView, copyBtn, facebookShareBtn,
          likeBtn, likeIv, privateView, shareView, twitterShareBtn, unfollowBtn);
    }
    // Example: if likeIv is absent, the first three lookups succeed, the fourth breaks out, and
    // the message ends in mn.slide.ubinfo:id/likeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
