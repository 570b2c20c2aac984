/*
 * A header item for the lead News entry, drawn by NewsFirstView; identity is the news id. Binding
 * hands the whole News object to the view each time.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.view.news.NewsFirstView;

public class FirstNewsItem extends AbstractHeaderItem<FirstNewsItem.BannerViewHolder> {

    private News newsItem;

    public FirstNewsItem(News newsItem) {
        this.newsItem = newsItem;
    }

    public News getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof FirstNewsItem) {
            FirstNewsItem item = (FirstNewsItem) inObject;
            // Two rows are the same item when their news ids compare equal with ==.
            return this.newsItem.getId() == item.getNewsItem().getId();
        } else {
            return false;
        }
    }

    @Override
    public FirstNewsItem.BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new FirstNewsItem.BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, FirstNewsItem.BannerViewHolder holder, int position, List payloads) {
        // All rendering is left to NewsFirstView.bind.
        holder.newsView.bind(newsItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_first_news;
    }


    /**
     * Static holder; the true flag passed to super enables sticky-header use in FlexibleAdapter.
     */
    public static class BannerViewHolder extends FlexibleViewHolder {

        NewsFirstView newsView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            // The layout must contain a NewsFirstView with id newsView, or binding throws
            // NullPointerException.
            super(view, adapter, true);

            newsView = view.findViewById(R.id.newsView);
        }
    }
}
