/*
 * Holds typed references to the views of the podcast comment row, whose root is a RelativeLayout
 * with seven required child views. Both inflate overloads end in bind; bind can also be given a
 * view that was inflated elsewhere. bind looks up each child by id in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws, naming the first missing id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

@SuppressWarnings({"all", "unchecked", "cast", "NullableProblems"})
public final class ItemPodcastCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RobotoTextView ipTv;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final CircleImageView profileImage;

  private ItemPodcastCommentBinding(@NonNull RelativeLayout rootView, @NonNull RobotoTextView commentTv,
      @NonNull LinearLayout commentView, @NonNull RelativeTimeTextView dateTv,
      @NonNull ImageView deleteBtn, @NonNull RobotoTextView ipTv, @NonNull RobotoTextView nameTv,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.commentView = commentView;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.ipTv = ipTv;
    this.nameTv = nameTv;
    this.profileImage = profileImage;
  }

  // Narrows ViewBinding's View return type to RelativeLayout, matching the cast in bind.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the row's own root rather than the parent. That root is what bind needs. The parent is still
    // passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.item_podcast_comment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commentTv;
      RobotoTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      RelativeTimeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ipTv;
      RobotoTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemPodcastCommentBinding((RelativeLayout) rootView, commentTv, commentView,
          dateTv, deleteBtn, ipTv, nameTv, profileImage);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // dateTv is absent, commentTv and commentView pass, id is left at R.id.dateTv, and the message
    // ends with dateTv's full resource name. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
