/*
 * Collects the ten child views of the podcast publisher card, whose root is a CardView, into
 * public final fields for direct use by callers. inflate(inflater) delegates to the three-argument
 * inflate. That method inflates without attaching, optionally adds the result to parent, and then
 * calls bind. bind resolves ids in declaration order from bookmarkView to titleTv and constructs
 * the binding only after all are found. The first absent id stops the search and is reported in a
 * NullPointerException.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

@SuppressWarnings({"all", "unchecked", "cast", "NullableProblems"})
public final class ItemPodcastPublisherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final RobotoTextView countTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout listenButton;

  // A plain TextView, unlike the RobotoTextView text fields, so only TextView methods are
  // available on it.
  @NonNull
  public final TextView listenCountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final RobotoTextView titleTv;

  // Private: instances come only from bind, which passes a found, non-null view for every
  // argument.
  private ItemPodcastPublisherBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bookmarkView, @NonNull RobotoTextView countTv,
      @NonNull ImageView imageView, @NonNull LinearLayout likeButton, @NonNull ImageView likeIv,
      @NonNull LinearLayout listenButton, @NonNull TextView listenCountTv,
      @NonNull ProgressBar progressBar, @NonNull ImageView saveNews,
      @NonNull RobotoTextView titleTv) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.countTv = countTv;
    this.imageView = imageView;
    this.likeButton = likeButton;
    this.likeIv = likeIv;
    this.listenButton = listenButton;
    this.listenCountTv = listenCountTv;
    this.progressBar = progressBar;
    this.saveNews = saveNews;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  // Same as the three-argument form with a null parent and no attaching.
  @NonNull
  public static ItemPodcastPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The manual addView below does the
    // attaching instead, so root stays the card itself for bind.
    View root = inflater.inflate(R.layout.item_podcast_publisher, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastPublisherBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing.
      id = R.id.bookmarkView;
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.countTv;
      RobotoTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.listenButton;
      LinearLayout listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      id = R.id.listenCountTv;
      TextView listenCountTv = ViewBindings.findChildViewById(rootView, id);
      if (listenCountTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.titleTv;
      RobotoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a CardView; other root types throw ClassCastException here.
      return new ItemPodcastPublisherBinding((CardView) rootView, bookmarkView, countTv, imageView,
          likeButton, likeIv, listenButton, listenCountTv, progressBar, saveNews, titleTv);
    }
    // If, say, listenButton is missing, the first five lookups succeed and id is left at
    // R.id.listenButton. The exception text then ends with that id's full resource name, and
    // progressBar, saveNews and titleTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
