/*
 * Binds one reply comment to a FlexibleAdapter row and lets a visibility-tracking list choose
 * which row plays its GIF. bindViewHolder fills the text, author, avatar and media from the
 * PostComment, then wires the vote, reply, image-zoom and menu listeners. A vote tap first changes
 * the comment's local vote state and counts, redraws the row through initCount, and only then
 * sends the request. The login checks read the stored user again on each call. setActive and
 * deactivate start or release Jzvd playback only when the source is a GIF, and setActive finds the
 * holder through the view tag that createViewHolder sets.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.volokh.danylo.visibility_utils.items.ListItem;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.AnimatedViewHolder;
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
import mn.slide.ubinfo.ui.ninegag.ReportActivity_;
import mn.slide.ubinfo.ui.ninegag.model.CommentOfCounts;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity;
import mn.slide.ubinfo.view.RelativeTimeTextView;

/**
 * Each item wraps one PostComment and answers the visibility list's questions about it: how much
 * of the row is visible, and what to do when the row becomes active or stops being active.
 */
public class CommentSubItem extends AbstractFlexibleItem<CommentSubItem.CommentSubVH> implements ListItem {

    private final PostComment comment;
    private final DataStorage dataStorage;
    private final CommentImageActivity activity;
    /**
     * Filled by getLocalVisibleRect in getVisibilityPercents and read by the two partially-hidden
     * helpers, so those helpers only see values from the most recent measurement.
     */
    private final Rect mCurrentViewRect = new Rect();

    public CommentSubItem(PostComment comment, PostComment parent, DataStorage dataStorage, CommentImageActivity activity) {
        this.comment = comment;
        this.dataStorage = dataStorage;
        this.activity = activity;
    }

    /**
     * Reads the "user" entry from DataStorage on every call instead of caching it, so a login or
     * logout takes effect on the next check without rebinding.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * A stored user with a blank email counts as logged out, so the vote buttons send that user to
     * the login screen.
     */
    public boolean isLoggedUser() {
        if (getUser() != null && !TextUtils.isEmpty(getUser().getEmail()))
            return true;
        return false;
    }

    /**
     * The admin flag is consulted only for a logged-in user; otherwise the result is false.
     */
    public boolean isAdmin() {
        if (isLoggedUser())
            return getUser().isAdmin();
        return false;
    }

    /**
     * True only when the logged-in user's id matches the comment author's id. A null stored id
     * gives false, so the author check never compares against null. The menu uses this to offer
     * delete to the author.
     */
    public boolean isEqualPost() {
        if (isLoggedUser() && getUser().get_id() != null)
            return getUser().get_id().equals(comment.getUser().get_id());
        return false;
    }

    public PostComment getComment() {
        return comment;
    }

    /**
     * Items are equal when their comment ids match. This lets the adapter find this row by id, as
     * the delete callback does through getGlobalPositionOf.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CommentSubItem) {
            CommentSubItem item = (CommentSubItem) inObject;
            return comment.get_id().equals(item.getComment().get_id());
        }
        return false;
    }

    @Override
    public CommentSubVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        CommentSubVH holder = new CommentSubVH(view, adapter);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                               final CommentSubVH holder, final int position, List<Object> payloads) {


        // A reply is rendered as HTML so the "@name" prefix can be coloured and placed before the
        // comment text.
        if (comment.getReplyTo() != null) {
            // user-supplied parts are escaped so they are shown as plain text inside the markup
            holder.commentTv.setText(Html.fromHtml("<font color='#40b057'>" + "@" + TextUtils.htmlEncode(String.valueOf(comment.getReplyTo().getName())) + "</font> " + TextUtils.htmlEncode(String.valueOf(comment.getText()))));
        } else {
            // Without a reply target the text is set as is, with no HTML parsing.
            holder.commentTv.setText(comment.getText());
        }
        holder.nameTv.setText(comment.getUser().getName());
        // The creation Date is passed in milliseconds as the reference point for the relative time
        // label.
        holder.dateTv.setReferenceTime(comment.getCreatedAt().getTime());
        // The media box keeps the source's aspect ratio at the text view's width.
        if (comment.getSource() != null) {
            holder.mediaContainer.setVisibility(View.VISIBLE);
            // Posting defers the sizing until layout, when commentTv has a real width. Example: a
            // 400x300 source in an 800px-wide row gives 300*800/400 = 600px of height.
            holder.commentTv.post(() -> {
                int screenWidth = holder.commentTv.getWidth();
                float scaling = (float) comment.getSource().getHeight() * screenWidth / comment.getSource().getWidth();
                holder.mediaContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ((int) scaling)));
            });

            // A GIF plays in the Jzvd player with a Glide thumbnail, while a still image goes into
            // commentIv. Both branches set the visibility of both views because rows are recycled.
            if (comment.getSource().isGif()) {
                holder.fb_video_player.isGif = true;
                holder.fb_video_player.setVisibility(View.VISIBLE);
                holder.commentIv.setVisibility(View.GONE);
                new GlideImageLoader(holder.fb_video_player.thumbImageView, holder.progressImageBar).load(comment.getSource().getThumb());
                // The player is set up in list-window mode here; playback is started later by
                // setActive.
                holder.fb_video_player.setUp(comment.getSource().getVideoUrl(), "", Jzvd.SCREEN_WINDOW_LIST, true);
            } else {
                holder.fb_video_player.setVisibility(View.GONE);
                holder.commentIv.setVisibility(View.VISIBLE);
                new GlideImageLoader(holder.commentIv, holder.progressImageBar).load(comment.getSource().getUrl());
            }
        } else {
            // With no source the whole media box is hidden.
            holder.mediaContainer.setVisibility(View.GONE);
        }

        // The avatar uses the remote image first. Failing that, it uses a round tile with the
        // first letter of the name in upper case in the accent colour ("bat" gives "B"). Failing
        // both, it uses a placeholder background.
        if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getImage()))
            GlideApp.with(UbInfoApplication.getInstance()).load(comment.getUser().getImage()).placeholder(R.drawable.user_placeholder).dontAnimate().into(holder.profile_image);
        else if (!TextUtils.isEmpty(comment.getUser().getName())) {
            TextDrawable drawable1 = TextDrawable.builder()
                    .buildRound(comment.getUser().getName().substring(0, 1).toUpperCase(), holder.itemView.getContext().getResources().getColor(R.color.accent_color));

            holder.profile_image.setBackground(drawable1);

        } else {
            holder.profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
        }

        // Draws the vote icons and counters from the comment's current state.
        initCount(holder);


        // Opens a full-screen viewer for the single image URL, animating from the thumbnail.
        // commentIv is visible only for non-GIF sources.
        holder.commentIv.setOnClickListener(view -> {
            String[] imageUrls = new String[1];
            imageUrls[0] = comment.getSource().getUrl();

            new StfalconImageViewer.Builder<>(holder.itemView.getContext(), imageUrls, (imageView, progressBar, image) -> {
                new GlideImageLoader(imageView, progressBar).load(image);
            }).withTransitionFrom(holder.commentIv).show();
        });

        // Replying is handed to the hosting activity together with this comment.
        holder.replayTextView.setOnClickListener(view -> activity.commentSubBtn(comment));

        // The up-vote toggles locally. If already liked, the like is removed and the like count
        // drops by one. If disliked, the vote switches: with like 5 and dislike 2 it becomes like
        // 6 and dislike 1. Otherwise the like count rises by one. The one-entry likes list and the
        // null dislikes record the new vote before initCount redraws.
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
                    List<String> likes = new ArrayList<>();
                    likes.add("defualt");
                    comment.setLikes(likes);
                    comment.setDislikes(null);
                    initCount(holder);

                } else {
                    comment.getCounts().setLike(comment.getCounts().getLike() + 1);
                    comment.setCounts(comment.getCounts());
                    List<String> likes = new ArrayList<>();
                    likes.add("defualt");
                    comment.setLikes(likes);
                    comment.setDislikes(null);
                    initCount(holder);

                }

                // The request is sent after the row has already changed. Every callback is empty,
                // so the row keeps the locally computed numbers whatever the server returns.
                NetworkModule.getInstance().service().commentLike(comment.get_id())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentOfCounts>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommentOfCounts commentOfCounts) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            } else
                LoginDialogActivity.intentLogin(holder.itemView.getContext());
        });

        // The down-vote mirrors the up-vote. Tapping it on a liked comment with like 3 and dislike
        // 0 gives like 2 and dislike 1; tapping it again on a disliked comment only removes the
        // dislike.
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
                    List<String> dislikes = new ArrayList<>();
                    dislikes.add("defualt");
                    comment.setLikes(null);
                    comment.setDislikes(dislikes);
                    initCount(holder);

                } else {
                    comment.getCounts().setDislike(comment.getCounts().getDislike() + 1);
                    comment.setCounts(comment.getCounts());
                    List<String> dislikes = new ArrayList<>();
                    dislikes.add("defualt");
                    comment.setLikes(null);
                    comment.setDislikes(dislikes);
                    initCount(holder);
                }
                // Here only onError does anything, and it prints the stack trace; the local counts
                // stay as set above.
                NetworkModule.getInstance().service().commentDisLike(comment.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentOfCounts>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommentOfCounts commentOfCounts) {

                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            } else
                LoginDialogActivity.intentLogin(holder.itemView.getContext());
        });

        // The menu is built on each tap. The delete entry appears for an admin or the comment's
        // author, the report entry always appears, and the copy entry appears only when the text
        // is non-empty.
        holder.moreBtn.setOnClickListener(view -> {
            List<CharSequence> charSequences = new ArrayList<>();

            if (isAdmin()) {
                charSequences.add("Устгах");
            } else if (isEqualPost())
                charSequences.add("Устгах");

            charSequences.add("Мэдэгдэх");
            if (!TextUtils.isEmpty(comment.getText()))
                charSequences.add("Сэтгэгдэлийг хуулах");

            // The callback picks the action by comparing the tapped label with these same
            // literals, so a label changed in one place must be changed in the other.
            new MaterialDialog.Builder(holder.itemView.getContext()).items(charSequences).positiveText("Болих").theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).itemsCallback((dialog, itemView, index, sequence) -> {
                // Delete asks for confirmation first, and the row is removed only after the server
                // call completes.
                if (sequence.equals("Устгах")) {
                    new MaterialDialog.Builder(holder.itemView.getContext())
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .title("Устгах")
                            .content("Та энэ сэтгэгдэлийг устгахдаа итгэлтэй байна уу")
                            .positiveText("Тийм").negativeText("Үгүй").onPositive((dialog1, which) -> NetworkModule.getInstance().service().commentDelete(comment.get_id())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onComplete() {
                                    // The position is looked up at completion time through
                                    // id-based equals, because other rows may have moved while the
                                    // request ran.
                                    adapter.removeItem(adapter.getGlobalPositionOf(CommentSubItem.this));
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            })).show();
                } else if (sequence.equals("Сэтгэгдэлийг хуулах")) {
                    // Copies the raw comment text as plain text.
                    ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", comment.getText());
                    clipboard.setPrimaryClip(clip);
                } else {
                    // The remaining entry is the report action, which passes the whole comment to
                    // the report screen as an intent extra.
                    Intent intent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                    intent.putExtra("comment", comment);
                    holder.itemView.getContext().startActivity(intent);
                }
            }).show();
        });

        // Both branches set a background because a recycled row may still carry the highlight from
        // an earlier comment.
        if (comment.isHighLight()) {
            holder.commentView.setBackgroundResource(R.color.md_amber_100);
        } else {
            holder.commentView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Sets the icon states from isLiked and isDisLiked. A zero count shows the dot string instead
     * of "0". tv_votes holds dislikes and tv_votes_up holds likes.
     */
    private void initCount(final CommentSubVH holder) {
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
        if (comment.getCounts().getDislike() != 0)
            holder.tv_votes.setText(String.valueOf(comment.getCounts().getDislike()));
        else
            holder.tv_votes.setText(R.string.dot);
        if (comment.getCounts().getLike() != 0)
            holder.tv_votes_up.setText(String.valueOf(comment.getCounts().getLike()));
        else
            holder.tv_votes_up.setText(R.string.dot);
    }

    /**
     * The bottom is clipped when the visible rect ends above the view's bottom edge but still
     * below its top.
     */
    private boolean viewIsPartiallyHiddenBottom(int viewHeight) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < viewHeight;
    }

    /**
     * A positive top in the local visible rect means rows above the visible part are cut off.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Reports how much of the row is on screen, as a whole percent from 0 to 100, for choosing the
     * active row.
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        int percents = 100;

        // Rows without media always report 100 percent.
        if (comment.getSource() == null) {
            return percents;
        }

        if (currentView != null) {
            currentView.getLocalVisibleRect(mCurrentViewRect);
            final int height = currentView.getHeight();

            if (viewIsPartiallyHiddenTop()) {
                // view is partially hidden behind the top edge
                percents = (height - mCurrentViewRect.top) * 100 / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                // Example: a 400px row whose visible rect ends at 100 gives 100*100/400 = 25.
                percents = mCurrentViewRect.bottom * 100 / height;
            }
        }

        return percents;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {

        // Every Jzvd player is released before the start button is clicked, so only the newly
        // active row plays.
        if (comment.getSource() != null && comment.getSource().isGif()) {
            CommentSubItem.CommentSubVH tag = (CommentSubItem.CommentSubVH) newActiveView.getTag();
            Jzvd.releaseAllVideos();
            tag.fb_video_player.startButton.performClick();
        }
    }

    @Override
    public void deactivate(View currentView, int position) {

        if (comment.getSource() != null) {
            if (comment.getSource().isGif()) {
                // Releasing stops all Jzvd players, not only this row's.
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sub_comment;
    }

    /**
     * Looks up every child view once. It also runs a flip animation on the X axis when rows are
     * added or removed.
     */
    public static class CommentSubVH extends ExpandableViewHolder implements AnimatedViewHolder {
        ProgressBar progressBar;
        LinearLayout commentView;
        TextView commentTv;
        CircleImageView profile_image;
        TextView nameTv;
        RelativeTimeTextView dateTv;
        TextView ipTv;
        FrameLayout mediaContainer;
        ImageView commentIv;
        JzvdStd fb_video_player;
        TextView replayTextView;
        ImageView downBtn;
        TextView tv_votes;
        TextView tv_votes_up;
        ImageView upBtn;
        ImageView moreBtn;
        ProgressBar progressImageBar;

        CommentSubVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = view.findViewById(R.id.progressBar);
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
            progressImageBar = view.findViewById(R.id.progressImageBar);
        }

        @Override
        public boolean preAnimateAddImpl() {
            // Rows start rotated 90 degrees so the add animation can turn them flat.
            itemView.setRotationX(90f);
            return true;
        }

        @Override
        public boolean animateAddImpl(ViewPropertyAnimatorListener listener,
                                      long duration, int index) {
            // Adds are staggered by 150ms per index; index 3 starts after 450ms.
            ViewCompat.animate(itemView)
                    .rotationX(0f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(listener)
                    .setStartDelay(index * 150L)
                    .start();
            return true;
        }

        @Override
        public boolean preAnimateRemoveImpl() {
            // Returning false means there is no preparation step before removal.
            return false;
        }

        @Override
        public boolean animateRemoveImpl(ViewPropertyAnimatorListener listener,
                                         long duration, int index) {
            // Removals rotate back to 90 degrees, staggered by 40ms per index; index 3 starts
            // after 120ms.
            ViewCompat.animate(itemView)
                    .rotationX(90f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(listener)
                    .setStartDelay(index * 40L)
                    .start();
            return true;
        }
    }
}
