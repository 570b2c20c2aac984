/*
 * Shows a header row in a FlexibleAdapter list with two tappable labels: one opens the all-shops
 * screen and the other opens the category screen in "all" mode. The row's button strip is shown or
 * hidden by the flag given at construction.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.CategoryActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopAllActivity_;

public class HeaderButtonItem extends AbstractFlexibleItem<HeaderButtonItem.MinViewHolder> {
    /**
     * Set once in the constructor and read on every bind to choose the button strip's visibility.
     */
    private final boolean isShopAll;

    public HeaderButtonItem(Context activity, boolean isShopAll) {
        this.isShopAll = isShopAll;
    }

    @Override
    public MinViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MinViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final MinViewHolder holder, final int position, List<Object> payloads) {
        // Listeners are attached on every bind, so a recycled holder always gets fresh ones that
        // start activities from the row's own context.
        holder.shopIv.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), ShopAllActivity_.class);
            holder.itemView.getContext().startActivity(intent);
        });
        holder.categoryTv.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), CategoryActivity_.class);
            // The category screen receives "isAll" = true on every launch from this row.
            intent.putExtra("isAll", true);
            holder.itemView.getContext().startActivity(intent);
        });
        // Both branches set visibility explicitly, so a recycled holder never keeps the state of
        // an earlier item.
        if (isShopAll) {
            holder.headerButtons.setVisibility(View.VISIBLE);
        } else {
            holder.headerButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, this item included, so the adapter never matches two
        // header items as the same.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header_buttons;
    }

    public static class MinViewHolder extends FlexibleViewHolder {
        TextView shopIv;
        TextView categoryTv;
        LinearLayout headerButtons;

        public MinViewHolder(View view, FlexibleAdapter adapter) {
            // Passes true as the third argument, the FlexibleViewHolder sticky-header flag; the
            // other holders in this package use the two-argument form.
            super(view, adapter, true);
            headerButtons = (LinearLayout) view.findViewById(R.id.headerButtons);
            shopIv = (TextView) view.findViewById(R.id.shopIv);
            categoryTv = (TextView) view.findViewById(R.id.categoryTv);
        }
    }
}
