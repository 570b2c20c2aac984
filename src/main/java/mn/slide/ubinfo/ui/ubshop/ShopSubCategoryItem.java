/*
 * List row that shows a category name above a three-column grid of shops. The constructor gives
 * the shop list and type to a ShopAdapter, and binding attaches that adapter to the row's inner
 * list. equals and hashCode both use the category id, so two items for the same category count as
 * the same row.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;

public class ShopSubCategoryItem extends AbstractFlexibleItem<ShopSubCategoryItem.CategoryViewHolder> {

    private ShopCategory shopCategory;
    private ShopAdapter shopAdapter;
    private final ShopType type;

    public ShopSubCategoryItem(ShopCategory shopCategory, List<Shop> shops, Context context, ShopType type) {
        this.shopCategory = shopCategory;
        this.shopAdapter = ShopAdapter_.getInstance_(context) ;
        this.type = type;
        this.shopAdapter.setShopList(shops);
        this.shopAdapter.setType(this.type);

    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ShopSubCategoryItem) {
            ShopSubCategoryItem inItem = (ShopSubCategoryItem) inObject;
            // Items with equal category ids are equal regardless of their shops or type.
            return this.shopCategory.getId() == inItem.shopCategory.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return shopCategory.getId();
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        // Each bind sets a new three-column grid. Clearing the fling listener removes any listener
        // left on a recycled row's list before the adapter is attached.
        GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(),  3);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setOnFlingListener(null);
        holder.recyclerView.setAdapter(shopAdapter);
        holder.commentHeader.setText(shopCategory.getName());
    }

    @Override
    public int getLayoutRes() {
        // The layout must contain the recyclerView and commentHeader ids that the view holder
        // looks up.
        return R.layout.item_apartment;
    }


    static class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            this.commentHeader = (TextView) view.findViewById(R.id.commentHeader);
        }

    }
}
