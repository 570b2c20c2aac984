/*
 * Binds the news_item_text layout to typed fields, in the same way as the small item binding.
 * inflate builds the tree and passes its root to bind. bind finds each required child by ID and
 * passes them, with the root cast to CardView, to the private constructor. Here most labels are
 * plain TextView, and only the title is a RobotoTextView. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID, so a returned binding has every field set.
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

public final class NewsItemTextBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. The CardView type is fixed by the cast in bind, so a
   * layout with a different root class cannot produce a binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final ImageView commentNumberIv;

  @NonNull
  public final TextView commentNumberTv;

  @NonNull
  public final ImageView likeNumberIv;

  @NonNull
  public final TextView likeNumberTv;

  @NonNull
  public final TextView newsDateTextView;

  @NonNull
  public final LinearLayout newsItemView;

  /**
   * Declared as RobotoTextView while the other labels are TextView, so the view under this ID must
   * be that widget class or the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final ImageView privateNews;

  @NonNull
  public final ProgressBar progressBar;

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

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments are non-null.
   */
  private NewsItemTextBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull ImageView commentNumberIv, @NonNull TextView commentNumberTv,
      @NonNull ImageView likeNumberIv, @NonNull TextView likeNumberTv,
      @NonNull TextView newsDateTextView, @NonNull LinearLayout newsItemView,
      @NonNull RobotoTextView newsTitleTextView, @NonNull ImageView privateNews,
      @NonNull ProgressBar progressBar, @NonNull ImageView publisherLogoImageView,
      @NonNull ImageView readNumberIv, @NonNull LinearLayout readNumberMain,
      @NonNull TextView readNumberTv, @NonNull ImageView readSekIv, @NonNull TextView readSekrTv,
      @NonNull ImageView saveNews, @NonNull TextView siteNameTextView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.commentNumberIv = commentNumberIv;
    this.commentNumberTv = commentNumberTv;
    this.likeNumberIv = likeNumberIv;
    this.likeNumberTv = likeNumberTv;
    this.newsDateTextView = newsDateTextView;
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root itself. parent, if
    // present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.news_item_text, parent, false);
    // A true attachToParent with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the single throw after this block, with id already set to the ID
    // that failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.bookmarkView;
      // Only descendants of rootView are searched; the root itself is not matched against the ID.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.commentNumberIv;
      ImageView commentNumberIv = ViewBindings.findChildViewById(rootView, R.id.commentNumberIv);
      if (commentNumberIv == null) {
        break missingId;
      }

      id = R.id.commentNumberTv;
      TextView commentNumberTv = ViewBindings.findChildViewById(rootView, R.id.commentNumberTv);
      if (commentNumberTv == null) {
        break missingId;
      }

      id = R.id.likeNumberIv;
      ImageView likeNumberIv = ViewBindings.findChildViewById(rootView, R.id.likeNumberIv);
      if (likeNumberIv == null) {
        break missingId;
      }

      id = R.id.likeNumberTv;
      TextView likeNumberTv = ViewBindings.findChildViewById(rootView, R.id.likeNumberTv);
      if (likeNumberTv == null) {
        break missingId;
      }

      id = R.id.newsDateTextView;
      TextView newsDateTextView = ViewBindings.findChildViewById(rootView, R.id.newsDateTextView);
      if (newsDateTextView == null) {
        break missingId;
      }

      id = R.id.newsItemView;
      // Example: if newsItemView is absent, id equals R.id.newsItemView when the block is left,
      // and the checks from newsTitleTextView onward never run.
      LinearLayout newsItemView = ViewBindings.findChildViewById(rootView, R.id.newsItemView);
      if (newsItemView == null) {
        break missingId;
      }

      id = R.id.newsTitleTextView;
      RobotoTextView newsTitleTextView = ViewBindings.findChildViewById(rootView, R.id.newsTitleTextView);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.privateNews;
      ImageView privateNews = ViewBindings.findChildViewById(rootView, R.id.privateNews);
      if (privateNews == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisherLogoImageView;
      ImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, R.id.publisherLogoImageView);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.readNumberIv;
      ImageView readNumberIv = ViewBindings.findChildViewById(rootView, R.id.readNumberIv);
      if (readNumberIv == null) {
        break missingId;
      }

      id = R.id.readNumberMain;
      LinearLayout readNumberMain = ViewBindings.findChildViewById(rootView, R.id.readNumberMain);
      if (readNumberMain == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      TextView readNumberTv = ViewBindings.findChildViewById(rootView, R.id.readNumberTv);
      if (readNumberTv == null) {
        break missingId;
      }

      id = R.id.readSekIv;
      ImageView readSekIv = ViewBindings.findChildViewById(rootView, R.id.readSekIv);
      if (readSekIv == null) {
        break missingId;
      }

      id = R.id.readSekrTv;
      TextView readSekrTv = ViewBindings.findChildViewById(rootView, R.id.readSekrTv);
      if (readSekrTv == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, R.id.saveNews);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.siteNameTextView;
      TextView siteNameTextView = ViewBindings.findChildViewById(rootView, R.id.siteNameTextView);
      if (siteNameTextView == null) {
        break missingId;
      }

      // The CardView cast runs only after all children are found, so a wrong root type throws
      // ClassCastException here rather than a missing-view error.
      return new NewsItemTextBinding((CardView) rootView, bookmarkView, commentNumberIv,
          commentNumberTv, likeNumberIv, likeNumberTv, newsDateTextView, newsItemView,
          newsTitleTextView, privateNews, progressBar, publisherLogoImageView, readNumberIv,
          readNumberMain, readNumberTv, readSekIv, readSekrTv, saveNews, siteNameTextView);
    }
    // Turns the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
