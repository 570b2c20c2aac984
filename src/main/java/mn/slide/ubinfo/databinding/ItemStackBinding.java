/*
 * Binds the item_stack layout's views to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds six children by id in a fixed order, and stops at the first one missing
 * with a NullPointerException naming it. If all are found, it returns a holder whose fields stay
 * non-null for its lifetime. The root must be a RelativeLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ItemStackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsDateTextView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final TextView newsTitleTextView;

  @NonNull
  public final ImageView publisherLogoImageView;

  /**
   * Found by id lookup like the other children, not taken from the root, so it is a separate
   * reference from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView siteNameTextView;

  /**
   * Fields are assigned once here and are final, so a holder always refers to the views it was
   * bound to.
   */
  private ItemStackBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsDateTextView,
      @NonNull ImageView newsImageView, @NonNull TextView newsTitleTextView,
      @NonNull ImageView publisherLogoImageView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView siteNameTextView) {
    this.rootView = rootView;
    this.newsDateTextView = newsDateTextView;
    this.newsImageView = newsImageView;
    this.newsTitleTextView = newsTitleTextView;
    this.publisherLogoImageView = publisherLogoImageView;
    this.relativeLayout = relativeLayout;
    this.siteNameTextView = siteNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation so that the root returned is the layout's top view.
    // When attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStackBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. A break from the labeled block lands on the throw
    // with id still naming the view that was missing.
    int id;
    missingId: {
      id = R.id.newsDateTextView;
      TextView newsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDateTextView == null) {
        break missingId;
      }

      id = R.id.newsImageView;
      ImageView newsImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      TextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.publisherLogoImageView;
      ImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.siteNameTextView;
      TextView siteNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ItemStackBinding((RelativeLayout) rootView, newsDateTextView, newsImageView,
          newsTitleTextView, publisherLogoImageView, relativeLayout, siteNameTextView);
    }
    // The numeric id is converted to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
