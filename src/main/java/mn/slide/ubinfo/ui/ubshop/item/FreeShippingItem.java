/*
 * A sticky header item that only inflates a fixed free-shipping layout and binds no data. Its
 * equals returns false for every object, itself included, so no two instances ever match.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class FreeShippingItem extends AbstractHeaderItem<FreeShippingItem.ShopViewHolder> {

    @Override
    public boolean equals(Object o) {

        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_free_shipping;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The third argument makes the holder a sticky header.
        return new ShopViewHolder(view, adapter, true);
    }

    /**
     * Binding does nothing, so every instance looks the same.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, int position, List<Object> payloads) {
        // Static layout, nothing to bind
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the item that created it.
     */
    public class ShopViewHolder extends FlexibleViewHolder {

        public ShopViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }

}
