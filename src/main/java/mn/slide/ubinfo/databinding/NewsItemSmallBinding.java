/*
 * Binds the news_item_small layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up each required child view by ID, then hands the views
 * and the root, cast to CardView, to the private constructor. The result is a binding whose public
 * fields all point into one view tree, with getRoot returning the top of that tree. If any lookup
 * finds nothing, bind stops with a NullPointerException naming that ID, so no binding is ever
 * built with a field left null.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class NewsItemSmallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its CardView type comes from the cast in bind, so a
   * layout whose root is another view class fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final ImageView commentNumberIv;

  @NonNull
  public final RobotoTextView commentNumberTv;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout likeLinear;

  @NonNull
  public final ImageView likeNumberIv;

  @NonNull
  public final RobotoTextView likeNumberTv;

  @NonNull
  public final RobotoTextView newsDateTextView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final LinearLayout newsItemFooter;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final ImageView privateNews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircleImageView publisherLogoImageView;

  @NonNull
  public final RobotoTextView publisherNameTv;

  @NonNull
  public final LinearLayout readLinear;

  @NonNull
  public final RobotoTextView readNumberTv;

  @NonNull
  public final ImageView readSekIv;

  @NonNull
  public final RobotoTextView readSekrTv;

  @NonNull
  public final ImageView saveNews;

  @NonNull
  public final LinearLayout shareLinear;

  @NonNull
  public final RobotoTextView shareNumberTv;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Private, so instances come only from bind. bind checks every argument for null before calling,
   * which keeps each field non-null for the life of the binding.
   */
  private NewsItemSmallBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull LinearLayout commentLinear, @NonNull ImageView commentNumberIv,
      @NonNull RobotoTextView commentNumberTv, @NonNull RelativeLayout contentView,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout likeLinear,
      @NonNull ImageView likeNumberIv, @NonNull RobotoTextView likeNumberTv,
      @NonNull RobotoTextView newsDateTextView, @NonNull ImageView newsImageView,
      @NonNull LinearLayout newsItemFooter, @NonNull RobotoTextView newsTitleTextView,
      @NonNull ImageView privateNews, @NonNull ProgressBar progressBar,
      @NonNull CircleImageView publisherLogoImageView, @NonNull RobotoTextView publisherNameTv,
      @NonNull LinearLayout readLinear, @NonNull RobotoTextView readNumberTv,
      @NonNull ImageView readSekIv, @NonNull RobotoTextView readSekrTv, @NonNull ImageView saveNews,
      @NonNull LinearLayout shareLinear, @NonNull RobotoTextView shareNumberTv,
      @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.commentLinear = commentLinear;
    this.commentNumberIv = commentNumberIv;
    this.commentNumberTv = commentNumberTv;
    this.contentView = contentView;
    this.imageContainer = imageContainer;
    this.likeLinear = likeLinear;
    this.likeNumberIv = likeNumberIv;
    this.likeNumberTv = likeNumberTv;
    this.newsDateTextView = newsDateTextView;
    this.newsImageView = newsImageView;
    this.newsItemFooter = newsItemFooter;
    this.newsTitleTextView = newsTitleTextView;
    this.privateNews = privateNews;
    this.progressBar = progressBar;
    this.publisherLogoImageView = publisherLogoImageView;
    this.publisherNameTv = publisherNameTv;
    this.readLinear = readLinear;
    this.readNumberTv = readNumberTv;
    this.readSekIv = readSekIv;
    this.readSekrTv = readSekrTv;
    this.saveNews = saveNews;
    this.shareLinear = shareLinear;
    this.shareNumberTv = shareNumberTv;
    this.typeImageView = typeImageView;
  }

  /**
   * Returns the same CardView that bind received, already narrowed from View, so callers can add
   * it to a container or use it as content without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller has to add it to a view hierarchy itself.
   */
  @NonNull
  public static NewsItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A given parent then only supplies layout
    // params for the root. Attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.news_item_small, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child view throws only after parent
    // already holds the new view.
    return bind(root);
  }

  @NonNull
  public static NewsItemSmallBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out of the block it still holds the ID of the
    // view that was not found.
    int id;
    // The labeled block gives all failures one exit. Breaking out skips the constructor and falls
    // through to the throw below, while full success returns from inside the block.
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById searches the views beneath rootView, not rootView itself, so an ID
      // placed on the root card would not count here.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, R.id.bookmarkView);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.commentLinear;
      // Example: if bookmarkView is found but commentLinear is not, id is R.id.commentLinear at
      // the break. None of the later lookups run, so only the first missing view in this order is
      // reported.
      LinearLayout commentLinear = ViewBindings.findChildViewById(rootView, R.id.commentLinear);
      if (commentLinear == null) {
        break missingId;
      }

      id = R.id.commentNumberIv;
      ImageView commentNumberIv = ViewBindings.findChildViewById(rootView, R.id.commentNumberIv);
      if (commentNumberIv == null) {
        break missingId;
      }

      id = R.id.commentNumberTv;
      RobotoTextView commentNumberTv = ViewBindings.findChildViewById(rootView, R.id.commentNumberTv);
      if (commentNumberTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.likeLinear;
      LinearLayout likeLinear = ViewBindings.findChildViewById(rootView, R.id.likeLinear);
      if (likeLinear == null) {
        break missingId;
      }

      id = R.id.likeNumberIv;
      ImageView likeNumberIv = ViewBindings.findChildViewById(rootView, R.id.likeNumberIv);
      if (likeNumberIv == null) {
        break missingId;
      }

      id = R.id.likeNumberTv;
      RobotoTextView likeNumberTv = ViewBindings.findChildViewById(rootView, R.id.likeNumberTv);
      if (likeNumberTv == null) {
        break missingId;
      }

      id = R.id.newsDateTextView;
      RobotoTextView newsDateTextView = ViewBindings.findChildViewById(rootView, R.id.newsDateTextView);
      if (newsDateTextView == null) {
        break missingId;
      }

      id = R.id.newsImageView;
      ImageView newsImageView = ViewBindings.findChildViewById(rootView, R.id.newsImageView);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.newsItemFooter;
      LinearLayout newsItemFooter = ViewBindings.findChildViewById(rootView, R.id.newsItemFooter);
      if (newsItemFooter == null) {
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
      // The generic lookup takes its type from the target variable, so a view of another class
      // under this ID fails at this assignment with a ClassCastException instead of yielding null.
      CircleImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, R.id.publisherLogoImageView);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.publisherNameTv;
      RobotoTextView publisherNameTv = ViewBindings.findChildViewById(rootView, R.id.publisherNameTv);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.readLinear;
      LinearLayout readLinear = ViewBindings.findChildViewById(rootView, R.id.readLinear);
      if (readLinear == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      RobotoTextView readNumberTv = ViewBindings.findChildViewById(rootView, R.id.readNumberTv);
      if (readNumberTv == null) {
        break missingId;
      }

      id = R.id.readSekIv;
      ImageView readSekIv = ViewBindings.findChildViewById(rootView, R.id.readSekIv);
      if (readSekIv == null) {
        break missingId;
      }

      id = R.id.readSekrTv;
      RobotoTextView readSekrTv = ViewBindings.findChildViewById(rootView, R.id.readSekrTv);
      if (readSekrTv == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, R.id.saveNews);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.shareLinear;
      LinearLayout shareLinear = ViewBindings.findChildViewById(rootView, R.id.shareLinear);
      if (shareLinear == null) {
        break missingId;
      }

      id = R.id.shareNumberTv;
      RobotoTextView shareNumberTv = ViewBindings.findChildViewById(rootView, R.id.shareNumberTv);
      if (shareNumberTv == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, R.id.typeImageView);
      if (typeImageView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type surfaces here
      // as a ClassCastException, never as the missing-view error.
      return new NewsItemSmallBinding((CardView) rootView, bookmarkView, commentLinear,
          commentNumberIv, commentNumberTv, contentView, imageContainer, likeLinear, likeNumberIv,
          likeNumberTv, newsDateTextView, newsImageView, newsItemFooter, newsTitleTextView,
          privateNews, progressBar, publisherLogoImageView, publisherNameTv, readLinear,
          readNumberTv, readSekIv, readSekrTv, saveNews, shareLinear, shareNumberTv, typeImageView);
    }
    // Converts the numeric ID recorded above back to its resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
