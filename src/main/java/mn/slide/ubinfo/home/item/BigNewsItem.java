/*
 * A header item for one News entry drawn as a big card; all layout and text work is handed to
 * CardBigNewsView.bind. Identity is the news id, so the adapter matches rows by id alone.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.view.news.CardBigNewsView;

public class BigNewsItem extends AbstractHeaderItem<BigNewsItem.BannerViewHolder> {

    private News newsItem;

    public BigNewsItem(News newsItem) {
        this.newsItem = newsItem;
    }

    public News getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BigNewsItem) {
            BigNewsItem item = (BigNewsItem) inObject;
            // Rows are equal when their ids compare equal with ==; no other news field takes part.
            return this.newsItem.getId() == item.getNewsItem().getId();
        } else {
            return false;
        }
    }

    @Override
    public BigNewsItem.BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BigNewsItem.BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BigNewsItem.BannerViewHolder holder, int position, List payloads) {
        // Binding is delegated entirely to the custom view, and the same News object is passed on
        // each rebind.
        holder.newsView.bind(newsItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycler_big_news;
    }


    /**
     * Inner, non-static holder; the true flag in its constructor enables sticky-header behaviour.
     */
    public class BannerViewHolder extends FlexibleViewHolder {

        CardBigNewsView newsView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);

            newsView = view.findViewById(R.id.newsView);
        }
    }
}
