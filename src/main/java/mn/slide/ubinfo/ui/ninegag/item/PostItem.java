/*
 * A feed row that shows one Post and handles its buttons. bindViewHolder fills a PostImageVH with
 * the title, category, relative time, a width-scaled image and the vote and comment counts. The
 * vote buttons change the Post's counts on the device through upVote or downvote, redraw them with
 * initCount, and then send the vote to the server. The logged-in user is read again from
 * DataStorage for every login, admin or owner check. The comment-screen flag and the optional
 * activity decide how the comment click and a finished deletion behave, and getVisibilityPercents
 * reports how much of the row is on screen.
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

import de.hdodenhof.circleimageview.CircleImageView;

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
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public class PostItem extends AbstractFlexibleItem<PostItem.PostImageVH> implements ListItem {
    /**
     * One rectangle reused by every getVisibilityPercents call, so scrolling does not create a new
     * object per measurement.
     */
    private final Rect mCurrentViewRect = new Rect();
    private final Post post;
    /**
     * Target image width in pixels; the image height is worked out from this and the source's
     * aspect ratio.
     */
    private final int width;
    private final DataStorage dataStorage;
    /**
     * True when the row is shown on the comment screen. Clicking the comment area then does
     * nothing, and a finished deletion ends the activity instead of removing the row.
     */
    private boolean isComment;
    /**
     * May stay null. The comment screen is then started without a result, and a deletion in
     * comment mode changes nothing on screen.
     */
    private FragmentActivity activity;


    public PostItem(Post post, int width, DataStorage dataStorage) {
        this.post = post;
        this.width = width;
        this.dataStorage = dataStorage;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Read from storage on each call, so a login or logout is seen without rebuilding the item;
     * null when nothing is stored under "user".
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * Logged in means a stored user with a non-empty email. getUser is called twice, so storage is
     * read twice.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    private boolean isAdmin() {
        if (isLoggedUser()) {
            return getUser().isAdmin();
        } else {
            return false;
        }
    }

    /**
     * True only for a logged-in user with an id equal to the post author's id; this lets the
     * author see the delete option.
     */
    private boolean isEqualPost() {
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
        if (inObject instanceof PostItem) {
            PostItem sampleItem = (PostItem) inObject;
            return this.post.get_id().equals(sampleItem.getPost().get_id());
        }
        return false;
    }

    @Override
    public PostImageVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        PostImageVH postImageVH = new PostImageVH(view, adapter);
        // The holder is stored as the view's tag, so code that has only the view can get the
        // holder back.
        view.setTag(postImageVH);
        return postImageVH;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PostImageVH holder, int position, List<Object> payloads) {
        holder.titleTextView.setText(post.getTitle());

        // An empty title hides the text view so the row leaves no blank gap; a later bind with a
        // title shows it again.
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
            // The text and image are cleared so a recycled holder does not show the previous post's category.
            holder.categoryTv.setText("");
            GlideApp.with(UbInfoApplication.getInstance()).clear(holder.categoryIv);
        }
        // The view shows the creation time relative to now, given in epoch milliseconds.
        holder.dateTv.setReferenceTime(post.getCreatedAt().getTime());
        // Long posts show their thumbnail and the detail button, and the size comes from the
        // thumbnail's dimensions; other posts show the full image and hide the button.
        if (post.getSource().isIs_long()) {
            holder.detailBtn.setVisibility(View.VISIBLE);
            // The cast to float keeps the ratio from being cut off by integer division. Example: a
            // 400x1200 thumbnail at width 1080 gives 1200*1080/400 = 3240 px high.
            float height = (float) post.getSource().getThumbHeight() * width / post.getSource().getThumbWidth();
            holder.postImageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) height));
            new GlideImageLoader(holder.postImageView, holder.progressBar).load(post.getSource().getThumb());
        } else {
            // Example: an 800x600 image at width 1080 gives 600*1080/800 = 810 px high.
            float height = (float) post.getSource().getHeight() * width / post.getSource().getWidth();
            holder.postImageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) height));
            new GlideImageLoader(holder.postImageView, holder.progressBar).load(post.getSource().getUrl());
            holder.detailBtn.setVisibility(View.GONE);
        }
        initCount(holder);
        // The listeners are set again on each bind so they act on this item and this holder, not
        // on the item the recycled holder showed before.
        holder.commentView.setOnClickListener(view -> {
            if (!isComment) {
                Intent intent = new Intent(holder.itemView.getContext(), CommentImageActivity_.class);
                intent.putExtra("post", post);
                if (activity != null) {
                    // The comment screen is opened with request code 201 so the activity gets a
                    // result back, for example after a deletion.
                    activity.startActivityForResult(intent, 201);
                } else {
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
        holder.upBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                // The count changes on the device first so the row reacts at once. The server's
                // PostCounts reply is not applied, and an error is only printed.
                upVote(holder);
                NetworkModule.getInstance().service().postLike(post.get_id()).subscribeOn(Schedulers.io())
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
                // A user who is not logged in gets the login screen, and nothing changes on the
                // device.
                LoginDialogActivity.intentLogin(holder.itemView.getContext());
            }

        });
        holder.downBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                downvote(holder);
                NetworkModule.getInstance().service().postDisLike(post.get_id()).subscribeOn(Schedulers.io())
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
            // The list is built on each click. The delete entry comes first and only for an admin
            // or the author, and the report entry is always last, so a size of one means report
            // only.
            List<String> items = new ArrayList<>();
            if (isAdmin()) {
                items.add("Устгах");
            } else if (isEqualPost()) {
                items.add("Устгах");
            }
            items.add("Мэдэгдэх");
            new MaterialDialog.Builder(holder.itemView.getContext())
                    .items(items)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .positiveText("Болих")
                    .itemsCallback(((dialog, itemView, which, text) -> {
                        // With one entry, any choice is report; with two entries, index 0 is
                        // delete and index 1 is report.
                        if (items.size() == 1) {
                            Intent reportIntent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                            reportIntent.putExtra("post", post);
                            holder.itemView.getContext().startActivity(reportIntent);
                        } else {
                            if (which == 0) {
                                // Deletion starts only after the user confirms in a second dialog.
                                new MaterialDialog.Builder(holder.itemView.getContext())
                                        .title("Устгах")
                                        .content("Та энэ контентийг устгахдаа итгэлтэй байна уу")
                                        .positiveText("Тийм")
                                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                        .negativeText("Үгүй")
                                        .onPositive((confirmDialog, action) -> {
                                            NetworkModule.getInstance().service().postDelete(post.get_id()).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new CompletableObserver() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {

                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            // In comment mode the deleted post is sent back as
                                                            // the activity result and the activity closes, so
                                                            // the calling screen can drop the post.
                                                            if (isComment) {
                                                                if (activity != null) {
                                                                    Intent intent = new Intent();
                                                                    intent.putExtra("post", post);
                                                                    activity.setResult(Activity.RESULT_OK, intent);
                                                                    activity.finish();
                                                                }
                                                            } else {
                                                                // The position is looked up now, since rows may have
                                                                // moved since this row was bound.
                                                                int currentPosition = adapter.getGlobalPositionOf(PostItem.this);
                                                                // A negative position means the item is no longer in
                                                                // the adapter, for example if it was already
                                                                // removed, so nothing is removed.
                                                                if (currentPosition >= 0) {
                                                                    adapter.removeItem(currentPosition);
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }
                                                    });
                                        })
                                        .show();
                            } else {
                                Intent reportIntent = new Intent(holder.itemView.getContext(), ReportActivity_.class);
                                reportIntent.putExtra("post", post);
                                holder.itemView.getContext().startActivity(reportIntent);
                            }
                        }
                    }))
                    .show();
        });
        // The share text is a link built from the post id.
        holder.shareBtn.setOnClickListener(view -> Utils.shareIntent("https://site.example/duraaraa/share/" + post.get_id(), holder.itemView.getContext()));

    }

    /**
     * Handles an up vote on the device in three cases. A liked post loses its like; a disliked
     * post switches, with like +1 and dislike -1; a post with no vote gets like +1. The likes and
     * dislikes lists are set to a one-entry list or null to record the new vote. Example: like 10
     * and dislike 3 on a disliked post become 11 and 2.
     */
    private void upVote(PostImageVH holder) {
        //local
        if (post.isLiked()) {
            //up vote oldson like awsan bol
            post.getCounts().setLike(post.getCounts().getLike() - 1);
            post.setCounts(post.getCounts());
            post.setLikes(null);
            post.setDislikes(null);
            initCount(holder);
        } else if (post.isDisLiked()) {
            //down vote oldson like awsankhuu duytei bol
            post.getCounts().setLike(post.getCounts().getLike() + 1);
            post.getCounts().setDislike(post.getCounts().getDislike() - 1);
            post.setCounts(post.getCounts());
            List<String> likes = new ArrayList<>();
            likes.add("defualt");
            post.setLikes(likes);
            post.setDislikes(null);
            initCount(holder);
        } else {
            //like oldoongui bol
            post.getCounts().setLike(post.getCounts().getLike() + 1);
            post.setCounts(post.getCounts());
            List<String> likes = new ArrayList<>();
            likes.add("defualt");
            post.setLikes(likes);
            post.setDislikes(null);
            initCount(holder);

        }
    }

    /**
     * Mirror of upVote for the down button. A disliked post loses its dislike; a liked post
     * switches, with like -1 and dislike +1; a post with no vote gets dislike +1. Example: like 10
     * and dislike 3 on a liked post become 9 and 4.
     */
    private void downvote(PostImageVH holder) {
        //local
        if (post.isDisLiked()) {
            //down vote old uguv bol dsiliked uud
            post.getCounts().setDislike(post.getCounts().getDislike() - 1);
            post.setCounts(post.getCounts());
            post.setLikes(null);
            post.setDislikes(null);
            initCount(holder);
        } else if (post.isLiked()) {
            //up vote old bol dislike oldson
            post.getCounts().setLike(post.getCounts().getLike() - 1);
            post.getCounts().setDislike(post.getCounts().getDislike() + 1);
            post.setCounts(post.getCounts());
            // The one-entry list marks the post as disliked, and likes is cleared so the two votes
            // never hold at the same time.
            List<String> dislikes = new ArrayList<>();
            dislikes.add("defualt");
            post.setLikes(null);
            post.setDislikes(dislikes);
            initCount(holder);
        } else {
            //not like and disliked
            post.getCounts().setDislike(post.getCounts().getDislike() + 1);
            post.setCounts(post.getCounts());
            List<String> dislikes = new ArrayList<>();
            dislikes.add("defualt");
            post.setLikes(null);
            post.setDislikes(dislikes);
            initCount(holder);

        }
    }

    /**
     * Writes the three counters and the two arrow icons from the post's current state. A missing
     * or zero count shows the dot string instead of 0, and the null checks guard against missing
     * counts or comment totals.
     */
    private void initCount(PostImageVH holder) {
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
        // Only one arrow can be active, because upVote and downvote always clear the other list.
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
    public int getVisibilityPercents(View currentView) {
        int percents;

        if (currentView == null) {
            percents = 100;
        } else {
            // Fills the rectangle with the part of the view that is visible, in the view's own
            // coordinates.
            currentView.getLocalVisibleRect(mCurrentViewRect);

            int height = currentView.getHeight();

            // Example: for a 400 px row with the visible rectangle starting at top 100, the result
            // is (400-100)*100/400 = 75.
            if (viewIsPartiallyHiddenTop()) {
                // view is partially hidden behind the top edge
                percents = (height - mCurrentViewRect.top) * 100 / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                // Example: for a 400 px row with the visible rectangle ending at bottom 300, the
                // result is 300*100/400 = 75.
                percents = mCurrentViewRect.bottom * 100 / height;
            } else {
                percents = 100;
            }
        }

        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        // A bottom edge between 0 and the full height, both excluded, means the lower part is cut
        // off.
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        // A positive top means the upper part of the view is cut off by the top edge.
        return mCurrentViewRect.top > 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
    }

    @Override
    public void deactivate(View currentView, int position) {

    }


    @Override
    public int getLayoutRes() {
        // Layout inflated for every row; each id looked up in PostImageVH must exist in it.
        return R.layout.item_post;
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * layout again.
     */
    static class PostImageVH extends FlexibleViewHolder {
        LinearLayout commentView;
        ProgressBar progressBar;
        TextView pointDownTv;
        CircleImageView categoryIv;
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
        TextView detailBtn;

        PostImageVH(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            commentView = itemView.findViewById(R.id.commentView);
            progressBar = itemView.findViewById(R.id.progressBar);
            pointDownTv = itemView.findViewById(R.id.pointDownTv);
            categoryIv = itemView.findViewById(R.id.categoryIv);
            dateTv = itemView.findViewById(R.id.dateTv);
            categoryTv = itemView.findViewById(R.id.categoryTv);
            moreBtn = itemView.findViewById(R.id.moreBtn);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            pointCountTextView = itemView.findViewById(R.id.pointCountTv);
            commentCountTextView = itemView.findViewById(R.id.commentCountTv);
            postImageView = itemView.findViewById(R.id.postImageView);
            upBtn = itemView.findViewById(R.id.upBtn);
            downBtn = itemView.findViewById(R.id.downBtn);
            commentBtn = itemView.findViewById(R.id.commentBtn);
            shareBtn = itemView.findViewById(R.id.shareBtn);
            detailBtn = itemView.findViewById(R.id.detailBtn);
        }
    }
}
