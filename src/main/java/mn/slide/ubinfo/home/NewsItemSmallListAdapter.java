/*
 * Feeds a ListView from a single News list in which articles and banners are interleaved. Articles
 * are entries whose item_type is null or equals "item" ignoring case. They become a compact image
 * card when sthumb is non-empty, and a text card when it is null or empty. Every other entry is a
 * banner row loading image2x. The three row types decided by getItemViewType drive getView, which
 * inflates a view once per recycled row and keeps its holder in the tag.
 */
package mn.slide.ubinfo.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.view.news.CardSmallNewsView;
import mn.slide.ubinfo.view.news.CardSmallNewsView_;
import mn.slide.ubinfo.view.news.CardTextNewsView;
import mn.slide.ubinfo.view.news.CardTextNewsView_;

public class NewsItemSmallListAdapter extends BaseAdapter {
    private Context context;
    private List<News> newsItems;
    /**
     * Count of banners before the position most recently given to getNewsItems(int), which resets
     * it to zero first.
     */
    private int bannerCount;

    public NewsItemSmallListAdapter(Context context) {
        this.context = context;
    }

    public List<News> getNewsItems() {
        return newsItems;
    }

    /**
     * newsItems must already be set. Example: with [banner, article, article, banner] and
     * mRealPosition 2, only the banner at index 0 is below 2, so bannerCount is 1; two articles
     * are returned, and 2 − 1 = 1 is the index of entry 2 in that list.
     */
    public List<News> getNewsItems(int mRealPosition) {
        int i = 0;
        bannerCount = 0;
        List<News> allItems = new ArrayList<>();
        for (News news : newsItems) {
            if (news.getItem_type() == null || news.getItem_type().equalsIgnoreCase("item"))
                allItems.add(news);
            else if (i < mRealPosition)
                bannerCount++;
            i++;
        }
        return allItems;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    /**
     * The list is created lazily, so the first append works on a fresh adapter; each call then
     * notifies the ListView.
     */
    public void addNewsItems(List<News> mNewsItems) {
        if (newsItems == null)
            newsItems = new ArrayList<>();

        newsItems.addAll(mNewsItems);
        notifyDataSetChanged();
    }

    /**
     * Stores the given list without copying, so addNewsItems afterwards grows the caller's list
     * too.
     */
    public void setNewsItems(List<News> mNewsItems) {
        newsItems = mNewsItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (newsItems != null)
            return newsItems.size();
        return 0;
    }

    @Override
    public News getItem(int position) {
        // Positions beyond the list return null.
        if (newsItems != null && newsItems.size() > position)
            return newsItems.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Walks backwards and returns the final article, passing over any banners at the tail; null if
     * there is no list or no article.
     */
    public News getLastItemId() {
        if (newsItems != null)
            for (int i = newsItems.size() - 1; i >= 0; i--)
                if (newsItems.get(i).getItem_type() == null || newsItems.get(i).getItem_type().equalsIgnoreCase("item"))
                    return newsItems.get(i);

        return null;
    }

    /**
     * Returns 0 for an article without a thumbnail, 1 for an article with one, and 2 for a banner
     * entry.
     */
    @Override
    public int getItemViewType(int position) {
        News newsItem = getItem(position);
        if (newsItem.getItem_type() == null) {
            if (newsItem.getSthumb() != null && newsItem.getSthumb().length() != 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (newsItem.getItem_type().equalsIgnoreCase("item")) {
                if (newsItem.getSthumb() != null && newsItem.getSthumb().length() != 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        return 2;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values from getItemViewType; a smaller number would let the ListView
        // hand a view of one type to another, breaking the tag casts.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        News newsItem = getItem(position);
        // Recycled views arrive only from rows of the same type, so the cast of the tag to this
        // branch's holder holds.
        if (itemType == 0) { // desc
            ViewDescHolder viewHolder;
            if (convertView == null) {
                convertView = CardTextNewsView_.build(context);
                viewHolder = new ViewDescHolder(convertView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewDescHolder) convertView.getTag();

            viewHolder.bind(newsItem);
        } else if (itemType == 1) { // IMage
            ViewImageHolder viewHolder;
            if (convertView == null) {
                convertView = CardSmallNewsView_.build(context);
                viewHolder = new ViewImageHolder(convertView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewImageHolder) convertView.getTag();

            viewHolder.bind(newsItem);
        } else { // Banner
            ViewBannerHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewBannerHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.banner_image_item, parent, false);
                viewHolder.imageView = convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewBannerHolder) convertView.getTag();

            // dontAnimate keeps a recycled banner from fading when its image is swapped.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(newsItem.getImage2x())
                    .dontAnimate()
                    .into(viewHolder.imageView);
        }
        return convertView;
    }

    private static class ViewImageHolder {
        CardSmallNewsView cardSmallNewsView;

        private ViewImageHolder(View view) {
            // The cast depends on CardSmallNewsView_.build returning a CardSmallNewsView.
            cardSmallNewsView = (CardSmallNewsView) view;
        }

        public void bind(final News newsItem) {
            cardSmallNewsView.bind(newsItem);
        }
    }

    private static class ViewDescHolder {
        CardTextNewsView cardSmallNewsDescView;

        private ViewDescHolder(View view) {
            cardSmallNewsDescView = (CardTextNewsView) view;
        }

        public void bind(final News newsItem) {
            cardSmallNewsDescView.bind(newsItem);
        }
    }

    private static class ViewBannerHolder {
        private ImageView imageView;
    }
}
