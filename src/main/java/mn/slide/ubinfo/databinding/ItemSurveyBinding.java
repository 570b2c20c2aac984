/*
 * Binds the item_survey card layout's views to typed fields. inflate creates the layout and hands
 * its root to bind. bind looks up six children by id in a fixed order and throws at the first one
 * absent, using that id's resource name in the message. The root must be a CardView. The resulting
 * holder's fields are final and non-null.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemSurveyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Found by its own id, separately from newsImageView, so both views must exist in the layout
   * even if one is nested in the other.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RobotoTextView newsDateTextView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final RobotoTextView newsTitleTextView;

  @NonNull
  public final RobotoTextView subTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemSurveyBinding(@NonNull CardView rootView, @NonNull RelativeLayout contentView,
      @NonNull FrameLayout imageContainer, @NonNull RobotoTextView newsDateTextView,
      @NonNull ImageView newsImageView, @NonNull RobotoTextView newsTitleTextView,
      @NonNull RobotoTextView subTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageContainer = imageContainer;
    this.newsDateTextView = newsDateTextView;
    this.newsImageView = newsImageView;
    this.newsTitleTextView = newsTitleTextView;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not the parent, comes back. It is attached below only on
    // request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break jumps past the return it still holds the id that was
    // not found. For example, a layout lacking only subTitle reports R.id.subTitle.
    int id;
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      id = R.id.newsTitleTextView;
      RobotoTextView newsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RobotoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemSurveyBinding((CardView) rootView, contentView, imageContainer,
          newsDateTextView, newsImageView, newsTitleTextView, subTitle);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
