/*
 * Renders one top-level comment as an expandable list row, with its replies as child
 * CommentSubItem rows taken from the comment's nested list. bindViewHolder fills a CommentVh and
 * wires click handlers for media, profile, votes, reply loading and a context menu. Vote, reply
 * and delete actions first change the shared PostComment in place and redraw, then send a request
 * through NetworkModule on the io scheduler and observe it on the main thread. Login and role
 * checks read the stored "user" from DataStorage on every call. The ListItem methods let a
 * scroll-driven visibility tracker start and stop the GIF player of the row that is most in view.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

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
import mn.slide.ubinfo.ui.ninegag.CommentImageActivity;
import mn.slide.ubinfo.ui.ninegag.ProfileActivity_;
import mn.slide.ubinfo.ui.ninegag.ReportActivity_;
import mn.slide.ubinfo.ui.ninegag.model.CommentOfCounts;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity;
import mn.slide.ubinfo.view.RelativeTimeTextView;

/**
 * Acts both as a FlexibleAdapter expandable item and as a visibility-tracked ListItem, so one
 * instance supplies the row layout, its children and its playback hooks.
 */
public class CommentItem extends AbstractFlexibleItem<CommentItem.CommentVh> implements ListItem,
        IExpandable<CommentItem.CommentVh, CommentSubItem>, ExpandableItem {

    /**
     * Set to true whenever addSubItem adds a new child and read by bindViewHolder to pick how the
     * reply-count label behaves.
     */
    private boolean mExpanded = false;
    /**
     * Shared with every child row as its parent comment and changed in place by the vote and reply
     * handlers, so those changes survive rebinding.
     */
    private PostComment comment;
    private final CommentImageActivity activity;
    /**
     * Stays null until the first child is added; getSubItems and addSubItem create it when needed.
     */
    private List<CommentSubItem> mSubItems;

    /**
     * Holds the logged-in user under the key "user"; it is read again on each check, so a login
     * made while the row is visible takes effect on the next click.
     */
    private final DataStorage dataStorage;

    public CommentItem(PostComment comment, DataStorage dataStorage, CommentImageActivity activity) {
        this.comment = comment;
        this.dataStorage = dataStorage;
        this.activity = activity;

        // Each nested reply becomes a child row; any added child marks the item expanded, so a
        // comment that arrives with replies starts expanded.
        mSubItems = null;

        if (comment.getComments() != null && comment.getComments().size() > 0) {
            for (PostComment comment1 : comment.getComments()) {
                addSubItem(new CommentSubItem(comment1, comment, dataStorage, activity));
            }
        }
    }

    /**
     * Reads storage on every call; isLoggedUser calls it twice and isAdmin a third time.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * Counts as logged in only when a stored user exists and has a non-empty email.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    public boolean isAdmin() {
        if (isLoggedUser()) {
            return getUser().isAdmin();
        } else {
            return false;
        }
    }

    /**
     * True when the logged-in user's id equals the comment author's id; the more menu uses it to
     * give authors who are not admins the first menu entry.
     */
    public boolean isEqualPost() {
        if (isLoggedUser() && getUser().get_id() != null) {
            return getUser().get_id().equals(comment.getUser().get_id());
        }

        return false;
    }

    public PostComment getComment() {
        return this.comment;
    }

    /**
     * Equality depends on the server id alone, so two items built for the same comment compare
     * equal in adapter lookups such as getGlobalPositionOf.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CommentItem) {
            CommentItem item = (CommentItem) inObject;
            return this.comment.get_id().equals(item.getComment().get_id());
        }
        return false;
    }

    @Override
    public CommentVh createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        CommentVh cvh = new CommentVh(view, adapter);
        // Storing the holder as the view tag lets setActive get it back from the bare View that
        // the visibility tracker passes in.
        view.setTag(cvh);
        return cvh;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CommentVh holder, int position, List<Object> payloads) {
        holder.dateTv.setReferenceTime(comment.getCreatedAt().getTime());
        holder.commentTv.setText(comment.getText());
        holder.nameTv.setText(comment.getUser().getName());

        initCount(holder);

        // The media box takes its height from the source aspect ratio scaled to the text width;
        // with a 400x300 source and an 800px-wide text view it becomes 300*800/400 = 600px.
        if (comment.getSource() != null) {
            holder.mediaContainer.setVisibility(View.VISIBLE);

            // Posting defers the measurement until layout, so getWidth returns the laid-out width
            // instead of zero.
            holder.commentTv.post(() -> {
                int width = holder.commentTv.getWidth();
                float ratio = (float) comment.getSource().getHeight() * (float) width / (float) comment.getSource().getWidth();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) ratio);
                holder.mediaContainer.setLayoutParams(layoutParams);
            });

            // A GIF plays in the Jzvd list player over a thumbnail loaded with Glide, and the
            // still image is hidden; other sources show only the still image.
            if (comment.getSource().isGif()) {
                holder.fb_video_player.isGif = true;
                holder.fb_video_player.setVisibility(View.VISIBLE);
                holder.commentIv.setVisibility(View.GONE);

                new GlideImageLoader(holder.fb_video_player.thumbImageView, holder.progressImageBar).load(comment.getSource().getThumb());
                holder.fb_video_player.setUp(comment.getSource().getVideoUrl(), "", Jzvd.SCREEN_WINDOW_LIST, true);
            } else {
                holder.fb_video_player.setVisibility(View.GONE);
                holder.commentIv.setVisibility(View.VISIBLE);

                new GlideImageLoader(holder.commentIv, holder.progressImageBar).load(comment.getSource().getUrl());
            }
        } else {
            holder.mediaContainer.setVisibility(View.GONE);
        }

        // With no avatar URL the name's first letter is drawn on a round accent-coloured badge;
        // with no name either, a placeholder background is used.
        if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getImage())) {
            GlideApp.with(UbInfoApplication.getInstance()).load(comment.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder).dontAnimate().into(holder.profile_image);
        } else {
            if (!TextUtils.isEmpty(comment.getUser().getName())) {
                TextDrawable draw = TextDrawable.builder().buildRound(comment.getUser().getName().substring(0, 1).toUpperCase(),
                        holder.itemView.getContext().getResources().getColor(R.color.accent_color));
                holder.profile_image.setBackground(draw);
            } else {
                holder.profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
            }
        }

        // The name and the avatar both open the profile screen with the author passed as the
        // "user" extra.
        holder.nameTv.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), ProfileActivity_.class);
            intent.putExtra("user", comment.getUser());
            holder.itemView.getContext().startActivity(intent);
        });

        holder.profile_image.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), ProfileActivity_.class);
            intent.putExtra("user", comment.getUser());
            holder.itemView.getContext().startActivity(intent);
        });

        // Reply-count label: when collapsed it shows whenever the count is positive; when expanded
        // it shows only if the count exceeds the replies already loaded, so a count of 5 with 2
        // loaded keeps it visible and a count of 2 with 2 loaded hides it.
        if (comment.getCounts().getComment() > 0 && !isExpanded()) {
            holder.answerTextView.setText(String.format("\u0425\u0430\u0440\u0438\u0443\u043b\u0442\u0443\u0443\u0434 %d", comment.getCounts().getComment()));
            holder.answerTextView.setVisibility(View.VISIBLE);
        } else if (comment.getCounts().getComment() > 0) {
            if (comment.getComments() != null && comment.getCounts().getComment() > comment.getComments().size()) {
                holder.answerTextView.setText(String.format("\u0425\u0430\u0440\u0438\u0443\u043b\u0442\u0443\u0443\u0434 %d", comment.getCounts().getComment()));
                holder.answerTextView.setVisibility(View.VISIBLE);
            } else {
                holder.answerTextView.setVisibility(View.GONE);
            }
        } else {
            holder.answerTextView.setVisibility(View.GONE);
        }

        // Replying is delegated to the hosting activity, which receives this comment.
        holder.replayTextView.setOnClickListener(view -> {
            activity.commentSubBtn(comment);
        });

        // Tapping the still image opens a full-screen viewer that animates from the thumbnail and
        // loads the same URL.
        holder.commentIv.setOnClickListener(view -> new StfalconImageViewer.Builder<>(holder.itemView.getContext(), new String[]{comment.getSource().getUrl()},
                (imageView, progressBar, image) -> {
                    new GlideImageLoader(imageView, progressBar).load(image);
                }).withTransitionFrom(holder.commentIv).show());

        // Upvote updates counts before the request: if already liked it removes the like (like-1);
        // if disliked it switches over (like+1, dislike-1, so 3/1 becomes 4/0); otherwise like+1.
        holder.upBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                if (comment.isLiked()) {
                    comment.getCounts().setLike(comment.getCounts().getLike() - 1);
                    comment.setCounts(comment.getCounts());

                    comment.setLikes(null);
                    comment.setDislikes(null);

                    initCount(holder);
                } else if (comment.isDisLiked()) {
                    comment.getCounts().setLike(comment.getCounts().getLike() + 1);
                    comment.getCounts().setDislike(comment.getCounts().getDislike() - 1);
                    comment.setCounts(comment.getCounts());

                    // The vote state lives in the likes and dislikes lists: the one-entry list
                    // goes into likes and dislikes is cleared.
                    List<String> like = new ArrayList<>();
                    like.add("defualt");

                    comment.setLikes(like);
                    comment.setDislikes(null);

                    initCount(holder);
                } else {
                    comment.getCounts().setLike(comment.getCounts().getLike() + 1);
                    comment.setCounts(comment.getCounts());

                    List<String> like = new ArrayList<>();
                    like.add("defualt");

                    comment.setLikes(like);
                    comment.setDislikes(null);

                    initCount(holder);
                }

                // The server response is ignored on every path, including errors, so the counts
                // shown stay as computed locally.
                NetworkModule.getInstance().service().commentLike(comment.get_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentOfCounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentOfCounts postComment) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // Without a logged-in user the click only opens the login screen and nothing is
                // changed.
                LoginDialogActivity.intentLogin(holder.itemView.getContext());
            }
        });

        // Downvote follows the upvote logic with the roles reversed: undo removes the dislike,
        // switching from a like moves one count from likes to dislikes, and otherwise dislike+1.
        holder.downBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                if (comment.isDisLiked()) {
                    comment.getCounts().setDislike(comment.getCounts().getDislike() - 1);
                    comment.setCounts(comment.getCounts());

                    comment.setLikes(null);
                    comment.setDislikes(null);

                    initCount(holder);
                } else if (comment.isLiked()) {
                    comment.getCounts().setLike(comment.getCounts().getLike() - 1);
                    comment.getCounts().setDislike(comment.getCounts().getDislike() + 1);
                    comment.setCounts(comment.getCounts());

                    // The one-entry list goes into dislikes this time, and likes is cleared.
                    List<String> like = new ArrayList<>();
                    like.add("defualt");

                    comment.setLikes(null);
                    comment.setDislikes(like);

                    initCount(holder);
                } else {
                    comment.getCounts().setDislike(comment.getCounts().getDislike() + 1);
                    comment.setCounts(comment.getCounts());

                    List<String> like = new ArrayList<>();
                    like.add("defualt");

                    comment.setLikes(null);
                    comment.setDislikes(like);

                    initCount(holder);
                }

                // Only errors are handled here, by printing the stack trace; the counts are not
                // reconciled with the server.
                NetworkModule.getInstance().service().commentDisLike(comment.get_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentOfCounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentOfCounts postComment) {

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

        // Loads the replies: the label gives way to a spinner, and the request passes the comment
        // id and its reply count.
        holder.answerTextView.setOnClickListener(view -> {
            holder.answerTextView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);


            NetworkModule.getInstance().service().replyComments(comment.get_id(), comment.getCounts().getComment())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<PostComment>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Result<PostComment> postCommentResult) {
                    holder.progressBar.setVisibility(View.GONE);

                    // A non-empty result replaces the children; an empty result puts the label
                    // back.
                    if (postCommentResult.getResults() != null && postCommentResult.getResults().size() > 0) {
                        if (mSubItems != null) {
                            // Clearing first leaves the id de-duplication in addSubItem with
                            // nothing to match against, so the result list becomes the full child
                            // set.
                            mSubItems.clear();
                        }

                        comment.setComments(postCommentResult.getResults());

                        // The loop variable hides the field, which is why the parent is passed as
                        // CommentItem.this.comment.
                        for (PostComment comment : comment.getComments()) {
                            if (comment != null) {
                                addSubItem(new CommentSubItem(comment, CommentItem.this.comment, dataStorage, activity));
                            }
                        }

                        // Collapsing and then expanding again at the bound position makes the
                        // adapter rebuild this row's children from the new list before the full
                        // refresh.
                        adapter.collapse(position);
                        adapter.expand(position);
                        adapter.expand(CommentItem.this);
                        adapter.expand(position, true);
                        adapter.notifyDataSetChanged();

                        // Scrolls to the first child row; any exception from the scroll is
                        // swallowed so the loaded replies still appear.
                        try {
                            adapter.smoothScrollToPosition(position+1);
                        } catch (Exception ignored) { }
                    } else {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.answerTextView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the spinner is hidden and the label comes back so the user can
                    // try again.
                    holder.progressBar.setVisibility(View.GONE);
                    holder.answerTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete() {

                }
            });
        });

        // Builds the menu each time: the first entry only for admins or the author, the second
        // always, the third only when the comment has text.
        holder.moreBtn.setOnClickListener(view -> {
            List<String> items = new ArrayList<>();

            if (isAdmin()) {
                items.add("\u0423\u0441\u0442\u0433\u0430\u0445");
            } else {
                if (isEqualPost()) {
                    items.add("\u0423\u0441\u0442\u0433\u0430\u0445");
                }
            }

            items.add("\u041c\u044d\u0434\u044d\u0433\u0434\u044d\u0445");

            if (!TextUtils.isEmpty(comment.getText())) {
                items.add("\u0421\u044d\u0442\u0433\u044d\u0433\u0434\u044d\u043b\u0438\u0439\u0433 \u0445\u0443\u0443\u043b\u0430\u0445");
            }

            new MaterialDialog.Builder(holder.itemView.getContext()).items(items)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .positiveText("\u0411\u043e\u043b\u0438\u0445").itemsCallback((dialog, itemView, which, text) -> {
                // The chosen entry is matched by its label text; whatever is neither the first nor
                // the third label, which is the always-present second entry, opens the report
                // screen with this comment.
                if (text.equals("\u0423\u0441\u0442\u0433\u0430\u0445")) {
                    // Deletion needs a confirmation dialog; on success the row is removed at its
                    // current global position, looked up at that moment rather than the position
                    // captured at bind time. Errors are ignored.
                    new MaterialDialog.Builder(holder.itemView.getContext())
                            .title("\u0423\u0441\u0442\u0433\u0430\u0445")
                            .content("\u0422\u0430 \u044d\u043d\u044d \u0441\u044d\u0442\u0433\u044d\u0433\u0434\u044d\u043b\u0438\u0439\u0433 \u0443\u0441\u0442\u0433\u0430\u0445\u0434\u0430\u0430 \u0438\u0442\u0433\u044d\u043b\u0442\u044d\u0439 \u0431\u0430\u0439\u043d\u0430 \u0443\u0443")
                            .positiveText("\u0422\u0438\u0439\u043c")
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .negativeText("\u04ae\u0433\u04af\u0439")
                            .onPositive((callback, callback1) -> {

                                NetworkModule.getInstance().service().commentDelete(comment.get_id())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        adapter.removeItem(adapter.getGlobalPositionOf(CommentItem.this));
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }).show();
                } else if (text.equals("\u0421\u044d\u0442\u0433\u044d\u0433\u0434\u044d\u043b\u0438\u0439\u0433 \u0445\u0443\u0443\u043b\u0430\u0445")) {
                    // Copies the comment text to the system clipboard as plain text.
                    ClipboardManager clipBoard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipBoard.setPrimaryClip(ClipData.newPlainText("label", comment.getText()));
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                    intent.putExtra("comment", comment);
                    holder.itemView.getContext().startActivity(intent);
                }
            }).show();
        });

        // Highlighted comments get an amber background; all others are set back to white, which
        // recycled views need.
        if (comment.isHighLight()) {
            holder.commentView.setBackgroundResource(R.color.md_amber_100);
        } else {
            holder.commentView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Redraws the vote icons from the like and dislike state and shows each count, or the dot
     * string when the count is zero; likes 2 and dislikes 0 show "2" and the dot.
     */
    private void initCount(CommentVh holder) {
        if (comment.isLiked()) {
            holder.upBtn.setImageResource(R.drawable.ic_cs_upvote_active);
        } else {
            holder.upBtn.setImageResource(R.drawable.ic_cs_upvote_normal);
        }

        if (comment.isDisLiked()) {
            holder.downBtn.setImageResource(R.drawable.ic_cs_downvote_active);
        } else {
            holder.downBtn.setImageResource(R.drawable.ic_cs_downvote_normal);
        }

        if (comment.getCounts().getDislike() != 0) {
            holder.tv_votes.setText(String.valueOf(comment.getCounts().getDislike()));
        } else {
            holder.tv_votes.setText(R.string.dot);
        }
        if (comment.getCounts().getLike() != 0) {
            holder.tv_votes_up.setText(String.valueOf(comment.getCounts().getLike()));
        } else {
            holder.tv_votes_up.setText(R.string.dot);
        }
    }

    /**
     * Reused on every visibility query to avoid allocating during scroll; each call overwrites it.
     */
    private final Rect mCurrentViewRect = new Rect();

    /**
     * Bottom-clipped when the visible part ends above the view's full height.
     */
    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * Top-clipped when the visible part starts below the view's top edge.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Rows without media, or calls with no view, report 100 so they never compete for playback on
     * reduced visibility. For a 400px view with visible top at 100, the result is
     * (400-100)*100/400 = 75; with visible bottom at 100 it is 25. Integer division truncates.
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        int percents = 100;

        if (comment.getSource() == null) {
            return percents;
        }

        if (currentView == null) {
            return percents;
        }

        currentView.getLocalVisibleRect(mCurrentViewRect);
        final int height = currentView.getHeight();

        if (viewIsPartiallyHiddenTop()) {
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }

        return percents;
    }

    /**
     * Only GIF rows whose view carries a CommentVh tag react. All players are released first so
     * only one plays, then playback starts by clicking the player's start button in code.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (comment.getSource() != null && comment.getSource().isGif() && newActiveView.getTag() instanceof CommentVh) {
            CommentVh vh = (CommentVh) newActiveView.getTag();

            Jzvd.releaseAllVideos();
            //Start the JZVideo
            vh.fb_video_player.startButton.performClick();
        }
    }

    /**
     * Releases every Jzvd player, not just this row's, whenever a GIF row loses focus.
     */
    @Override
    public void deactivate(View currentView, int position) {
        if (comment.getSource() != null && comment.getSource().isGif()) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public boolean isExpanded() {
        return this.mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    public final boolean hasSubItems() {
        // False both before any child is added and after every child has been removed.
        return mSubItems != null && mSubItems.size() > 0;
    }

    public boolean removeSubItem(CommentSubItem subItem) {
        return subItem != null && mSubItems.remove(subItem);
    }

    /**
     * Bounds-checked removal; a null list or an out-of-range index returns false and changes
     * nothing.
     */
    public boolean removeSubItem(int position) {
        if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
            mSubItems.remove(position);
            return true;
        }

        return false;
    }

    /**
     * Creates the list when needed and compares ids case-insensitively; a child is added, and the
     * item marked expanded, only if no child with that id exists yet.
     */
    public void addSubItem(CommentSubItem subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }

        boolean hasThisSub = false;

        for (CommentSubItem item : mSubItems) {
            if (item.getComment().get_id().equalsIgnoreCase(subItem.getComment().get_id())) {
                hasThisSub = true;
                break;
            }
        }

        if (!hasThisSub) {
            mSubItems.add(subItem);
            setExpanded(true);
        }
    }

    /**
     * A valid index inserts there without the id check or the expanded flag; any other index falls
     * back to the de-duplicating append.
     */
    public void addSubItem(int position, CommentSubItem subItem) {
        if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
            mSubItems.add(position, subItem);
        } else {
            addSubItem(subItem);
        }
    }

    /**
     * Returns the live list, so callers that change it change this item's children.
     */
    @Override
    public List<CommentSubItem> getSubItems() {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        return mSubItems;
    }

    /**
     * Top-level comments sit at level 0; their replies are the next level.
     */
    @Override
    public int getExpansionLevel() {
        return 0;
    }

    /**
     * The groupie expansion hook is left empty, so expansion here is handled only through
     * FlexibleAdapter.
     */
    @Override
    public void setExpandableGroup(ExpandableGroup onToggleListener) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expandable_comment;
    }

    /**
     * Holds the row's views, looked up once per inflated layout and reused when the row is bound
     * again.
     */
    public static class CommentVh extends ExpandableViewHolder {
        TextView ipTv;
        TextView answerTextView;
        TextView commentTv;
        RelativeTimeTextView dateTv;
        TextView nameTv;
        LinearLayout commentView;
        TextView replayTextView;
        ImageView downBtn;
        TextView tv_votes;
        TextView tv_votes_up;
        ImageView upBtn;
        ImageView moreBtn;
        ProgressBar progressBar;
        FrameLayout mediaContainer;
        ImageView commentIv;
        JzvdStd fb_video_player;
        ProgressBar progressImageBar;
        CircleImageView profile_image;

        CommentVh(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            commentView = view.findViewById(R.id.commentView);
            commentTv = view.findViewById(R.id.commentTv);
            profile_image = view.findViewById(R.id.profile_image);
            nameTv = view.findViewById(R.id.nameTv);
            dateTv = view.findViewById(R.id.dateTv);
            ipTv = view.findViewById(R.id.ipTv);
            mediaContainer = view.findViewById(R.id.mediaContainer);
            commentIv = view.findViewById(R.id.commentIv);
            fb_video_player = view.findViewById(R.id.fb_video_player);
            replayTextView = view.findViewById(R.id.replayTextView);
            downBtn = view.findViewById(R.id.downBtn);
            tv_votes = view.findViewById(R.id.tv_votes);
            tv_votes_up = view.findViewById(R.id.tv_votes_up);
            upBtn = view.findViewById(R.id.upBtn);
            moreBtn = view.findViewById(R.id.moreBtn);
            answerTextView = view.findViewById(R.id.answerTextView);
            progressBar = view.findViewById(R.id.progressBar);
            progressImageBar = view.findViewById(R.id.progressImageBar);
        }

        /**
         * After the base expansion, asks the adapter to refresh item decorations so dividers match
         * the new child rows.
         */
        @Override
        protected void expandView(int position) {
            super.expandView(position);
            mAdapter.invalidateItemDecorations(100);
        }

        /**
         * Suppresses the base click toggling, so the row expands or collapses only from code such
         * as the reply loader.
         */
        @Override
        protected void toggleExpansion() {
            // Do nothing
        }

        /**
         * Mirrors expandView: after collapsing, decorations are refreshed so dividers match the
         * remaining rows.
         */
        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
            mAdapter.invalidateItemDecorations(100);
        }
    }
}
