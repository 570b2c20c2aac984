/*
 * Sticky header item that shows a whole UB shop shipping group as its own nested list: a
 * FreeShippingItem on top followed by one ShippingItem per store. The nested adapter is built once
 * in the constructor and reattached to the holder's inner RecyclerView on each bind, so the row
 * list lives with the item rather than with the recycled view.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.ShopShipping;
import mn.slide.ubinfo.ui.ubshop.model.UbShopShipping;

public class ShippingUbShopItem extends AbstractHeaderItem<ShippingUbShopItem.ShopViewHolder> {

    private UbShopShipping shop;
    /**
     * Owned by this item; it is filled once in the constructor and not changed afterwards in this
     * class.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;


    public ShippingUbShopItem(UbShopShipping shop) {
        this.shop = shop;
        mAdapter = new FlexibleAdapter<>(null, this, true);
        List<AbstractFlexibleItem> list = new ArrayList<>();
        list.add(new FreeShippingItem());
        // Each store row is put in UB shop mode so its fee and warning are hidden; an empty store
        // list leaves just the free shipping row.
        for (ShopShipping shipping : shop.getStores()) {
            ShippingItem item = new ShippingItem(shipping);
            item.setUbShop(true);
            list.add(item);
        }
        mAdapter.updateDataSet(list);
    }

    public UbShopShipping getShop() {
        return shop;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ShippingUbShopItem) {
            ShippingUbShopItem item = (ShippingUbShopItem) inObject;
            // Equality rests only on the group shipping price, so two groups with the same price
            // count as equal.
            return this.shop.getShppingPrice() == item.shop.getShppingPrice();
        }
        return false;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ShopViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, int position, List<Object> payloads) {
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        // Prefetching as many rows as there are stores lets the nested list lay them out before
        // they scroll into view.
        manager.setInitialPrefetchItemCount(shop.getStores().size());
        holder.listView.setLayoutManager(manager);
        holder.listView.setAdapter(mAdapter);
        holder.listView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_recylerview;
    }

    public class ShopViewHolder extends FlexibleViewHolder {
        RecyclerView listView;

        public ShopViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
            listView = view.findViewById(R.id.listView);
        }
    }
}
