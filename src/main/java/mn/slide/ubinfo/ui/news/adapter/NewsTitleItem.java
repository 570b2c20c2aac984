/*
 * A sectionable FlexibleAdapter item, placed under a BannerItem header, that shows the title row
 * of a news detail list: the title, share and read counts, comment count and like count with a
 * heart icon. Every value is read from the NewsDetailFragment's newsItem when the row binds.
 * Tapping the comment area asks the fragment to scroll to the comments. Tapping like flips the
 * liked and disliked flags locally and redraws, then sends "like" or "dislike" through
 * NewsDetailFragment.connection with Retrofit. On success the server's counts are copied into
 * newsItem and handed back to the fragment; on failure or empty data the flags are flipped back.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.LikeOrDislike;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsTitleItem extends AbstractSectionableItem<NewsTitleItem.NewsHeaderHolder, BannerItem> {

    /**
     * The uid is fixed to the title type constant for every instance, so equals matches any two
     * NewsTitleItem objects.
     */
    private int uid = NewsInfo.TITLE.type;

    private NewsDetailFragment newsInfoFragment;

    private Context context;

    /**
     * The header is given to AbstractSectionableItem, so this row belongs to that banner's
     * section.
     */
    public NewsTitleItem(Context context, NewsDetailFragment newsInfoFragment, BannerItem header) {
        super(header);
        this.context = context;
        this.newsInfoFragment = newsInfoFragment;
    }

    public int getUid() {
        return this.uid;
    }

    @Override
    public int getItemViewType() {
        return NewsInfo.TITLE.type;
    }

    @Override
    public boolean equals(Object o) {
        // Because uid is constant, any other NewsTitleItem compares equal and any other type does
        // not.
        if (o instanceof NewsTitleItem) {
            NewsTitleItem inItem = (NewsTitleItem) o;
            return this.getUid() == inItem.getUid();
        }
        return false;
    }

    @Override
    public NewsHeaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new NewsHeaderHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, NewsHeaderHolder holder, int position, List payloads) {
        holder.bind(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_title;
    }

    public class NewsHeaderHolder extends FlexibleViewHolder {

        LinearLayout likeLinear;
        ImageView likeNumberIv;
        LinearLayout commentLinear;
        LinearLayout readLinear;
        TextView likeTv;
        TextView commentCountTv;
        TextView readNumberTv;
        TextView newsTitleTextView;
        TextView shareNumberTv;

        public NewsHeaderHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            likeLinear = view.findViewById(R.id.likeLinear);
            likeNumberIv = view.findViewById(R.id.likeNumberIv);
            commentLinear = view.findViewById(R.id.commentLinear);
            readLinear = view.findViewById(R.id.readLinear);
            likeTv = view.findViewById(R.id.likeNumberTv);
            newsTitleTextView = view.findViewById(R.id.newsTitleTextView);
            commentCountTv = view.findViewById(R.id.commentNumberTv);
            readNumberTv = view.findViewById(R.id.readNumberTv);
            shareNumberTv = view.findViewById(R.id.shareNumberTv);
            // This listener is set once per holder but reads the fragment's current newsItem on
            // each tap, so scrolling happens only when there is at least one comment.
            commentLinear.setOnClickListener(view1 -> {
                if (newsInfoFragment.newsItem != null && newsInfoFragment.newsItem.getComment_count() > 0) {
                    newsInfoFragment.scrollToComment();
                }
            });
        }

        /**
         * This starts the publisher screen with the publisher as the "publisher" extra, and skips
         * it when the news item or its publisher is null.
         */
        void publisherLogoImageView() {
            if (newsInfoFragment.newsItem != null && newsInfoFragment.newsItem.getPublisher() != null) {
                Intent intent = new Intent(context, PublisherNewActivity_.class);
                intent.putExtra("publisher", newsInfoFragment.newsItem.getPublisher());
                context.startActivity(intent);
            }
        }

        /**
         * The like listener is reassigned on every bind so that it captures the adapter passed to
         * this bind.
         */
        public void bind(FlexibleAdapter adapter) {
            likeLinear.setOnClickListener(view -> likeButton(adapter));
            // The read count is written here even when readLinear is hidden further down.
            shareNumberTv.setText(String.valueOf(newsInfoFragment.newsItem.getShare_count()));
            readNumberTv.setText(String.valueOf(newsInfoFragment.newsItem.getRead_num()));
            newsTitleTextView.setText(newsInfoFragment.newsItem.getTitle());
            // INVISIBLE keeps the hidden comment area's space in the layout, so the other counters
            // do not shift.
            if (newsInfoFragment.newsItem.isHide_comment()) {
                commentLinear.setVisibility(View.INVISIBLE);
            } else {
                commentLinear.setVisibility(View.VISIBLE);
                commentCountTv.setText(String.valueOf(newsInfoFragment.newsItem.getComment_count()));
            }

            if (newsInfoFragment.newsItem.isShow_read_num()) {
                readLinear.setVisibility(View.VISIBLE);
                readNumberTv.setText(String.valueOf(newsInfoFragment.newsItem.getRead_num()));
            } else {
                readLinear.setVisibility(View.INVISIBLE);
            }
            initLikeOrDislike();
        }

        /**
         * Only the liked state gets the filled heart; disliked and neutral both show the empty
         * heart, and the number shown is always the like count.
         */
        void initLikeOrDislike() {
            likeTv.setText(String.valueOf(newsInfoFragment.newsItem.getLike()));
            if (newsInfoFragment.newsItem.isLiked()) {
                likeNumberIv.setImageResource(R.drawable.ic_newsitem_heart_fill);
            } else if (newsInfoFragment.newsItem.isDisliked()) {
                likeNumberIv.setImageResource(R.drawable.ic_newsitem_heart);
            } else {
                likeNumberIv.setImageResource(R.drawable.ic_newsitem_heart);
            }
        }

        /**
         * This applies the same two toggles as likeButton, so calling it after that flip restores
         * both flags to their earlier values.
         */
        private void revertLike() {
            newsInfoFragment.newsItem.setLiked(!newsInfoFragment.newsItem.isLiked());
            newsInfoFragment.newsItem.setDisliked(!newsInfoFragment.newsItem.isDisliked());
            initLikeOrDislike();
        }

        /**
         * Optimistic update: the flags flip and the icon redraws before the server replies, and
         * the action string follows the new liked flag, so a change from false to true sends
         * "like".
         */
        void likeButton(final FlexibleAdapter adapter) {
            newsInfoFragment.newsItem.setLiked(!newsInfoFragment.newsItem.isLiked());
            newsInfoFragment.newsItem.setDisliked(!newsInfoFragment.newsItem.isDisliked());
            initLikeOrDislike();
            NewsDetailFragment.connection.likeOrDislike(newsInfoFragment.newsItem.getItem_id(), newsInfoFragment.newsItem.isLiked() ? "like" : "dislike").enqueue(new Callback<SuperModel<LikeOrDislike>>() {
                @Override
                public void onResponse(Call<SuperModel<LikeOrDislike>> call, Response<SuperModel<LikeOrDislike>> response) {
                    // A non-successful response or null data takes the else branch and reverts the
                    // optimistic flip.
                    if (response.isSuccessful() && response.body().getData() != null) {
                        if (newsInfoFragment.newsItem.isLiked()) {
                            newsInfoFragment.newsItem.setLike(response.body().getData().getLike());
                            newsInfoFragment.newsItem.setDislike(response.body().getData().getDislike());
                            newsInfoFragment.newsItem.setLiked(true);
                            newsInfoFragment.newsItem.setDisliked(false);
                            // The updated item is pushed back to the fragment only while it is
                            // still attached to its activity.
                            if (newsInfoFragment != null && newsInfoFragment.isAdded())
                                newsInfoFragment.setNewsItem(newsInfoFragment.newsItem);
                        } else {
                            newsInfoFragment.newsItem.setLike(response.body().getData().getLike());
                            newsInfoFragment.newsItem.setDislike(response.body().getData().getDislike());
                            newsInfoFragment.newsItem.setLiked(false);
                            newsInfoFragment.newsItem.setDisliked(true);
                            initLikeOrDislike();
                            if (newsInfoFragment != null && newsInfoFragment.isAdded())
                                newsInfoFragment.setNewsItem(newsInfoFragment.newsItem);
                        }
                        // This redraws once the flags and counts hold the server's values.
                        initLikeOrDislike();
                        // This refreshes the adapter rows at the fixed positions 3 and 4 so they
                        // rebind with the updated item.
                        adapter.notifyItemChanged(3);
                        adapter.notifyItemChanged(4);
                    } else {
                        revertLike();
                    }
                }

                // A network or conversion failure undoes the optimistic toggle, so the icon
                // returns to its earlier state.
                @Override
                public void onFailure(Call<SuperModel<LikeOrDislike>> call, Throwable t) {
                    revertLike();
                }
            });

        }

    }

}
