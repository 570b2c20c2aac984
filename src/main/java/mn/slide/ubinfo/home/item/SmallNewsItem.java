/*
 * Wraps one News object as a list row for a FlexibleAdapter. The layout is inflated, the holder
 * finds a CardSmallNewsView, and each bind hands the wrapped News to that view. Two rows count as
 * equal when both are SmallNewsItem and their News ids compare equal with ==.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.view.news.CardSmallNewsView;

public class SmallNewsItem extends AbstractHeaderItem<SmallNewsItem.BannerViewHolder> {

    private News newsItem;

    public SmallNewsItem(News newsItem) {
        this.newsItem = newsItem;
    }

    public News getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean equals(Object inObject) {
        // Both items need a non-null News; a null argument fails the instanceof test and yields
        // false.
        return inObject instanceof SmallNewsItem
                && this.newsItem.getId() == (((SmallNewsItem) inObject).getNewsItem().getId());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycler_small_news;
    }

    @Override
    public BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerViewHolder(view, adapter);
    }

    public static class BannerViewHolder extends FlexibleViewHolder {
        CardSmallNewsView newsView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            newsView = view.findViewById(R.id.newsView);
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BannerViewHolder holder, int position, List payloads) {
        // Rendering of the News is left entirely to CardSmallNewsView.bind.
        holder.newsView.bind(newsItem);
    }
}
