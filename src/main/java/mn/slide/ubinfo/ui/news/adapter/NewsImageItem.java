/*
 * A FlexibleAdapter item that shows the header image of a news detail list, reading the current
 * news item from the NewsDetailFragment passed in each time it binds. The constructor stores the
 * screen height and width in pixels, and bind uses them to size the ImageView before Glide loads
 * the thumbnail into it. Tapping the image opens a full-screen StfalconImageViewer that animates
 * from the container. Binding needs the fragment's newsItem to be non-null.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.StfalconImageViewer;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;

public class NewsImageItem extends AbstractFlexibleItem<NewsImageItem.NewsHeaderHolder> {

    /**
     * The uid is the same header type constant for every instance, so equals treats any two
     * NewsImageItem objects as the same item.
     */
    private int uid = NewsInfo.HEADER.type;

    private NewsDetailFragment newsInfoFragment;

    private Context context;

    /**
     * These are screen dimensions in pixels supplied by the caller, and they are used only to size
     * the image container.
     */
    private int heightPixels;
    private int widthPixels;

    public NewsImageItem(Context context, int heightPixels, int widthPixels, NewsDetailFragment newsInfoFragment) {
        this.context = context;
        this.heightPixels = heightPixels;
        this.widthPixels = widthPixels;
        this.newsInfoFragment = newsInfoFragment;
    }

    public int getUid() {
        return this.uid;
    }

    @Override
    public int getItemViewType() {
        return NewsInfo.HEADER.type;
    }

    @Override
    public boolean equals(Object o) {
        // Because uid never varies, this returns true for any other NewsImageItem and false for
        // every other type.
        if (o instanceof NewsImageItem) {
            NewsImageItem inItem = (NewsImageItem) o;
            return this.getUid() == inItem.getUid();
        }
        return false;
    }

    @Override
    public NewsHeaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new NewsHeaderHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, NewsHeaderHolder holder, int position, List payloads) {
        holder.bind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_header;
    }

    public class NewsHeaderHolder extends FlexibleViewHolder {

        ImageView container;

        public NewsHeaderHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            container = view.findViewById(R.id.container);
        }

        /**
         * This opens the publisher screen with the publisher as the "publisher" extra, and does
         * nothing when the news item or its publisher is null.
         */
        void publisherLogoImageView() {
            if (newsInfoFragment.newsItem != null && newsInfoFragment.newsItem.getPublisher() != null) {
                Intent intent = new Intent(context, PublisherNewActivity_.class);
                intent.putExtra("publisher", newsInfoFragment.newsItem.getPublisher());
                context.startActivity(intent);
            }
        }

        /**
         * The thumbnail is read fresh on every bind, so the fragment must already hold a non-null
         * newsItem when the adapter binds this row.
         */
        public void bind() {
            if (newsInfoFragment.newsItem.getSthumb() != null && newsInfoFragment.newsItem.getSthumb().length() > 0) {
                // With a thumbnail the height is the screen height divided by 2.6, so a 2600px
                // screen gives a 1000px tall container spanning the full width.
                container.getLayoutParams().height = (int) ((float) (heightPixels) / 2.6f);
                container.getLayoutParams().width = widthPixels;
                GlideApp.with(context).load(newsInfoFragment.newsItem.getSthumb()).into(container);
                // The viewer gets a one-element array holding the same thumbnail URL, and each
                // page loads through GlideImageLoader with its own progress bar.
                container.setOnClickListener(view -> {
                    String[] image = {newsInfoFragment.newsItem.getSthumb()};
                    new StfalconImageViewer.Builder<>(context, image,
                            (imageView, progressBar, url) -> new GlideImageLoader(imageView, progressBar).load(url))
                            .withTransitionFrom(container).show();
                });
            } else {
                // Without a thumbnail the row still reserves a fifth of the screen height, for
                // example 400px on a 2000px screen, and this branch loads no image and sets no
                // listener.
                container.getLayoutParams().height = heightPixels / 5;
                container.getLayoutParams().width = widthPixels;
            }
        }
    }

}
