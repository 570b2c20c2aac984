/*
 * Backs a ListView with a list of News where articles and banners alternate in any order. An entry
 * with a null item_type, or "item" in any case, is an article and always gets a text card.
 * Anything else is a banner row that loads image2x. getItemViewType splits rows into these two
 * types, and getView recycles each view through a holder stored in its tag.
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
import mn.slide.ubinfo.view.news.CardTextNewsView;
import mn.slide.ubinfo.view.news.CardTextNewsView_;

public class NewsItemTextListAdapter extends BaseAdapter {
    private Context context;
    private List<News> newsItems;
    /**
     * Banners counted before the position passed to the latest getNewsItems(int) call.
     */
    private int bannerCount;

    public NewsItemTextListAdapter(Context context) {
        this.context = context;
    }

    public List<News> getNewsItems() {
        return newsItems;
    }

    /**
     * Requires newsItems to be non-null. Example: [article, banner, banner, article] with
     * mRealPosition 3 counts both banners, so bannerCount is 2, and 3 − 2 = 1 locates entry 3 in
     * the two returned articles.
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

    public void addNewsItems(List<News> mNewsItems) {
        if (newsItems == null)
            newsItems = new ArrayList<>();

        // Creates the list on first use, appends, and refreshes the ListView.
        newsItems.addAll(mNewsItems);
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept as is, so later appends modify that same object.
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
        if (newsItems != null && newsItems.size() > position)
            return newsItems.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Returns the last article by scanning backwards past banners; null when nothing qualifies or
     * no list is set.
     */
    public News getLastItemId() {
        if (newsItems != null)
            for (int i = newsItems.size() - 1; i >= 0; i--)
                if (newsItems.get(i).getItem_type() == null || newsItems.get(i).getItem_type().equalsIgnoreCase("item"))
                    return newsItems.get(i);

        return null;
    }

    /**
     * Returns 0 for every article, whether or not it has a thumbnail, and 1 for a banner.
     */
    @Override
    public int getItemViewType(int position) {
        News newsItem = getItem(position);
        if (newsItem.getItem_type() == null) {
            return 0;
        } else {
            if (newsItem.getItem_type().equalsIgnoreCase("item")) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Equals the two values from getItemViewType so each type has its own recycling pool and
        // the holder casts in getView match.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        News newsItem = getItem(position);
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = CardTextNewsView_.build(context);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewHolder) convertView.getTag();

            viewHolder.bind(newsItem);
        } else {
            ViewBannerHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewBannerHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.banner_image_item, parent, false);
                viewHolder.imageView = convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
            } else viewHolder = (ViewBannerHolder) convertView.getTag();

            // The banner image is loaded without animation so recycled rows do not flash.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(newsItem.getImage2x())
                    .dontAnimate()
                    .into(viewHolder.imageView);
        }
        return convertView;
    }

    private static class ViewHolder {
        CardTextNewsView textNewsView;

        public ViewHolder(View view) {
            textNewsView = (CardTextNewsView) view;
        }

        public void bind(final News newsItem) {
            textNewsView.bind(newsItem);
        }
    }

    private static class ViewBannerHolder {
        private ImageView imageView;
    }
}
