/*
 * Shows one comment in a list row: the author's avatar or initial letter, name, relative creation
 * time and text, plus a delete button for the comment's own author. bindViewHolder asks the owning
 * CommentActivity for the logged-in user and the podcast id. The delete button opens a
 * confirmation dialog whose positive answer calls the delete endpoint through NetworkModule on an
 * IO thread and handles the reply on the main thread. When the reply arrives, the item finds its
 * current position in the adapter and removes itself.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.podcast.CommentActivity;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.Comment;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.view.RelativeTimeTextView;

public class CommentItem extends AbstractFlexibleItem<CommentItem.CommentVh> {
    /**
     * The activity is kept so binding can ask who is logged in and which podcast the comment
     * belongs to.
     */
    private Comment comment;
    private CommentActivity activity;

    public CommentItem(Comment comment, CommentActivity activity) {
        this.comment = comment;
        this.activity = activity;
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CommentItem) {
            CommentItem item = (CommentItem) inObject;
            // Matches by comment id, so the adapter treats any two wrappers of the same comment as
            // one row; a null id throws.
            return this.comment.get_id().equals(item.getComment().get_id());
        }
        return false;
    }

    @Override
    public CommentVh createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        CommentVh vh = new CommentVh(view, adapter);
        // Storing the holder as the view's tag lets code that only has the row view get its holder
        // back with getTag.
        view.setTag(vh);
        return vh;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CommentVh holder, int position, List<Object> payloads) {
        // The relative time is counted from the comment's creation timestamp in milliseconds; a
        // null creation date throws here.
        holder.dateTv.setReferenceTime(comment.getCreatedAt().getTime());
        holder.commentTv.setText(comment.getText());
        // Without a user the name is set to null, so a recycled row does not keep the previous
        // author's name.
        holder.nameTv.setText(comment.getUser() != null ? comment.getUser().getName() : null);
        if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(comment.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder)
                    .dontAnimate()
                    .into(holder.profile_image);
        } else {
            // No avatar: show the first letter of the user's name instead
            GlideApp.with(UbInfoApplication.getInstance()).clear(holder.profile_image);
            // Clearing the Glide request cancels any load still running into this recycled view,
            // and removing the drawable lets the background set below show through the circle.
            holder.profile_image.setImageDrawable(null);
            if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getName())) {
                // The initial is the first character of the name in upper case, drawn as a round
                // badge in the accent colour; for example the name "bat" gives "B".
                TextDrawable drawable = TextDrawable.builder().buildRound(comment.getUser().getName().substring(0, 1).toUpperCase(), holder.itemView.getContext().getResources().getColor(R.color.accent_color));
                holder.profile_image.setBackground(drawable);
            } else {
                // With neither an avatar nor a name, a placeholder background is shown.
                holder.profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
            }
        }

        // Only the author of the comment may delete it
        if (activity.isLoggedUser() && comment.getUser() != null) {
            // Every branch sets the visibility explicitly, so a recycled row never keeps a delete
            // button that was shown for a previous comment.
            if (activity.getLoggedUser().getId() == comment.getUser().getId()) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                holder.deleteBtn.setVisibility(View.GONE);
            }
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }

        // The listener is set again on each bind, so a recycled holder always deletes the comment
        // it currently shows; the request pairs the podcast id from the activity with this
        // comment's id.
        holder.deleteBtn.setOnClickListener(view -> new MaterialDialog.Builder(holder.itemView.getContext())
                .content("Та энэ сэтгэгдэлийг устгахдаа итгэлтэй байна уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, action) -> NetworkModule.getInstance()
                        .service()
                        .deleteComment(activity.podcast.get_id(), comment.get_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BooleanResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BooleanResult posts) {
                                // The position is looked up when the reply arrives, not taken from
                                // bind time, because rows may have moved meanwhile; a negative
                                // result means the item is no longer in the adapter, and then
                                // nothing is removed.
                                int current = adapter.getGlobalPositionOf(CommentItem.this);
                                if (current >= 0) {
                                    adapter.removeItem(current);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed delete only logs the stack trace; the row stays in the
                                // list.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        })).show());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_podcast_comment;
    }

    public static class CommentVh extends ExpandableViewHolder {
        TextView commentTv;
        CircleImageView profile_image;
        TextView nameTv;
        RelativeTimeTextView dateTv;
        ImageView deleteBtn;

        CommentVh(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.commentTv = view.findViewById(R.id.commentTv);
            this.profile_image = view.findViewById(R.id.profile_image);
            this.nameTv = view.findViewById(R.id.nameTv);
            this.dateTv = view.findViewById(R.id.dateTv);
            this.deleteBtn = view.findViewById(R.id.deleteBtn);

        }

        /**
         * Empty override, so the holder performs no expand or collapse when toggled.
         */
        @Override
        protected void toggleExpansion() {

        }
    }
}
