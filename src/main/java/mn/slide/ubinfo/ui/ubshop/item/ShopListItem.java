/*
 * Renders one home-page section: a title header above a three-column grid of at most twelve shops.
 * Tapping a grid cell opens that shop, and tapping the header opens the full shop list. The
 * constructor builds a private FlexibleAdapter of ShopItem rows once, and every bind reuses that
 * adapter instead of rebuilding it. bindViewHolder only sets the title, installs a new
 * GridLayoutManager and attaches the adapter to the holder's RecyclerView.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.ShopAllActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;

public class ShopListItem extends AbstractFlexibleItem<ShopListItem.CategoryViewHolder> {

    private ShopHome shopHome;
    /**
     * Nested adapter owned by this item; it is created once and attached to whichever holder binds
     * the item.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    public ShopListItem(final ShopHome shopHome, Context context) {
        this.shopHome = shopHome;

        // Starts with a null item list and the stableIds flag set to true; the shop rows are
        // supplied afterwards through updateDataSet.
        mAdapter = new FlexibleAdapter<>(null, context, true);
        mAdapter.addListener(context)
                .setAnimationOnReverseScrolling(true);

        List<AbstractFlexibleItem> list = new ArrayList<>();
        // The loop visits every store, but only the first twelve become ShopItems. For example, 20
        // stores give 12 cells, which is 4 rows of 3.
        int i = 0;
        for (Shop shop : shopHome.getStores()) {
            if (i < 12)
                list.add(new ShopItem(shop));
            i++;
        }

        mAdapter.updateDataSet(list);
        // index is the clicked cell's position and maps straight into shopHome.getStores(),
        // because the list kept the first twelve stores in their original order.
        mAdapter.mItemClickListener = (view, index) -> {
            Intent intent = new Intent(context, ShopInfoActivity_.class);
            // The shop is passed as a Parcelable extra under the key "shop", so the cast requires
            // Shop to implement Parcelable.
            intent.putExtra("shop", (Parcelable) shopHome.getStores().get(index));
            context.startActivity(intent);
            return true;
        };

    }

    @Override
    public boolean equals(Object inObject) {
        // Never equal to any item, itself included, so the adapter treats every ShopListItem as
        // distinct.
        return false;
    }


    @Override
    public int hashCode() {
        // The hash follows the ShopHome this item wraps.
        return shopHome.hashCode();
    }


    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }


    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {

        holder.commentHeader.setText(shopHome.getTitle());

        // Each bind installs a new vertical layout manager with 3 columns before attaching the
        // shared nested adapter.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
        holder.recyclerView.setAdapter(mAdapter);

        // The header opens ShopAllActivity_ with no extras, so every section's header leads to the
        // same screen.
        holder.headerView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), ShopAllActivity_.class);
            holder.itemView.getContext().startActivity(intent);
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_list;
    }

    /**
     * Holder that keeps the nested RecyclerView, the clickable header and its title view from
     * item_shop_list.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {
        RecyclerView recyclerView;
        RelativeLayout headerView;
        TextView commentHeader;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = view.findViewById(R.id.recyclerView);
            commentHeader = view.findViewById(R.id.commentHeader);
            headerView = view.findViewById(R.id.headerView);
        }
    }

}
