/*
 * Wraps the activity_comment_gag layout so callers get typed references to its nineteen required
 * child views without repeated lookups. Callers get an instance from either inflate overload,
 * which builds the view tree and hands it to bind, or by calling bind on a tree that is already
 * inflated. bind resolves every child id in a fixed order. If all are found it constructs the
 * binding; otherwise it throws, naming the first id it could not find. The root is exposed through
 * getRoot, and the references never change after construction.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.devspark.robototextview.widget.RobotoTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public final class ActivityCommentGagBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; its declared
   * type is FrameLayout, so bind only succeeds on a tree whose root is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final fields give callers direct access, and each is non-null because bind constructs
   * the binding only after every lookup has succeeded.
   */
  @NonNull
  public final FloatingActionMenu addBtn;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final EditText commentEd;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final RelativeTimeTextView dateTv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final View emptyView;

  /**
   * Its layout id is fb_video_player, not the field name, so renaming the id in the layout without
   * changing bind breaks the lookup.
   */
  @NonNull
  public final JzvdStd fbVideoPlayer;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RobotoTextView ipTv;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FloatingActionButton memeBtn;

  @NonNull
  public final RobotoTextView nameTv;

  @NonNull
  public final FloatingActionButton postBtn;

  @NonNull
  public final ImageView postImageView;

  /**
   * Looked up by the id profile_image; as with fb_video_player, the id and the field name differ.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Private so that every instance comes from bind, which guarantees all arguments were found in
   * the same tree.
   */
  private ActivityCommentGagBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionMenu addBtn, @NonNull FrameLayout colorView,
      @NonNull EditText commentEd, @NonNull ImageView commentIv, @NonNull RobotoTextView commentTv,
      @NonNull LinearLayout commentView, @NonNull Button continueBtn,
      @NonNull RelativeTimeTextView dateTv, @NonNull ImageView deleteBtn, @NonNull View emptyView,
      @NonNull JzvdStd fbVideoPlayer, @NonNull FrameLayout imageContainer,
      @NonNull RobotoTextView ipTv, @NonNull FrameLayout mediaContainer,
      @NonNull FloatingActionButton memeBtn, @NonNull RobotoTextView nameTv,
      @NonNull FloatingActionButton postBtn, @NonNull ImageView postImageView,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.colorView = colorView;
    this.commentEd = commentEd;
    this.commentIv = commentIv;
    this.commentTv = commentTv;
    this.commentView = commentView;
    this.continueBtn = continueBtn;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.emptyView = emptyView;
    this.fbVideoPlayer = fbVideoPlayer;
    this.imageContainer = imageContainer;
    this.ipTv = ipTv;
    this.mediaContainer = mediaContainer;
    this.memeBtn = memeBtn;
    this.nameTv = nameTv;
    this.postBtn = postBtn;
    this.postImageView = postImageView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: with no parent, the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCommentGagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCommentGagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the new root itself; the explicit addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_comment_gag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentGagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is a single failure exit: a failed lookup breaks out with id still holding
    // the id that failed, and the code after the block turns that id into an exception. Reaching
    // the return inside means all nineteen lookups succeeded.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById returns null when no view has the id; its generic result is cast to the
      // variable's type, so a view of another class under this id fails with ClassCastException
      // rather than reaching the null check.
      FloatingActionMenu addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.colorView;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.commentEd;
      EditText commentEd = ViewBindings.findChildViewById(rootView, id);
      if (commentEd == null) {
        break missingId;
      }

      id = R.id.commentIv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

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

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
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

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fb_video_player;
      JzvdStd fbVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fbVideoPlayer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ipTv;
      RobotoTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.memeBtn;
      FloatingActionButton memeBtn = ViewBindings.findChildViewById(rootView, id);
      if (memeBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      RobotoTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.postBtn;
      FloatingActionButton postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.postImageView;
      ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child lookup passed.
      return new ActivityCommentGagBinding((FrameLayout) rootView, addBtn, colorView, commentEd,
          commentIv, commentTv, commentView, continueBtn, dateTv, deleteBtn, emptyView, fbVideoPlayer,
          imageContainer, ipTv, mediaContainer, memeBtn, nameTv, postBtn, postImageView, profileImage);
    }
    // Example: if only commentIv were absent, the first three lookups succeed and the fourth
    // breaks out with id set to R.id.commentIv. The message then ends with that id's full resource
    // name, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
