/*
 * Feeds a RecyclerView of news entries and picks a row layout for each entry from its item type
 * and thumbnail: a text card, an image card, a banner image or a loading footer. getItemViewType
 * chooses a number from 0 to 3, onCreateViewHolder builds the matching holder and bindView fills
 * it, so all three must agree on those numbers. Binding the last row asks the OnLoadMoreListener
 * for one more page. isLoading stays set until notifyDataChanged is called, so the caller calls it
 * after each page arrives.
 */
package mn.slide.ubinfo.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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

public class NewsSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for "loader" rows. The numbers 0, 1 and 2 are the text card, image card and banner
     * types.
     */
    private final int TYPE_LOAD = 3;
    private List<News> newsItems;
    private Context context;
    /**
     * Set when a load-more request fires and cleared only by notifyDataChanged, so each request
     * reaches the listener once.
     */
    private boolean isLoading = false;
    /**
     * The caller sets this to false when no pages remain, which stops further load-more calls.
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener loadMoreListener;
    private int bannerCount;
    public NewsSmallAdapter(Context context) {
        this.context = context;
    }

    void setMoreDataAvailable(boolean available) {
        isMoreDataAvailable = available;
    }

    /**
     * Refreshes every row and re-enables load-more. addNewsItems and setNewsItems also refresh the
     * rows but leave isLoading set.
     */
    void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /* Return all news items except banner types */
    public List<News> getNewsItems() {
        // Needs newsItems set first. A null item type counts as a normal item. bannerCount is
        // recounted on every call.
        bannerCount = 0;
        List<News> items = new ArrayList<>();
        for (News item : newsItems) {
            if(item.getItem_type() == null || item.getItem_type().equalsIgnoreCase("item")) {
                items.add(item);
            } else {
                bannerCount++;
            }
        }
        return items;
    }

    /**
     * Holds the count from the most recent getNewsItems call, so it is 0 until that method has
     * run.
     */
    public int getBannerCount() {
        return bannerCount;
    }

    /**
     * Creates the list on first use, then appends the new entries and refreshes all rows.
     */
    public void addNewsItems(List<News> items) {
        if(this.newsItems == null) {
            this.newsItems = new ArrayList<>();
        }
        this.newsItems.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list object itself, so later addNewsItems calls append into that same
     * list.
     */
    public void setNewsItems(List<News> items) {
        this.newsItems = items;
        notifyDataSetChanged();
    }

    /**
     * Scans from the end for the newest "item" entry. Returns null when no list is set or no entry
     * matches. A null item type counts as an item.
     */
    public News getLastItemId() {
        if(newsItems != null) {
            for (int i = newsItems.size() - 1; i >= 0; i--) {
                if (newsItems.get(i).getItem_type() == null || newsItems.get(i).getItem_type().equalsIgnoreCase("item")) {
                    return newsItems.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if(newsItems != null) {
            return newsItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder _newsItemHolder;

        if(viewType == TYPE_LOAD) {
            _newsItemHolder = new LoadHolder(LayoutInflater.from(context).inflate(R.layout.footer_loader, parent, false));
        } else if(viewType == 0) {
            _newsItemHolder = new ViewDescHolder(CardTextNewsView_.build(context));
        } else if(viewType == 1) {
            _newsItemHolder = new ViewImageHolder(CardSmallNewsView_.build(context));
        }else {
            _newsItemHolder = new ViewBannerHolder(LayoutInflater.from(context).inflate(R.layout.banner_image_item, parent, false));
        }
        return _newsItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fires on the last position. With 10 rows, binding position 9 gives 9 >= 9, so more data
        // is requested if none is pending.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        int viewId = getItemViewType(position);
        // Loader rows have no data to bind, so their footer layout is shown just as it was
        // inflated.
        if(viewId != TYPE_LOAD) {
            bindView(holder, newsItems.get(position), viewId);
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Reads newsItems directly, so a list must be set. An empty or null type gives 1 if the
        // thumbnail string is non-empty, else 0. "loader" in exact case gives 3. "item" in any
        // case follows the same thumbnail rule, and any other type is a banner, 2.
        News item = newsItems.get(position);
        if(!TextUtils.isEmpty(item.getItem_type())) {
            if (item.getItem_type().equals("loader"))
                return TYPE_LOAD;
            else if(item.getItem_type() == null) {
                return (item.getSthumb() != null && item.getSthumb().length() != 0) ? 1 : 0;
            }
            else if(item.getItem_type().equalsIgnoreCase("item")) {
                return (item.getSthumb() != null && item.getSthumb().length() != 0) ? 1 : 0;
            }
            else {
                return 2;
            }
        } else {
            return (item.getSthumb() != null && item.getSthumb().length() != 0) ? 1 : 0;
        }
    }

    /**
     * Types 0 and 1 hand the entry to their card views. Type 2 loads the entry's 2x image into the
     * banner's ImageView through Glide, using the application context and no animation.
     */
    private void bindView(RecyclerView.ViewHolder holder, final News item, int viewType) {
        if(viewType == 0) {
            ((ViewDescHolder)holder).bind(item);
        } else if(viewType == 1) {
            ((ViewImageHolder)holder).bind(item);
        }
        else {
            GlideApp.with(UbInfoApplication.getInstance()).load(item.getImage2x()).dontAnimate().into(((ViewBannerHolder)holder).imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever rows shift.
        return position;
    }

    //ALWAYS private static class
    private static class ViewImageHolder extends RecyclerView.ViewHolder {
        /**
         * The holder's root view is the card itself, built by CardSmallNewsView_.build in
         * onCreateViewHolder.
         */
        CardSmallNewsView cardSmallNewsView;
        private ViewImageHolder(View itemView) {
            super(itemView);
            cardSmallNewsView = (CardSmallNewsView) itemView;
        }

        public void bind(final News item) {
            cardSmallNewsView.bind(item);
        }
    }

    private static class ViewDescHolder extends RecyclerView.ViewHolder {
        /**
         * Same pattern for text-only cards, which come from CardTextNewsView_.build.
         */
        CardTextNewsView cardSmallNewsDescView;
        private ViewDescHolder(View itemView) {
            super(itemView);
            cardSmallNewsDescView = (CardTextNewsView) itemView;
        }

        public void bind(final News item) {
            cardSmallNewsDescView.bind(item);
        }
    }

    private static class ViewBannerHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ViewBannerHolder(View itemView) {
            super(itemView);
            // Finds the view with id imageView inside the inflated banner_image_item layout.
            imageView =  (ImageView) itemView.findViewById(R.id.imageView);
        }
    }


    private static class LoadHolder extends RecyclerView.ViewHolder {
        LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
