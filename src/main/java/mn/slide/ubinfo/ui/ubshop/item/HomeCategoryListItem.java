/*
 * Builds a list row that holds a nested three-column grid of categories, taken from a ShopHome's
 * relations. The grid's CatAdapter is created and filled once, in the constructor. Every bind
 * attaches that same adapter to whichever holder is shown. A title header appears only when the
 * ShopHome has a non-empty title. Rows are matched by the ShopHome id.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.adapter.CatAdapter;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;

public class HomeCategoryListItem extends AbstractFlexibleItem<HomeCategoryListItem.CategoryViewHolder> {
    /**
     * Owned by this item, so the same filled adapter is reused however often the row is recycled
     * and bound again.
     */
    private CatAdapter catAdapter;
    private ShopHome homeData;


    /**
     * The relations are copied into the adapter here, only once, so later changes to homeData's
     * relations do not reach the grid through this item.
     */
    public HomeCategoryListItem(ShopHome homeData, Context context) {
        this.homeData = homeData;
        this.catAdapter = new CatAdapter(context);
        catAdapter.setCatList(homeData.getRelations());

    }

    /**
     * Two rows are equal when their ShopHome ids match, whatever their titles or relations.
     */
    @Override
    public boolean equals(Object inObject) {
        boolean equals = false;
        if (inObject instanceof HomeCategoryListItem) {
            HomeCategoryListItem inItem = (HomeCategoryListItem) inObject;
            if (homeData.getId() == inItem.homeData.getId()) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        // A null or empty title hides the header text; a non-empty title shows it.
        if (!TextUtils.isEmpty(homeData.getTitle())) {
            holder.commentHeader.setText(homeData.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            holder.moreBtn.setVisibility(View.VISIBLE);
        } else {
            // Drops any click listener on the header that a recycled holder may still carry.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
        }

        // Runs after the branch above, so moreBtn always ends GONE, even when the title branch had
        // just made it visible.
        holder.moreBtn.setVisibility(View.GONE);
        holder.allProduct.setVisibility(View.GONE);
        // Each bind installs a new vertical GridLayoutManager with 3 spans; 7 categories, for
        // example, fill rows of 3, 3 and 1.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
        holder.recyclerView.setAdapter(catAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cat_list;
    }

    /**
     * The holder's fields match the ids in item_cat_list and are filled once, when the holder is
     * created.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {
        RecyclerView recyclerView;
        TextView commentHeader;
        ImageView moreBtn;
        RelativeLayout headerView;
        TextView allProduct;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            commentHeader = (TextView) view.findViewById(R.id.commentHeader);
            moreBtn = (ImageView) view.findViewById(R.id.moreBtn);
            headerView = (RelativeLayout) view.findViewById(R.id.headerView);
            allProduct = (TextView) view.findViewById(R.id.allProduct);
        }
    }
}
