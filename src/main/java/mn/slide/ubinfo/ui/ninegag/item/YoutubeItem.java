/*
 * Renders one YouTube post as a row in a FlexibleAdapter list and handles the taps on that row.
 * bindViewHolder fills the PostImageVH views from the post and wires the listeners. Tapping the
 * preview opens the video player and the comment area opens the comment screen. The vote buttons
 * update the post's counts locally and then send a like or dislike request, the more button offers
 * reporting (and deletion for admins or the post's author), and share hands a link to Utils. The
 * logged-in user is read fresh from DataStorage for each check, and as a visibility_utils ListItem
 * the row reports how much of itself is on screen.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.volokh.danylo.visibility_utils.items.ListItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.ninegag.CommentImageActivity_;
import mn.slide.ubinfo.ui.ninegag.ReportActivity_;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostCounts;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public class YoutubeItem extends AbstractFlexibleItem<YoutubeItem.PostImageVH> implements ListItem {

  /**
   * The vote handlers change this post's counts and like lists in place, so later binds of this
   * item show the changed values.
   */
  private final Post post;
  /**
   * Row width in pixels; the preview's height is scaled from it so the thumbnail keeps the
   * source's aspect ratio.
   */
  private final int width;
  private final DataStorage dataStorage;
  /**
   * May stay null. When it is set, the comment screen is started for a result, and a delete on the
   * comment screen finishes this activity. When it is null, the comment screen is started plainly
   * from the row's context.
   */
  private FragmentActivity activity;
  /**
   * True when the item is shown on the post's own comment screen: the comment tap then does
   * nothing, and a delete returns to the caller instead of removing a row.
   */
  private boolean isComment;
  /**
   * Buffer reused by every visibility check; getVisibilityPercents fills it before the two
   * hidden-edge helpers read it.
   */
  private final Rect mCurrentViewRect = new Rect();

  public YoutubeItem(Post post, int width, DataStorage dataStorage) {
    this.post = post;
    this.width = width;
    this.dataStorage = dataStorage;
  }

  public void setActivity(FragmentActivity activity) {
    this.activity = activity;
  }

  /**
   * Looked up from storage on every call, so a login or logout made elsewhere is seen by the next
   * tap without rebinding.
   */
  public User getUser() {
    return dataStorage.getObject("user", User.class);
  }

  /**
   * A stored user whose email is null or empty counts as logged out.
   */
  public boolean isLoggedUser() {
    return getUser() != null && !TextUtils.isEmpty(this.getUser().getEmail());
  }

  private boolean isAdmin() {
    if (isLoggedUser()) {
      return this.getUser().isAdmin();
    }
    return false;
  }

  /**
   * True only when the logged-in user's id equals the id of the post's author; this lets authors
   * delete their own posts.
   */
  private boolean isEqualPost() {
    if (isLoggedUser() && getUser().get_id() != null) {
      return this.getUser().get_id().equals(post.getUser().get_id());
    }
    return false;
  }

  public void setComment(boolean comment) {
    isComment = comment;
  }

  public Post getPost() {
    return post;
  }


  /**
   * Equality is by post id alone, not by instance or by any other post field.
   */
  @Override
  public boolean equals(Object inObject) {
    if (inObject instanceof YoutubeItem) {
      YoutubeItem item = (YoutubeItem) inObject;
      return post.get_id().equals(item.getPost().get_id());
    }
    return false;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_youtube;
  }

  @Override
  public PostImageVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    PostImageVH vh = new PostImageVH(view, adapter);
    // Stores the holder as the view's tag so code that has only the row view can reach its holder.
    view.setTag(vh);
    return vh;
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PostImageVH holder, int position,
      List<Object> payloads) {
    holder.titleTextView.setText(post.getTitle());
    // A null or empty title hides the text view so it takes no space in the row.
    if (TextUtils.isEmpty(post.getTitle())) {
      holder.titleTextView.setVisibility(View.GONE);
    } else {
      holder.titleTextView.setVisibility(View.VISIBLE);
    }
    if (post.getCategory() != null) {
      holder.categoryTv.setText(post.getCategory().getName());
      GlideApp.with(UbInfoApplication.getInstance())
          .load(post.getCategory().getImage())
          .into(holder.categoryIv);
    } else {
      // Cleared so a recycled row doesn't keep a previous post's category text or image.
      holder.categoryTv.setText("");
      GlideApp.with(UbInfoApplication.getInstance()).clear(holder.categoryIv);
      holder.categoryIv.setImageDrawable(null);
    }

    holder.dateTv.setReferenceTime(post.getCreatedAt().getTime());

    // Scales the source height by the ratio of the row width to the source width in float
    // arithmetic, then truncates. For example, a 1280×720 source in a 1080-pixel row gives
    // 720*1080/1280 = 607.5, so the preview is 607 pixels high.
    float imageHeight = (float) post.getSource().getHeight() * width / post.getSource().getWidth();
    holder.postImageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) imageHeight));
    new GlideImageLoader(holder.postImageView, holder.progressBar).load(post.getSource().getUrl());
    initCount(holder);

    // The player receives the video id in the "youtubeId" extra.
    holder.imageContainer.setOnClickListener(view -> {
      Intent intent = new Intent(holder.itemView.getContext(), YouTubeViewActivity.class);
      intent.putExtra("youtubeId", post.getSource().getYoutubeId());
      holder.itemView.getContext().startActivity(intent);
    });

    holder.commentView.setOnClickListener(view -> {
      if (!isComment) {
        Intent intent = new Intent(holder.itemView.getContext(), CommentImageActivity_.class);
        intent.putExtra("post", post);
        if (activity != null) {
          // Request code 201 lets the hosting activity's onActivityResult recognise the return
          // from the comment screen.
          activity.startActivityForResult(intent, 201);
        } else {
          holder.itemView.getContext().startActivity(intent);
        }
      }
    });

    holder.upBtn.setOnClickListener(view -> {
      // The local vote is applied and redrawn first. The like request then runs on the io
      // scheduler and is observed on the main thread. The returned PostCounts are not applied, and
      // an error only prints the stack trace. A user who is not logged in gets the login flow
      // instead.
      if (isLoggedUser()) {
        upVote(holder);
        NetworkModule.getInstance()
            .service()
            .postLike(post.get_id())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<PostCounts>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(PostCounts postCounts) {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {

              }
            });
      } else {
        LoginDialogActivity.intentLogin(holder.itemView.getContext());
      }
    });

    // Mirrors the up-vote handler, using downvote and the dislike request.
    holder.downBtn.setOnClickListener(view -> {
      if (isLoggedUser()) {
        downvote(holder);
        NetworkModule.getInstance()
            .service()
            .postDisLike(post.get_id())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<PostCounts>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(PostCounts postCounts) {

              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {

              }
            });
      } else {
        LoginDialogActivity.intentLogin(holder.itemView.getContext());
      }
    });

    holder.moreBtn.setOnClickListener(view -> {
      // Options are rebuilt on each tap, so they follow the current login and role. Admins and the
      // author get a first entry that leads to deletion, and every user gets the report entry
      // last.
      List<String> list = new ArrayList<>();
      if (isAdmin()) {
        list.add("Устгах");
      } else if (isEqualPost()) {
        list.add("Устгах");
      }

      list.add("Мэдэгдэх");

      new MaterialDialog.Builder(holder.itemView.getContext()).theme(
          UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
          .items(list)
          .positiveText("Болих")
          .itemsCallback((dialog, itemsView, selectedIndex, text) -> {
            // A single entry means only the report option was offered, so any selection opens the
            // report screen.
            if (list.size() == 1) {
              Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
              intent.putExtra("post", post);
              holder.itemView.getContext().startActivity(intent);
            } else {
              // With two entries shown, index 0 is the deletion entry. Its confirmation dialog
              // sends the delete request only when the positive button is pressed.
              if (selectedIndex == 0) {
                new MaterialDialog.Builder(holder.itemView.getContext()).theme(
                    UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title("Устгах")
                    .content("Та энэ контетийг устгахдаа итгэлтэй байна уу")
                    .positiveText("Тийм")
                    .negativeText("Үгүй")
                    .onPositive((dialog1, which) -> NetworkModule.getInstance()
                        .service()
                        .postDelete(post.get_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                          @Override
                          public void onSubscribe(Disposable d) {

                          }

                          @Override
                          public void onComplete() {

                            // On the comment screen the post is handed back to the caller with
                            // RESULT_OK and that screen closes. In a feed the row is removed at
                            // this item's current position in the adapter.
                            if (isComment) {
                              if (activity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("post", post);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                              }
                            } else {
                              // The position is looked up when the delete completes, not taken
                              // from bind's position argument, because rows may have moved since.
                              // A negative result means the item is no longer in the adapter, and
                              // nothing is removed.
                              int currentPosition = adapter.getGlobalPositionOf(YoutubeItem.this);
                              if (currentPosition >= 0) {
                                adapter.removeItem(currentPosition);
                              }
                            }
                          }

                          // A failed delete leaves the row and the screen as they were.
                          @Override
                          public void onError(Throwable e) {

                          }
                        }))
                    .show();
              } else {
                Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                intent.putExtra("post", post);
                holder.itemView.getContext().startActivity(intent);
              }
            }
          })
          .show();
    });

    // The shared text is a fixed link prefix followed by the post id.
    holder.shareBtn.setOnClickListener(view -> Utils.shareIntent(
        "https://app.example/duraaraa/share/" + post.get_id(), holder.itemView.getContext()));
  }

  /**
   * Toggles the up vote in three cases, and each case ends by redrawing through initCount. Already
   * liked: the like count drops by one and both lists are cleared. Disliked: the like count rises
   * by one, the dislike count drops by one, and likes becomes a one-element list, so like 5 and
   * dislike 3 become 6 and 2. Neither: the like count rises by one and likes is set the same way.
   */
  private void upVote(PostImageVH holder) {
    if (post.isLiked()) {
      post.getCounts().setLike(post.getCounts().getLike() - 1);
      // Hands back the same counts object that was just changed in place.
      post.setCounts(post.getCounts());
      post.setLikes(null);
      post.setDislikes(null);
      initCount(holder);
    } else if (post.isDisLiked()) {
      post.getCounts().setLike(post.getCounts().getLike() + 1);
      post.getCounts().setDislike(post.getCounts().getDislike() - 1);
      post.setCounts(post.getCounts());
      List<String> list = new ArrayList<>();
      list.add("defualt");
      post.setLikes(list);
      post.setDislikes(null);
      initCount(holder);
    } else {
      post.getCounts().setLike(post.getCounts().getLike() + 1);
      post.setCounts(post.getCounts());
      List<String> list1 = new ArrayList<>();
      list1.add("defualt");
      post.setLikes(list1);
      post.setDislikes(null);
      initCount(holder);
    }
  }

  /**
   * Mirrors upVote for the down button. Already disliked: the dislike count drops by one and both
   * lists are cleared. Liked: the like count drops by one, the dislike count rises by one, and
   * dislikes becomes a one-element list. Neither: the dislike count rises by one.
   */
  private void downvote(PostImageVH holder) {
    if (post.isDisLiked()) {
      post.getCounts().setDislike(post.getCounts().getDislike() - 1);
      post.setCounts(post.getCounts());
      post.setLikes(null);
      post.setDislikes(null);
      initCount(holder);
    } else if (post.isLiked()) {
      post.getCounts().setLike(post.getCounts().getLike() - 1);
      post.getCounts().setDislike(post.getCounts().getDislike() + 1);
      post.setCounts(post.getCounts());
      List<String> list1 = new ArrayList<>();
      list1.add("defualt");
      post.setLikes(null);
      post.setDislikes(list1);
      initCount(holder);
    } else {
      post.getCounts().setDislike(post.getCounts().getDislike() + 1);
      post.setCounts(post.getCounts());
      List<String> list1 = new ArrayList<>();
      list1.add("defualt");
      post.setLikes(null);
      post.setDislikes(list1);
      initCount(holder);
    }
  }

  /**
   * Writes the comment, like and dislike counts through Utils.formatInteger, showing the dot
   * string instead whenever the counts are missing or a count is zero. It then picks the active or
   * normal icon for each vote button from the vote state. It is called on bind and after every
   * local vote.
   */
  private void initCount(PostImageVH holder) {
    if (post.getCounts() != null
        && post.getCounts().getComment() != null
        && post.getCounts().getComment().getTotal() != 0) {
      holder.commentCountTextView.setText(Utils.formatInteger(post.getCounts().getComment().getTotal()));
    } else {
      holder.commentCountTextView.setText(R.string.dot);
    }
    if (post.getCounts() != null && post.getCounts().getLike() != 0) {
      holder.pointCountTextView.setText(Utils.formatInteger(post.getCounts().getLike()));
    } else {
      holder.pointCountTextView.setText(R.string.dot);
    }
    if (post.getCounts() != null && post.getCounts().getDislike() != 0) {
      holder.pointDownTv.setText(Utils.formatInteger(post.getCounts().getDislike()));
    } else {
      holder.pointDownTv.setText(R.string.dot);
    }

    if (post.isLiked()) {
      holder.upBtn.setImageResource(R.drawable.ic_cs_upvote_active);
    } else {
      holder.upBtn.setImageResource(R.drawable.ic_cs_upvote_normal);
    }

    if (post.isDisLiked()) {
      holder.downBtn.setImageResource(R.drawable.ic_cs_downvote_active);
    } else {
      holder.downBtn.setImageResource(R.drawable.ic_cs_downvote_normal);
    }
  }

  @Override
  public void setActive(View newActiveView, int newActiveViewPosition) {

  }

  /**
   * Returns 100 when the view is null or not clipped. With a clipped top, a rect top of 100 in a
   * 400-pixel view gives (400−100)*100/400 = 75. With a clipped bottom, a rect bottom of 300 gives
   * 300*100/400 = 75. Integer division truncates any fraction.
   */
  @Override
  public int getVisibilityPercents(View currentView) {
    int visibilityPercent = 100;
    if (currentView == null) {
      return visibilityPercent;
    }
    // Fills the shared rect in the view's own coordinates; both helper checks below depend on this
    // call coming first.
    currentView.getLocalVisibleRect(mCurrentViewRect);

    final int height = currentView.getHeight();
    if (viewIsPartiallyHiddenTop()) {
      // view is partially hidden behind the top edge
      visibilityPercent = (height - mCurrentViewRect.top) * 100 / height;
    } else if (viewIsPartiallyHiddenBottom(height)) {
      visibilityPercent = mCurrentViewRect.bottom * 100 / height;
    }
    return visibilityPercent;
  }

  private boolean viewIsPartiallyHiddenBottom(int height) {
    // A bottom of 0 fails this check, so that case falls through to the default of 100.
    return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
  }

  private boolean viewIsPartiallyHiddenTop() {
    // A positive top means the view's upper rows are clipped.
    return mCurrentViewRect.top > 0;
  }

  @Override
  public void deactivate(View currentView, int position) {

  }

  /**
   * Looks up every row view by id once when the holder is created, so each bind only sets values.
   */
  static class PostImageVH extends FlexibleViewHolder {
    LinearLayout commentView;
    ProgressBar progressBar;
    TextView pointDownTv;
    ImageView categoryIv;
    RelativeTimeTextView dateTv;
    TextView categoryTv;
    ImageView moreBtn;
    TextView titleTextView;
    TextView pointCountTextView;
    TextView commentCountTextView;
    ImageView postImageView;
    ImageView upBtn;
    ImageView downBtn;
    TextView commentBtn;
    LinearLayout shareBtn;
    FrameLayout imageContainer;

    PostImageVH(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      commentView = view.findViewById(R.id.commentView);
      progressBar = view.findViewById(R.id.progressBar);
      pointDownTv = view.findViewById(R.id.pointDownTv);
      categoryIv = view.findViewById(R.id.categoryIv);
      dateTv = view.findViewById(R.id.dateTv);
      categoryTv = view.findViewById(R.id.categoryTv);
      moreBtn = view.findViewById(R.id.moreBtn);
      titleTextView = view.findViewById(R.id.titleTextView);
      pointCountTextView = view.findViewById(R.id.pointCountTv);
      commentCountTextView = view.findViewById(R.id.commentCountTv);
      postImageView = view.findViewById(R.id.postImageView);
      upBtn = view.findViewById(R.id.upBtn);
      downBtn = view.findViewById(R.id.downBtn);
      commentBtn = view.findViewById(R.id.commentBtn);
      shareBtn = view.findViewById(R.id.shareBtn);
      imageContainer = view.findViewById(R.id.imageContainer);
    }
  }
}
