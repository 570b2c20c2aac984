/*
 * Uses the same paging and banner scheme as NewsSmallAdapter, but shows every news entry as a text
 * card, whatever its thumbnail. getItemViewType maps entries to 0 for text cards, 1 for banners
 * and 3 for the loading footer. onCreateViewHolder and bindView treat any type other than 0 and 3
 * as a banner. Binding the last row requests one more page through OnLoadMoreListener, and
 * notifyDataChanged must be called before the next request can fire.
 */
package mn.slide.ubinfo.home;

import android.content.Context;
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
import mn.slide.ubinfo.view.news.CardTextNewsView;
import mn.slide.ubinfo.view.news.CardTextNewsView_;

public class NewsTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for "loader" rows, kept apart from 0 for text cards and 1 for banners.
     */
    private final int TYPE_LOAD = 3;
    private List<News> newsItems;
    private Context context;
    /**
     * Blocks repeated load-more calls until notifyDataChanged clears it.
     */
    private boolean isLoading = false;
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener loadMoreListener;
    private int bannerCount;
    public NewsTextAdapter(Context context) {
        this.context = context;
    }

    void setMoreDataAvailable(boolean available) {
        isMoreDataAvailable = available;
    }

    /**
     * This is the only place isLoading is reset. addNewsItems and setNewsItems refresh the rows
     * without resetting it.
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
        List<News> items = new ArrayList<>();
        // Needs newsItems set and every item type non-null. bannerCount is recounted on each
        // call.
        bannerCount = 0;
        for (News item : newsItems) {
            if(item.getItem_type().equalsIgnoreCase("item")) {
                items.add(item);
            } else {
                bannerCount++;
            }
        }
        return items;
    }

    /**
     * Count from the most recent getNewsItems call, and 0 before any call.
     */
    public int getBannerCount() {
        return bannerCount;
    }

    public void addNewsItems(List<News> items) {
        if(this.newsItems == null) {
            this.newsItems = new ArrayList<>();
        }
        this.newsItems.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Stores the caller's list itself, so addNewsItems later appends into it.
     */
    public void setNewsItems(List<News> items) {
        this.newsItems = items;
        notifyDataSetChanged();
    }

    /**
     * Walks back from the end and returns the last entry whose type is null or "item" in any case.
     * Returns null if no list is set or no entry matches. Unlike getNewsItems, this method accepts
     * a null type.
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
        } else {
            _newsItemHolder = new ViewBannerHolder(LayoutInflater.from(context).inflate(R.layout.banner_image_item, parent, false));
        }
        return _newsItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 5 rows, binding position 4 gives 4 >= 4, so the listener fires once if more data is
        // flagged and no load is pending.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        int viewId = getItemViewType(position);
        if(viewId != TYPE_LOAD) {
            bindView(holder, newsItems.get(position), viewId);
        }

    }
    @Override
    public int getItemViewType(int position) {
        News item = newsItems.get(position);
        // "loader".equals avoids calling a method on a null type and matches only exact lower
        // case. A null or "item" type gives a text card, and every other type gives a banner.
        if("loader".equals(item.getItem_type())) {
            return TYPE_LOAD;
        } else if(item.getItem_type() == null) {
            return 0;
        } else if(item.getItem_type().equalsIgnoreCase("item")) {
            return 0;
        } else {
            return 1;
        }
    }

    private void bindView(RecyclerView.ViewHolder holder, final News item, int viewType) {
        if(viewType == 0) {
            ((ViewDescHolder)holder).bind(item);
        } else {
            // Banner rows load the entry's 2x image into the ImageView through Glide, using the
            // application context and no animation.
            GlideApp.with(UbInfoApplication.getInstance()).load(item.getImage2x()).dontAnimate().into(((ViewBannerHolder)holder).imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they move whenever rows shift.
        return position;
    }


    private static class ViewDescHolder extends RecyclerView.ViewHolder {
        CardTextNewsView textNewsView;
        private ViewDescHolder(View itemView) {
            super(itemView);
            // The card view is the holder's root, made by CardTextNewsView_.build.
            textNewsView = (CardTextNewsView) itemView;
        }

        public void bind(final News item) {
            textNewsView.bind(item);
        }
    }

    private static class ViewBannerHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ViewBannerHolder(View itemView) {
            super(itemView);
            // Finds the imageView inside the inflated banner_image_item layout.
            imageView =  (ImageView) itemView.findViewById(R.id.imageView);
        }
    }


    private static class LoadHolder extends RecyclerView.ViewHolder {
        LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
