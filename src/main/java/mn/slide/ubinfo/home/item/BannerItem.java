/*
 * Shows a News item's 2x image as a full-row banner header item in a FlexibleAdapter list. The
 * image URL serves both as the content and as the identity used by equals.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;
import android.widget.ImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.news.News;

public class BannerItem extends AbstractHeaderItem<BannerItem.BannerViewHolder> {

    private News newsItem;

    public BannerItem(News newsItem) {
        this.newsItem = newsItem;
    }

    public News getNewsItem() {
        return newsItem;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BannerItem) {
            BannerItem item = (BannerItem) inObject;
            // Equality rests only on the 2x image URL, so two news items that share an image
            // compare equal; a null URL on this side throws.
            return this.newsItem.getImage2x().equals(item.getNewsItem().getImage2x());
        } else {
            return false;
        }
    }

    @Override
    public BannerItem.BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new BannerItem.BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, BannerItem.BannerViewHolder holder, int position, List payloads) {
        // Glide is bound to the application instance, so this load is not cancelled when an
        // activity stops.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(this.newsItem.getImage2x())
                .dontAnimate()
                .into(holder.imageView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.banner_image_item;
    }


    /**
     * Not static, so each holder keeps a reference to the BannerItem that created it.
     */
    public class BannerViewHolder extends FlexibleViewHolder {

        ImageView imageView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            // Passing true makes the holder usable as a sticky header in FlexibleAdapter.
            super(view, adapter, true);

            imageView = view.findViewById(R.id.imageView);
        }
    }
}
