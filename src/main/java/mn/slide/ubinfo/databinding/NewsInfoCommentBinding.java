/*
 * Binds news_info_comment, a RelativeLayout root with eight children found by id: a CardView,
 * three RobotoTextViews, three LinearLayouts and a ProgressBar. inflate inflates the layout
 * detached, attaches it when asked and calls bind. bind resolves the ids in a fixed order and
 * passes all eight to the private constructor only when every one is found. On the first absent id
 * it jumps out of the labeled block, and the NullPointerException message carries that id's
 * resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class NewsInfoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView commentBtn;

  @NonNull
  public final RobotoTextView commentHeader;

  /**
   * commentList and commentListView are separate LinearLayouts with distinct ids. Swapping them in
   * the constructor call still compiles, so keep them apart when editing.
   */
  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final LinearLayout commentListView;

  @NonNull
  public final RobotoTextView commentTv;

  @NonNull
  public final RobotoTextView ipTv;

  @NonNull
  public final LinearLayout loadComment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order mirrors bind's lookups. Same-typed neighbours, such as commentList and
   * commentListView or commentTv and ipTv, can be swapped without a compile error.
   */
  private NewsInfoCommentBinding(@NonNull RelativeLayout rootView, @NonNull CardView commentBtn,
      @NonNull RobotoTextView commentHeader, @NonNull LinearLayout commentList,
      @NonNull LinearLayout commentListView, @NonNull RobotoTextView commentTv,
      @NonNull RobotoTextView ipTv, @NonNull LinearLayout loadComment,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentHeader = commentHeader;
    this.commentList = commentList;
    this.commentListView = commentListView;
    this.commentTv = commentTv;
    this.ipTv = ipTv;
    this.loadComment = loadComment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsInfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the lines below; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_info_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This id is checked first, so if every id is missing, the message names commentBtn.
      id = R.id.commentBtn;
      CardView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      RobotoTextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.commentList;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentListView;
      LinearLayout commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.commentTv;
      RobotoTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.ipTv;
      RobotoTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.loadComment;
      LinearLayout loadComment = ViewBindings.findChildViewById(rootView, id);
      if (loadComment == null) {
        break missingId;
      }

      // The field name progressBar and the resource id progress_bar differ in form; the lookup
      // depends only on R.id.progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All eight views are non-null here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new NewsInfoCommentBinding((RelativeLayout) rootView, commentBtn, commentHeader,
          commentList, commentListView, commentTv, ipTv, loadComment, progressBar);
    }
    // For example, a layout lacking only ipTv passes the first five lookups and breaks with id
    // equal to R.id.ipTv, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
