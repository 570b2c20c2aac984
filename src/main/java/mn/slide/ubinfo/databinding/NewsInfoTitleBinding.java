/*
 * Provides typed access to the news_info_title layout: a FrameLayout root with eleven required
 * child views, among them the title text, the footer row, paired icon and count views for comments
 * and likes, and count views for reads and shares. bind searches for each child by ID in the order
 * the fields are declared, halting at the first that is not found and turning its ID into the
 * error message. The inflate overloads only create the view tree and delegate to bind, so a
 * returned binding never holds a null field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_title} layout file.
 */
public final class NewsInfoTitleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its type fixes the cast at the end of bind, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final ImageView commentNumberIv;

  @NonNull
  public final RobotoTextView commentNumberTv;

  @NonNull
  public final LinearLayout likeLinear;

  @NonNull
  public final ImageView likeNumberIv;

  @NonNull
  public final RobotoTextView likeNumberTv;

  @NonNull
  public final LinearLayout newsItemFooter;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final LinearLayout readLinear;

  @NonNull
  public final RobotoTextView readNumberTv;

  @NonNull
  public final RobotoTextView shareNumberTv;

  private NewsInfoTitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commentLinear, @NonNull ImageView commentNumberIv,
      @NonNull RobotoTextView commentNumberTv, @NonNull LinearLayout likeLinear,
      @NonNull ImageView likeNumberIv, @NonNull RobotoTextView likeNumberTv,
      @NonNull LinearLayout newsItemFooter, @NonNull RobotoTextView newsTitleTextView,
      @NonNull LinearLayout readLinear, @NonNull RobotoTextView readNumberTv,
      @NonNull RobotoTextView shareNumberTv) {
    this.rootView = rootView;
    this.commentLinear = commentLinear;
    this.commentNumberIv = commentNumberIv;
    this.commentNumberTv = commentNumberTv;
    this.likeLinear = likeLinear;
    this.likeNumberIv = likeNumberIv;
    this.likeNumberTv = likeNumberTv;
    this.newsItemFooter = newsItemFooter;
    this.newsTitleTextView = newsTitleTextView;
    this.readLinear = readLinear;
    this.readNumberTv = readNumberTv;
    this.shareNumberTv = shareNumberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater still builds layout params from that
    // parent; attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first stores the ID being sought in id; a break then leaves the labeled block
      // with id still naming the missing view.
      id = R.id.commentLinear;
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, id);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.commentNumberIv;
      ImageView commentNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberIv == null) {
        break missingId;
      }

      id = R.id.commentNumberTv;
      RobotoTextView commentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberTv == null) {
        break missingId;
      }

      id = R.id.likeLinear;
      LinearLayout likeLinear = ViewBindings.findChildViewById(rootView, id);
      if (likeLinear == null) {
        break missingId;
      }

      id = R.id.likeNumberIv;
      ImageView likeNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberIv == null) {
        break missingId;
      }

      id = R.id.likeNumberTv;
      RobotoTextView likeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberTv == null) {
        break missingId;
      }

      id = R.id.newsItemFooter;
      LinearLayout newsItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsItemFooter == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      RobotoTextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.readLinear;
      LinearLayout readLinear = ViewBindings.findChildViewById(rootView, id);
      if (readLinear == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      RobotoTextView readNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberTv == null) {
        break missingId;
      }

      // Last of the eleven lookups; if every one before it succeeded and this returns null, the
      // message names shareNumberTv.
      id = R.id.shareNumberTv;
      RobotoTextView shareNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNumberTv == null) {
        break missingId;
      }

      // All lookups passed; the root cast can still throw ClassCastException if the layout's top
      // element is not a FrameLayout.
      return new NewsInfoTitleBinding((FrameLayout) rootView, commentLinear, commentNumberIv,
          commentNumberTv, likeLinear, likeNumberIv, likeNumberTv, newsItemFooter,
          newsTitleTextView, readLinear, readNumberTv, shareNumberTv);
    }
    // getResourceName turns the numeric ID into package:type/entry form, e.g.
    // mn.slide.ubinfo:id/commentLinear when the first lookup fails; the message is then thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
