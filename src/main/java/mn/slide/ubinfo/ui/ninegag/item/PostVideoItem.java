/*
 * Shows one post as a video or GIF row in a FlexibleAdapter list, and acts as a ListItem so a
 * visibility tracker can start and stop playback as rows scroll. bindViewHolder fills the PostVH
 * with title, category, date, counts and a player sized from the post's thumbnail. It also wires
 * the vote, comment, more and share buttons. Votes change the post's counts and flags locally,
 * then redraw through initCount before sending the request. The login state comes from the "user"
 * object in DataStorage on each check. The optional activity and the isComment flag decide how
 * comment taps and deletes leave the screen.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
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
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public class PostVideoItem extends AbstractFlexibleItem<PostVideoItem.PostVH> implements ListItem {

    /**
     * Reused by every getVisibilityPercents call. The two viewIsPartiallyHidden helpers read
     * whatever rect that call last filled.
     */
    private final Rect mCurrentViewRect = new Rect();
    private Post post;
    private final int width;
    /**
     * Holds one fifth of the height passed in, and bindViewHolder uses it as the player's height
     * cap: a height of 2000 stores 400.
     */
    private final double height;
    private final DataStorage dataStorage;
    /**
     * True when this item is shown on the comment screen. A comment tap then does nothing, and a
     * finished delete closes that screen instead of removing the row.
     */
    private boolean isComment;
    /**
     * May stay null. Comment taps then use a plain startActivity, and a finished delete in comment
     * mode does nothing further.
     */
    private FragmentActivity activity;

    public PostVideoItem(Post post, int width, double height, DataStorage dataStorage) {
        this.post = post;
        this.width = width;
        this.height = height * 0.2;
        this.dataStorage = dataStorage;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public User getUser() {
        // Reads the stored user again on every call, so each login check below sees the current
        // stored state.
        return this.dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A stored user with an empty email counts as logged out.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    public boolean isAdmin() {
        if (isLoggedUser()) {
            return getUser().isAdmin();
        }
        return false;
    }

    public boolean isEqualPost() {
        // False when logged out or when the stored user has no id. Otherwise it compares the
        // user's id with the post author's id.
        if (isLoggedUser() && getUser().get_id() != null) {
            return getUser().get_id().equals(post.getUser().get_id());
        } else {
            return false;
        }
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public Post getPost() {
        return post;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PostVideoItem) {
            PostVideoItem item = (PostVideoItem) inObject;
            return post.get_id().equals(item.getPost().get_id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return post.hashCode();
    }

    @Override
    public PostVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Tagging the row view with its holder lets setActive find the player later through
        // getTag.
        PostVH postVH = new PostVH(view, adapter);
        view.setTag(postVH);
        return postVH;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final PostVH holder, final int position, List<Object> list) {
        holder.titleTv.setText(post.getTitle());
        if (TextUtils.isEmpty(post.getTitle())) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
        }

        if (post.getCategory() != null) {
            Glide.with(holder.video_view.getContext()).load(post.getCategory().getImage()).into(holder.categoryIv);
            holder.categoryTv.setText(post.getCategory().getName());
        } else {
            // The text and image are cleared so a recycled holder does not show another post's category.
            Glide.with(holder.video_view.getContext()).clear(holder.categoryIv);
            holder.categoryTv.setText("");
        }

        // The post's creation time is passed in milliseconds.
        holder.dateTv.setReferenceTime(post.getCreatedAt().getTime());
        initCount(holder);

        //video size update
        if (this.height < post.getSource().getThumbHeight()) {
            float size = (float) this.height * this.width / post.getSource().getThumbWidth();
            holder.video_view.setLayoutParams(new RelativeLayout.LayoutParams(this.width, (int) size));
        } else {
            float size = (float) post.getSource().getThumbHeight() * this.width / post.getSource().getThumbWidth();
            holder.video_view.setLayoutParams(new RelativeLayout.LayoutParams(this.width, (int) size));
        }

        holder.video_view.positionInList = position;
        // GIF posts play the source's video URL and mark the player as a GIF. Other posts play the
        // source's url.
        if (post.isGif()) {
            holder.video_view.isGif = true;
            holder.video_view.setUp(post.getSource().getVideoUrl(), post.getTitle(), Jzvd.SCREEN_WINDOW_LIST, true);
        } else {
            holder.video_view.isGif = false;
            holder.video_view.setUp(
                    post.getSource().getUrl(), post.getTitle(), Jzvd.SCREEN_WINDOW_LIST, false);
        }

        holder.video_view.positionInList = position;
        GlideImageLoader imageLoader = new GlideImageLoader(holder.video_view.thumbImageView, holder.progressBar);
        // Loads the thumbnail into the player's thumb image, with the row's progress bar handed to
        // the loader.
        imageLoader.load(post.getSource().getThumb());

        holder.upBtn.setOnClickListener(view -> {
            // The count and icon change at once through upVote, before the request is sent. The
            // returned PostCounts is not used, and an error only prints its stack trace.
            if (isLoggedUser()) {
                upVote(holder);
                NetworkModule.getInstance().service().postLike(post.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PostCounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostCounts counts) {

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
                // Logged-out users are sent to login and no vote is recorded.
                LoginDialogActivity.intentLogin(holder.itemView.getContext());
            }
        });

        holder.commentView.setOnClickListener(view -> {
            // On the comment screen the row is already open, so taps are ignored.
            if (!isComment) {
                Intent intent = new Intent(holder.itemView.getContext(), CommentImageActivity_.class);
                intent.putExtra("post", post);
                // With a host activity the screen starts for a result with request code 201, so
                // that activity can receive the outcome. Without one, the row's context starts it
                // plainly.
                if (this.activity != null) {
                    this.activity.startActivityForResult(intent, 201);
                } else {
                    holder.itemView.getContext().startActivity(intent);
                }
            }

        });

        holder.downBtn.setOnClickListener(view -> {
            // Same flow as the up button: local change first, then the request, with errors only
            // printed.
            if (isLoggedUser()) {
                downvote(holder);

                NetworkModule.getInstance().service().postDisLike(post.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PostCounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostCounts counts) {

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
            // The menu has two entries for admins and the post's author, the delete entry at index
            // 0 and the report entry after it. Everyone else gets only the report entry.
            List<String> list1 = new ArrayList<>();
            if (isAdmin()) {
                list1.add("Устгах");
            } else {
                if (isEqualPost()) {
                    list1.add("Устгах");
                }
            }
            list1.add("Мэдэгдэх");
            new MaterialDialog.Builder(holder.itemView.getContext())
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .items(list1)
                    .positiveText("Болих")
                    .itemsCallback((dialog, itemView, i, text) -> {
                        // A one-entry menu can only mean report, so any tap opens the report
                        // screen whatever the index.
                        if (list1.size() == 1) {
                            Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                            intent.putExtra("post", post);
                            holder.itemView.getContext().startActivity(intent);
                        } else {
                            if (i == 0) {
                                new MaterialDialog.Builder(holder.itemView.getContext())
                                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                        .title("Устгах")
                                        .content("Та энэ контетийг устгахдаа итгэлтэй байна уу")
                                        .positiveText("Тийм")
                                        .negativeText("Үгүй")
                                        .onPositive((dialog1, which) -> {
                                            // The delete request runs only after the confirmation
                                            // dialog's positive button. An error is ignored and
                                            // the row stays.
                                            NetworkModule.getInstance().service().postDelete(post.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onComplete() {
                                                    // On the comment screen, a finished delete returns
                                                    // the post with RESULT_OK and closes that screen. In
                                                    // the list, the row is removed at its current global
                                                    // position, looked up at completion time.
                                                    if (isComment) {
                                                        if (activity != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("post", post);
                                                            activity.setResult(Activity.RESULT_OK, intent);
                                                            activity.finish();
                                                        }
                                                    } else {
                                                        adapter.removeItem(adapter.getGlobalPositionOf(PostVideoItem.this));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }
                                            });
                                        }).show();
                            } else {
                                Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                                intent.putExtra("post", post);
                                holder.itemView.getContext().startActivity(intent);
                            }
                        }
                    }).show();

        });

        holder.shareBtn.setOnClickListener(view -> {
            // The share link is the fixed prefix followed by the post id.
            String url = "https://share.example/duraaraa/share/" + post.get_id();
            Utils.shareIntent(url,holder.itemView.getContext());
        });
    }

    /**
     * Toggles the like. A liked post loses one like and both lists are cleared. A disliked post
     * gains a like and loses a dislike. Otherwise it gains a like. Each path ends in initCount, so
     * the text and icons match the new state.
     */
    private void upVote(PostVH holder) {
        if (post.isLiked()) {
            post.getCounts().setLike(post.getCounts().getLike() - 1);
            // The counts object is changed in place and then set back on the post.
            post.setCounts(post.getCounts());
            post.setLikes(null);
            post.setDislikes(null);
            initCount(holder);
        } else if (post.isDisLiked()) {
            post.getCounts().setLike(post.getCounts().getLike() + 1);
            post.getCounts().setDislike(post.getCounts().getDislike() - 1);
            post.setCounts(post.getCounts());
            // A one-element likes list is stored with dislikes cleared, the same state the third
            // branch sets.
            List<String> strings3 = new ArrayList<>();
            strings3.add("defualt");
            post.setLikes(strings3);
            post.setDislikes(null);
            initCount(holder);
        } else {
            post.getCounts().setLike(post.getCounts().getLike() + 1);
            post.setCounts(post.getCounts());
            List<String> strings2 = new ArrayList<>();
            strings2.add("defualt");
            post.setLikes(strings2);
            post.setDislikes(null);
            initCount(holder);
        }
    }

    /**
     * Mirrors upVote for the down button. A disliked post loses its dislike, a liked one moves a
     * vote from like to dislike, and otherwise a dislike is added.
     */
    private void downvote(PostVH holder) {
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
            // The one-element list goes into dislikes while likes is cleared.
            List<String> strings1 = new ArrayList<>();
            strings1.add("defualt");
            post.setLikes(null);
            post.setDislikes(strings1);
            initCount(holder);
        } else {
            post.getCounts().setDislike(post.getCounts().getDislike() + 1);
            post.setCounts(post.getCounts());
            List<String> strings = new ArrayList<>();
            strings.add("defualt");
            post.setLikes(null);
            post.setDislikes(strings);
            initCount(holder);
        }
    }

    private void initCount(PostVH holder) {
        // A missing counts object, a missing comment count or a total of zero shows the dot string
        // instead of a number. The like and dislike counts below follow the same rule.
        if (post.getCounts() != null && post.getCounts().getComment() != null && post.getCounts().getComment().getTotal() != 0) {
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

        // Icons follow the post's flags, so they track whatever upVote or downvote just stored.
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
    public int getLayoutRes() {
        return R.layout.item_post_video;
    }

    @Override
    public int getVisibilityPercents(View currentView) {
        int percents;

        if (currentView != null) {
            currentView.getLocalVisibleRect(mCurrentViewRect);
            final int height = currentView.getHeight();

            // The top check comes first. With a view height of 500, a visible rect starting at 100
            // gives (500-100)*100/500 = 80. A visible rect ending at 250 gives 250*100/500 = 50.
            if (viewIsPartiallyHiddenTop()) {
                percents = (height - mCurrentViewRect.top) * 100 / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                percents = mCurrentViewRect.bottom * 100 / height;
            } else {
                percents = 100;
            }
        } else {
            percents = 100;
        }
        return percents;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Playback starts by clicking the player's start button on the holder stored in the view's
        // tag. This is skipped for YouTube posts and for views not tagged with a PostVH.
        if (newActiveView.getTag() instanceof PostVH && !post.isYoutube()) {
            PostVH postVH = (PostVH) newActiveView.getTag();
            postVH.video_view.startButton.performClick();
        }

    }

    @Override
    public void deactivate(View currentView, int position) {
        // Releases every Jzvd player, not just this row's player.
        Jzvd.releaseAllVideos();
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        // True when the visible rect ends inside the view, meaning rows are cut off at the bottom.
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        // A positive top means the part of the view above that line is out of sight.
        return mCurrentViewRect.top > 0;
    }

    /**
     * Caches every child view once so bindViewHolder does not have to look them up on each bind.
     */
    public static class PostVH extends FlexibleViewHolder {

        RelativeLayout videoContainer;
        LinearLayout commentView;
        TextView titleTv;
        ImageView categoryIv;
        RelativeTimeTextView dateTv;
        TextView categoryTv;
        ImageView moreBtn;
        ProgressBar progressBar;
        JzvdStd video_view;
        ImageView upBtn, downBtn;
        LinearLayout shareBtn;
        TextView pointDownTv, commentBtn, pointCountTextView, commentCountTextView;

        PostVH(View view, FlexibleAdapter mAdapter) {
            super(view, mAdapter);
            this.videoContainer = view.findViewById(R.id.videoContainer);
            this.commentView = view.findViewById(R.id.commentView);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.pointDownTv = view.findViewById(R.id.pointDownTv);
            this.titleTv = view.findViewById(R.id.titleTv);
            this.categoryIv = view.findViewById(R.id.categoryIv);
            this.dateTv = view.findViewById(R.id.dateTv);
            this.categoryTv = view.findViewById(R.id.categoryTv);
            this.moreBtn = view.findViewById(R.id.moreBtn);
            this.pointCountTextView = view.findViewById(R.id.pointCountTv);
            this.commentCountTextView = view.findViewById(R.id.commentCountTv);
            // The player is found under the fb_video_player id.
            this.video_view = view.findViewById(R.id.fb_video_player);
            this.upBtn = view.findViewById(R.id.upBtn);
            this.downBtn = view.findViewById(R.id.downBtn);
            this.commentBtn = view.findViewById(R.id.commentBtn);
            this.shareBtn = view.findViewById(R.id.shareBtn);
        }
    }

}
