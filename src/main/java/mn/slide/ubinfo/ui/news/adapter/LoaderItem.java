/*
 * Fills the news detail list with a placeholder row while the article loads, switching between a
 * spinner and an error view according to the news item's error flag. The row's height is a
 * fraction of the screen height given at construction, and tapping the error view shows the
 * spinner again and calls the fragment's newsInfo after a two-second delay.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;

public class LoaderItem extends AbstractFlexibleItem<LoaderItem.LoaderHolder> {
    /**
     * Holds the LOADER view type but takes no part in equality.
     */
    private int uid = NewsInfo.LOADER.type;
    private int heightPixels;
    private NewsDetailFragment newsInfoFragment;

    public LoaderItem(NewsDetailFragment newsInfoFragment, int heightPixels) {
        this.newsInfoFragment = newsInfoFragment;
        this.heightPixels = heightPixels;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int getItemViewType() {
        return NewsInfo.LOADER.type;
    }

    @Override
    public LoaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new LoaderHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, LoaderHolder holder, int position, List payloads) {
        holder.bind();
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality, so two loader instances are never equal even with the same type.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_loader_newsinfo;
    }

    public class LoaderHolder extends FlexibleViewHolder {
        public LinearLayout loaderView;
        public RelativeLayout errorView;

        public LoaderHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            loaderView = (LinearLayout) view.findViewById(R.id.loaderView);
            errorView = (RelativeLayout) view.findViewById(R.id.errorView);
            errorView.setOnClickListener(v -> {
                loaderView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);

                // A no-argument Handler posts to the current thread's looper, which is the main
                // thread during a click; the spinner stays visible for the 2000 ms before the
                // retry.
                new Handler().postDelayed(() -> {
                    newsInfoFragment.newsInfo();
                }, 2000);

            });
        }

        public void bind() {
            if (newsInfoFragment.newsItem.getBody() == null && newsInfoFragment.newsItem.getPublisher() != null) {
                // With only the publisher known the row is shorter; for heightPixels 1600 this
                // gives 1600 - 1000 = 600, and the other branch gives 1600 - 347 = 1253.
                itemView.getLayoutParams().height = heightPixels - ((int) (heightPixels / 1.6f));
            } else {
                itemView.getLayoutParams().height = heightPixels - ((int) (heightPixels / 4.6f));
            }
            if (newsInfoFragment.newsItem.isError()) {
                loaderView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                loaderView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }
        }
    }
}
