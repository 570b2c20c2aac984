/*
 * Shows one shop-home section's events as a horizontal, page-snapping carousel with a line
 * indicator, under an optional title header. The constructor builds a single inner FlexibleAdapter
 * with one EventItem per event. Each bind then hands that same adapter, snap helper and decoration
 * to whichever holder RecyclerView is being bound. Equality and hash both come from the shop home
 * id, so the outer adapter matches rows by that id alone.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;
import mn.slide.ubinfo.view.LinePagerIndicatorDecoration;

public class EventListItem extends AbstractFlexibleItem<EventListItem.CategoryViewHolder> {

    /**
     * Source section: its id drives equals and hashCode, and its title decides whether the header
     * shows.
     */
    private ShopHome shopHome;
    /**
     * Owned by this item and filled once, so rebinding reuses the same EventItems instead of
     * rebuilding them.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * A single snap helper per item, detached and reattached to the holder's RecyclerView on every
     * bind.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private LinePagerIndicatorDecoration linePagerIndicatorDecoration = new LinePagerIndicatorDecoration();

    public EventListItem(final ShopHome shopHome, Context context, int width) {
        this.shopHome = shopHome;
        // Starts with no items; the events are loaded through updateDataSet at the end of the
        // constructor.
        mAdapter = new FlexibleAdapter<>(null, context, true);
        mAdapter.addListener(context)
                .setAnimationOnReverseScrolling(true);

        List<AbstractFlexibleItem> items = new ArrayList<>();
        // getEvents() is iterated without a null check; every EventItem gets the same width.
        for (Event event : shopHome.getEvents()) {
            items.add(new EventItem(event, width, context));
        }
        mAdapter.updateDataSet(items);
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof EventListItem) {
            EventListItem inItem = (EventListItem) inObject;
            return shopHome.getId() == inItem.shopHome.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return shopHome.getId();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_event_list;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        // A fresh horizontal layout manager each bind, since the holder may be a recycled one that
        // last showed another row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setAdapter(mAdapter);
        // attachToRecyclerView throws if the target already has a fling listener, so the helper
        // leaves its old view and the holder's leftover listener is cleared before attaching.
        snapHelper.attachToRecyclerView(null);
        holder.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(holder.recyclerView);

        // Clears decorations from earlier binds so the indicator is not drawn more than once.
        while (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecorationAt(0);
        }

        holder.recyclerView.addItemDecoration(linePagerIndicatorDecoration);

        // With a title only the header text shows; the more and all-product controls stay hidden
        // in both branches.
        if (!TextUtils.isEmpty(shopHome.getTitle())) {
            holder.commentHeader.setText(shopHome.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
            // Header click intentionally does nothing
            holder.headerView.setOnClickListener(view -> {
            });
        } else {
            // No title: the header is hidden and its click listener removed.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the item_event_list views: the inner carousel and the header parts.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader;
        TextView allProduct;
        ImageView moreBtn;
        RelativeLayout headerView;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            commentHeader = (TextView) view.findViewById(R.id.commentHeader);
            allProduct = (TextView) view.findViewById(R.id.allProduct);
            moreBtn = (ImageView) view.findViewById(R.id.moreBtn);
            headerView = (RelativeLayout) view.findViewById(R.id.headerView);
        }
    }
}
