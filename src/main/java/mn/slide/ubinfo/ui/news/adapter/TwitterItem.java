/*
 * Shows a news item's related tweets in an auto-scrolling pager inside the news detail list. The
 * pager starts hidden. On the first bind the holder fetches tweets for the item id, stores them in
 * this item's SectionInfo and marks it downloaded, so later binds reuse the stored list without
 * another request. Only a successful response sets that mark, so after an error status or a
 * failure the next bind asks again. A non-empty list gets a new pager adapter and is shown and
 * scrolled, while an empty list keeps the pager hidden.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.TweetPagerAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Tweet;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.ui.news.SectionInfo;
import mn.slide.ubinfo.view.AutoScrollViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The header is a BannerItem, so the adapter groups this row under that section.
 */
public class TwitterItem extends AbstractSectionableItem<TwitterItem.TwitterHolder, BannerItem> {
    private Context context;
    private NewsDetailFragment newsInfoFragment;

    public TwitterItem(Context context, NewsDetailFragment newsInfoFragment, BannerItem header) {
        super(header);
        this.context  = context;
        this.newsInfoFragment = newsInfoFragment;
        this.header = header;
    }
    /**
     * This cache belongs to the item, not the holder, so it survives when holders are recycled and
     * rebound.
     */
    private SectionInfo sectionInfo = new SectionInfo();
    /**
     * Every TwitterItem has the same TWITTER type, so any two TwitterItem instances compare equal.
     */
    private int uid = NewsInfo.TWITTER.type;
    public int getUid() { return uid; }
    @Override
    public int getItemViewType() {
        return NewsInfo.TWITTER.type;
    }
    @Override
    public boolean equals(Object inObject) {
        boolean result = false;
        if (inObject instanceof TwitterItem) {
            TwitterItem inItem = (TwitterItem) inObject;
            if (this.getUid() == inItem.getUid()) {
                result = true;
            }
        }
        return result;
    }
    @Override
    public TwitterHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new TwitterHolder(view, adapter);
    }
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, TwitterHolder holder, int position, List payloads) {
        holder.bind();
    }
    @Override
    public int getLayoutRes() {
        return R.layout.news_info_twitter;
    }
    public class TwitterHolder extends FlexibleViewHolder{
        AutoScrollViewPager twitterContainer;
        public TwitterHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.twitterContainer = view.findViewById(R.id.twitterContainer);
            // The pager stays hidden until tweets arrive, so a failed or empty fetch never shows
            // an empty pager.
            this.twitterContainer.setVisibility(View.GONE);
        }
        public void bind() {
            if(!sectionInfo.isDownload()) {
                NewsDetailFragment.connection.getTweet(newsInfoFragment.newsItem.getItem_id())
                        .enqueue(new Callback<SuperModel<List<Tweet>>>() {
                            @Override
                            public void onResponse(Call<SuperModel<List<Tweet>>> call, Response<SuperModel<List<Tweet>>> response) {
                                if (response.isSuccessful()) {
                                    // The download mark is set on any successful status, even
                                    // without data. Later binds then pass a null list to
                                    // initViewTweets, which hides the pager.
                                    sectionInfo.setDownload(true);
                                    if (response.body() != null && response.body().getData() != null) {
                                        sectionInfo.setTweets(response.body().getData());
                                        initViewTweets(sectionInfo.getTweets());
                                    } else {
                                        twitterContainer.setVisibility(View.GONE);
                                    }
                                } else {
                                    twitterContainer.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<SuperModel<List<Tweet>>> call, Throwable t) {
                                // A canceled call leaves the view as it is.
                                if (!call.isCanceled()) {
                                    if (twitterContainer != null) {
                                        twitterContainer.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
            }else {
                initViewTweets(sectionInfo.getTweets());
            }
        }
        /**
         * A new pager adapter is built on every call, including binds served from the cache.
         */
        private void initViewTweets(List<Tweet> showMoreItems) {
            if (showMoreItems != null && showMoreItems.size() > 0) {
                TweetPagerAdapter tweetPagerAdapter = new TweetPagerAdapter(context, showMoreItems);
                twitterContainer.setAdapter(tweetPagerAdapter);
                twitterContainer.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.cardMarginHorizontal));
                twitterContainer.setVisibility(View.VISIBLE);
                twitterContainer.startAutoScroll(6000);
            } else {
                twitterContainer.setVisibility(View.GONE);
            }
        }
    }
}
