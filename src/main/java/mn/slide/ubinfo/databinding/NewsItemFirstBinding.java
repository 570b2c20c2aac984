/*
 * Binds the views of the news_item_first layout, whose root is a RelativeLayout, to typed final
 * fields so callers reach each child without their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up twenty-seven child views by id in a fixed order and calls
 * the private constructor only when every one is found. A missing view stops the lookup at once
 * and raises a NullPointerException naming that id, so no partly filled binding is returned.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout it holds.
 */
public final class NewsItemFirstBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the same object bind received cast to RelativeLayout; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bookmarkView;

  /**
   * The comment, like and read groups each pair a LinearLayout container with an icon and a count
   * text; the share group has a container and a count text but no icon field.
   */
  @NonNull
  public final LinearLayout commentLinear;

  @NonNull
  public final ImageView commentNumberIv;

  @NonNull
  public final RobotoTextView commentNumberTv;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final CardView headerView;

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
  public final RelativeLayout newsItemFooter;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final ImageView privateNews;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CircleImageView, so bind only accepts a view of that class or a subclass under this
   * id.
   */
  @NonNull
  public final CircleImageView publisherLogoImageView;

  @NonNull
  public final RobotoTextView publisherNameTv;

  @NonNull
  public final LinearLayout readLinear;

  @NonNull
  public final ImageView readNumberIv;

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
   * Private, so instances come only from bind after all lookups succeed; arguments are stored as
   * given, and since many parameters share a type, their order must match the call in bind
   * exactly, because a swap would still compile.
   */
  private NewsItemFirstBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bookmarkView,
      @NonNull LinearLayout commentLinear, @NonNull ImageView commentNumberIv,
      @NonNull RobotoTextView commentNumberTv, @NonNull RelativeLayout contentView,
      @NonNull CardView headerView, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout likeLinear, @NonNull ImageView likeNumberIv,
      @NonNull RobotoTextView likeNumberTv, @NonNull RobotoTextView newsDateTextView,
      @NonNull ImageView newsImageView, @NonNull RelativeLayout newsItemFooter,
      @NonNull RobotoTextView newsTitleTextView, @NonNull ImageView privateNews,
      @NonNull ProgressBar progressBar, @NonNull CircleImageView publisherLogoImageView,
      @NonNull RobotoTextView publisherNameTv, @NonNull LinearLayout readLinear,
      @NonNull ImageView readNumberIv, @NonNull RobotoTextView readNumberTv,
      @NonNull ImageView readSekIv, @NonNull RobotoTextView readSekrTv,
      @NonNull ImageView saveNews, @NonNull LinearLayout shareLinear,
      @NonNull RobotoTextView shareNumberTv, @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.commentLinear = commentLinear;
    this.commentNumberIv = commentNumberIv;
    this.commentNumberTv = commentNumberTv;
    this.contentView = contentView;
    this.headerView = headerView;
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
    this.readNumberIv = readNumberIv;
    this.readNumberTv = readNumberTv;
    this.readSekIv = readSekIv;
    this.readSekrTv = readSekrTv;
    this.saveNews = saveNews;
    this.shareLinear = shareLinear;
    this.shareNumberTv = shareNumberTv;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received; after inflate this is the freshly inflated layout root,
    // whether or not it was attached.
    return rootView;
  }

  @NonNull
  public static NewsItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.news_item_first, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code below, with id still holding the identifier that was not found.
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById returns null when no child of rootView has this id; assigning to a typed
      // local means a view of another class under this id ends in a ClassCastException rather than
      // the missing-view error.
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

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

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headerView;
      CardView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      id = R.id.newsDateTextView;
      RobotoTextView newsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDateTextView == null) {
        break missingId;
      }

      id = R.id.newsImageView;
      ImageView newsImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.newsItemFooter;
      RelativeLayout newsItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsItemFooter == null) {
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
      CircleImageView publisherLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherLogoImageView == null) {
        break missingId;
      }

      id = R.id.publisherNameTv;
      RobotoTextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.readLinear;
      LinearLayout readLinear = ViewBindings.findChildViewById(rootView, id);
      if (readLinear == null) {
        break missingId;
      }

      id = R.id.readNumberIv;
      ImageView readNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberIv == null) {
        break missingId;
      }

      id = R.id.readNumberTv;
      RobotoTextView readNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberTv == null) {
        break missingId;
      }

      id = R.id.readSekIv;
      ImageView readSekIv = ViewBindings.findChildViewById(rootView, id);
      if (readSekIv == null) {
        break missingId;
      }

      id = R.id.readSekrTv;
      RobotoTextView readSekrTv = ViewBindings.findChildViewById(rootView, id);
      if (readSekrTv == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      id = R.id.shareLinear;
      LinearLayout shareLinear = ViewBindings.findChildViewById(rootView, id);
      if (shareLinear == null) {
        break missingId;
      }

      id = R.id.shareNumberTv;
      RobotoTextView shareNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNumberTv == null) {
        break missingId;
      }

      // Last lookup in the order; binding another view takes a block like these plus a field, a
      // constructor parameter and an argument in matching positions.
      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast still throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new NewsItemFirstBinding((RelativeLayout) rootView, bookmarkView, commentLinear,
          commentNumberIv, commentNumberTv, contentView, headerView, imageContainer, likeLinear,
          likeNumberIv, likeNumberTv, newsDateTextView, newsImageView, newsItemFooter,
          newsTitleTextView, privateNews, progressBar, publisherLogoImageView, publisherNameTv,
          readLinear, readNumberIv, readNumberTv, readSekIv, readSekrTv, saveNews, shareLinear,
          shareNumberTv, typeImageView);
    }
    // Worked case: if bookmarkView is found but commentLinear is not, the break leaves id equal to
    // R.id.commentLinear, getResourceName turns it into a package:type/entry string ending in
    // id/commentLinear, and the message is the fixed prefix followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with an absent field;
    // views after the missing one are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
