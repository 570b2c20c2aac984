/*
 * Shows the current article's related news as a nested vertical list inside the detail page, and
 * hides the section when there are none. Each holder creates its own NewsSmallAdapter once. bind
 * feeds it the related items from the fragment's newsItem. Tapping an entry opens a new detail
 * screen over that same list, starting at the tapped position.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.home.NewsSmallAdapter;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;

public class RelatedItem extends AbstractSectionableItem<RelatedItem.RelatedHolder, BannerItem> {
    /**
     * A constant, so equals treats any two RelatedItem instances as the same item.
     */
    private final int uid = NewsInfo.RELATED.type;
    private final NewsDetailFragment newsInfoFragment;
    private final Context context;

    public RelatedItem(Context context, NewsDetailFragment newsInfoFragment, BannerItem header) {
        super(header);
        this.context = context;
        this.newsInfoFragment = newsInfoFragment;
        this.header = header;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int getItemViewType() {
        return NewsInfo.RELATED.type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RelatedItem && getUid() == ((RelatedItem) o).getUid();
    }

    @Override
    public RelatedHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new RelatedHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RelatedHolder holder, int position, List payloads) {
        holder.bind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_relatednews;
    }

    public class RelatedHolder extends FlexibleViewHolder {
        LinearLayout relatedNewsList;
        TextView relatedHeader;
        RecyclerView relatedList;
        NewsSmallAdapter smallListAdapter;

        public RelatedHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            relatedNewsList = view.findViewById(R.id.relatedNewsList);
            relatedHeader = view.findViewById(R.id.relatedHeader);
            relatedList = view.findViewById(R.id.relatedList);
            smallListAdapter = new NewsSmallAdapter(context);
            relatedList.setLayoutManager(new LinearLayoutManager(context));
            relatedList.setAdapter(smallListAdapter);
            // On tap, the adapter's whole current list is handed over through the ResultIPC
            // singleton rather than the intent. The intent carries only the tapped position and a
            // flag marking the screen as related news.
            relatedList.addOnItemTouchListener(
                    new RecyclerItemClickListener(
                            context,
                            (View view2, int position) -> {
                                Intent intent = new Intent(context, NewsDetailActivity_.class);
                                ResultIPC.instance().setLargeData((ArrayList) smallListAdapter.getNewsItems());
                                intent.putExtra("position", position);
                                intent.putExtra("isRelatedNews", true);
                                context.startActivity(intent);
                            }));
        }

        public void bind() {
            List relatedItems = newsInfoFragment.newsItem.getRelated_items();
            // A null or empty list hides the whole section; otherwise the adapter's list is
            // replaced with the new items before the section is shown.
            if (relatedItems != null && relatedItems.size() > 0) {
                smallListAdapter.setNewsItems(relatedItems);
                relatedNewsList.setVisibility(View.VISIBLE);
            } else
                relatedNewsList.setVisibility(View.GONE);
        }
    }
}
