/*
 * Follows the same pattern as the small-news row, but with the text-news layout and a
 * CardTextNewsView. The item holds one News, equality compares News ids with == after a type
 * check, and binding passes that News to the view.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.view.news.CardTextNewsView;

public class TextNewsItem extends AbstractHeaderItem<TextNewsItem.BannerViewHolder> {

    private News newsItem;

    public TextNewsItem(News newsItem) {
        this.newsItem = newsItem;
    }

    public News getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean equals(Object inObject) {
        // A null argument or a different row type gives false; this item's own News must be
        // non-null.
        return inObject instanceof TextNewsItem
                && this.newsItem.getId() == (((TextNewsItem) inObject).getNewsItem().getId());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycler_text_news;
    }

    @Override
    public BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerViewHolder(view, adapter);
    }

    /**
     * Unlike the other rows' holders, this one is an inner class, so each instance keeps a
     * reference to the TextNewsItem that created it.
     */
    public class BannerViewHolder extends FlexibleViewHolder {
        CardTextNewsView newsView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            newsView = view.findViewById(R.id.newsView);
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BannerViewHolder holder, int position, List payloads) {
        holder.newsView.bind(newsItem);
    }
}
