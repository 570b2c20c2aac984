/*
 * Binds the item_podcast card, the largest row here, with sixteen required children: text views
 * for counts, duration, date, title and publisher; images for the cover, logo and action icons;
 * containers; and a progress bar. inflate creates the tree and passes the root to bind. bind looks
 * up each child by id, returns a binding only when all sixteen exist and otherwise throws, naming
 * the first absent id. Every child is then reachable through a public final field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A FrameLayout container, distinct from the saveNews image it sits alongside in the field list.
   */
  @NonNull
  public final FrameLayout bookmarkView;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * countTv, durationTv and listenCountTv are plain TextViews, while the date, title and publisher
   * name use RobotoTextView. Each type must match the layout's view under that id, or the typed
   * lookup fails with a ClassCastException.
   */
  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView likeNumberIv;

  @NonNull
  public final TextView listenCountTv;

  @NonNull
  public final RobotoTextView newsDateTextView;

  @NonNull
  public final ImageView newsImageView;

  /**
   * A LinearLayout here, while the pizza bindings declare a RelativeLayout under an id with the
   * same name. Each binding uses the type its own layout declares.
   */
  @NonNull
  public final LinearLayout newsItemFooter;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout's view under
   * R.id.publisherLogoImageView must be that class.
   */
  @NonNull
  public final CircleImageView publisherLogoImageView;

  @NonNull
  public final RobotoTextView publisherNameTv;

  @NonNull
  public final ImageView readNumberIv;

  @NonNull
  public final ImageView saveNews;

  /**
   * Seventeen parameters: the root followed by the sixteen children, in the same order bind passes
   * them. Swapping two arguments of the same type would compile but bind the wrong views.
   */
  private ItemPodcastBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmarkView,
      @NonNull RelativeLayout contentView, @NonNull TextView countTv, @NonNull TextView durationTv,
      @NonNull FrameLayout imageContainer, @NonNull ImageView likeNumberIv,
      @NonNull TextView listenCountTv, @NonNull RobotoTextView newsDateTextView,
      @NonNull ImageView newsImageView, @NonNull LinearLayout newsItemFooter,
      @NonNull RobotoTextView newsTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull CircleImageView publisherLogoImageView, @NonNull RobotoTextView publisherNameTv,
      @NonNull ImageView readNumberIv, @NonNull ImageView saveNews) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.contentView = contentView;
    this.countTv = countTv;
    this.durationTv = durationTv;
    this.imageContainer = imageContainer;
    this.likeNumberIv = likeNumberIv;
    this.listenCountTv = listenCountTv;
    this.newsDateTextView = newsDateTextView;
    this.newsImageView = newsImageView;
    this.newsItemFooter = newsItemFooter;
    this.newsTitleTextView = newsTitleTextView;
    this.progressBar = progressBar;
    this.publisherLogoImageView = publisherLogoImageView;
    this.publisherNameTv = publisherNameTv;
    this.readNumberIv = readNumberIv;
    this.saveNews = saveNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the card root itself, which is what bind casts.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    // Attaching by hand keeps the value passed to bind the same in both cases. A true flag
    // requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break from any lookup jumps past the constructor call to the throw after the block.
    // Falling through the block's end is impossible because it ends in a return.
    missingId: {
      id = R.id.bookmarkView;
      FrameLayout bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.likeNumberIv;
      ImageView likeNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumberIv == null) {
        break missingId;
      }

      id = R.id.listenCountTv;
      TextView listenCountTv = ViewBindings.findChildViewById(rootView, id);
      if (listenCountTv == null) {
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

      // The typed lookup casts the found view to LinearLayout. A different layout class under this
      // id gives a ClassCastException, not the missing-view error.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Its declared type comes from the image library, not the platform.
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

      id = R.id.readNumberIv;
      ImageView readNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (readNumberIv == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views. The root is cast to
      // CardView here, so a non-card root fails at this point.
      return new ItemPodcastBinding((CardView) rootView, bookmarkView, contentView, countTv,
          durationTv, imageContainer, likeNumberIv, listenCountTv, newsDateTextView, newsImageView,
          newsItemFooter, newsTitleTextView, progressBar, publisherLogoImageView, publisherNameTv,
          readNumberIv, saveNews);
    }
    // Only one id is ever reported. For example, if both durationTv and saveNews are absent,
    // durationTv is checked first, so the message ends in id/durationTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
