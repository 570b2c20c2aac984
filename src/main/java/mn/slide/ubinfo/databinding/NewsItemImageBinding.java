/*
 * Binds the views of the news_item_image layout, whose root is a CardView, to typed final fields
 * through the same inflate-then-bind path as NewsItemFirstBinding. Both inflate overloads end in
 * bind, which looks up twenty child views by id in a fixed order and calls the private constructor
 * only after all are found. Compared with the first layout it has no commentLinear, likeLinear,
 * readLinear or shareLinear containers and no share count, types most text fields as plain
 * TextView, and adds newsItemView, readNumberMain and siteNameTextView. A missing view raises a
 * NullPointerException naming its id instead of returning a partial binding.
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

/**
 * Its getRoot is typed CardView, so callers can use card methods on the root without casting.
 */
public final class NewsItemImageBinding implements ViewBinding {
  /**
   * The view bind received, cast to CardView; private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final ImageView commentNumberIv;

  /**
   * Declared as TextView, so any TextView subclass under this id binds here, while
   * newsTitleTextView requires a RobotoTextView.
   */
  @NonNull
  public final TextView commentNumberTv;

  @NonNull
  public final ImageView likeNumberIv;

  @NonNull
  public final TextView likeNumberTv;

  @NonNull
  public final TextView newsDateTextView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final LinearLayout newsItemView;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final ImageView privateNews;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A plain ImageView here, unlike the CircleImageView field of NewsItemFirstBinding, so bind
   * accepts any ImageView under this id.
   */
  @NonNull
  public final ImageView publisherLogoImageView;

  @NonNull
  public final ImageView readNumberIv;

  @NonNull
  public final LinearLayout readNumberMain;

  @NonNull
  public final TextView readNumberTv;

  @NonNull
  public final ImageView readSekIv;

  @NonNull
  public final TextView readSekrTv;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final TextView siteNameTextView;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Private, so instances come only from bind; with many ImageView and TextView parameters in a
   * row, argument order in bind must match this list, because a swap would compile and bind the
   * wrong views.
   */
  private NewsItemImageBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull ImageView commentNumberIv, @NonNull TextView commentNumberTv,
      @NonNull ImageView likeNumberIv, @NonNull TextView likeNumberTv,
      @NonNull TextView newsDateTextView, @NonNull ImageView newsImageView,
      @NonNull LinearLayout newsItemView, @NonNull RobotoTextView newsTitleTextView,
      @NonNull ImageView privateNews, @NonNull ProgressBar progressBar,
      @NonNull ImageView publisherLogoImageView, @NonNull ImageView readNumberIv,
      @NonNull LinearLayout readNumberMain, @NonNull TextView readNumberTv,
      @NonNull ImageView readSekIv, @NonNull TextView readSekrTv, @NonNull ImageView saveNews,
      @NonNull TextView siteNameTextView, @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.commentNumberIv = commentNumberIv;
    this.commentNumberTv = commentNumberTv;
    this.likeNumberIv = likeNumberIv;
    this.likeNumberTv = likeNumberTv;
    this.newsDateTextView = newsDateTextView;
    this.newsImageView = newsImageView;
    this.newsItemView = newsItemView;
    this.newsTitleTextView = newsTitleTextView;
    this.privateNews = privateNews;
    this.progressBar = progressBar;
    this.publisherLogoImageView = publisherLogoImageView;
    this.readNumberIv = readNumberIv;
    this.readNumberMain = readNumberMain;
    this.readNumberTv = readNumberTv;
    this.readSekIv = readSekIv;
    this.readSekrTv = readSekrTv;
    this.saveNews = saveNews;
    this.siteNameTextView = siteNameTextView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view bind received, which after inflate is the inflated card itself.
    return rootView;
  }

  @NonNull
  public static NewsItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card rather than parent, and a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.news_item_image, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, with id left on the
    // view that was not found.
    missingId: {
      id = R.id.bookmarkView;
      // Returns null when no child of rootView has this id; a view of another class under this id
      // fails with ClassCastException at this assignment instead.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.commentNumberIv;
      ImageView commentNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberIv == null) {
        break missingId;
      }

      id = R.id.commentNumberTv;
      TextView commentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberTv == null) {
        break missingId;
      }

      id = R.id.likeNumberIv;
      ImageView likeNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberIv == null) {
        break missingId;
      }

      id = R.id.likeNumberTv;
      TextView likeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberTv == null) {
        break missingId;
      }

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

      id = R.id.newsItemView;
      LinearLayout newsItemView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemView == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      RobotoTextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.privateNews;
      ImageView privateNews = ViewBindings.findChildViewById(rootView, id);
      if (privateNews == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisherLogoImageView;
      ImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.readNumberIv;
      ImageView readNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberIv == null) {
        break missingId;
      }

      id = R.id.readNumberMain;
      LinearLayout readNumberMain = ViewBindings.findChildViewById(rootView, id);
      if (readNumberMain == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      TextView readNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberTv == null) {
        break missingId;
      }

      id = R.id.readSekIv;
      ImageView readSekIv = ViewBindings.findChildViewById(rootView, id);
      if (readSekIv == null) {
        break missingId;
      }

      id = R.id.readSekrTv;
      TextView readSekrTv = ViewBindings.findChildViewById(rootView, id);
      if (readSekrTv == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.siteNameTextView;
      TextView siteNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTextView == null) {
        break missingId;
      }

      // Last lookup; adding a bound view needs a block like these, a field, a constructor
      // parameter and an argument in matching positions.
      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new NewsItemImageBinding((CardView) rootView, bookmarkView, commentNumberIv,
          commentNumberTv, likeNumberIv, likeNumberTv, newsDateTextView, newsImageView, newsItemView,
          newsTitleTextView, privateNews, progressBar, publisherLogoImageView, readNumberIv,
          readNumberMain, readNumberTv, readSekIv, readSekrTv, saveNews, siteNameTextView,
          typeImageView);
    }
    // Worked case: if every view through newsImageView is found but newsItemView is not, id equals
    // R.id.newsItemView and getResourceName yields a package:type/entry string ending in
    // id/newsItemView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned with an absent view; views after the missing one are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
