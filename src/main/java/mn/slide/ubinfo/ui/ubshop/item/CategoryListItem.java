/*
 * Shows one HomeData section as a titled header over a three-column grid of related categories,
 * filled by a CatAdapter. An empty title hides the header entirely. setHideMore(true) keeps the
 * title but removes the more/all controls and the tap. Otherwise, tapping the header starts
 * ShopInfoActivity_ for the shop. The info activity is passed only to the grid adapter; the header
 * never uses it. Both setters take effect on the next bind.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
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
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.adapter.CatAdapter;
import mn.slide.ubinfo.ui.ubshop.model.HomeData;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class CategoryListItem extends AbstractFlexibleItem<CategoryListItem.CategoryViewHolder> {

    private HomeData homeData;
    private Shop shop;
    private final int shopType;
    private ShopInfoActivity infoActivity;
    /**
     * False by default, so the more/all controls and the header tap show unless setHideMore(true)
     * is called.
     */
    private boolean isHideMore;

    public void setInfoActivity(ShopInfoActivity infoActivity) {
        this.infoActivity = infoActivity;
    }

    public void setHideMore(boolean hideMore) {
        isHideMore = hideMore;
    }

    public CategoryListItem(HomeData homeData, Shop shop, int shopType) {
        this.homeData = homeData;
        this.shop = shop;
        this.shopType = shopType;
    }

    /**
     * When an item is equal to another?
     * <p>We have to override this method properly, this will be used by FlexibleAdapter
     */
    @Override
    public boolean equals(Object inObject) {
        // As in the other section items, the HomeData id decides identity.
        return inObject instanceof CategoryListItem && homeData.getId() == ((CategoryListItem) inObject).homeData.getId();
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, final int position, List<Object> payloads) {
        if (!TextUtils.isEmpty(homeData.getTitle())) {
            holder.commentHeader.setText(homeData.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            if (isHideMore) {
                // The listener is cleared because the holder may still carry one from a row bound
                // earlier.
                holder.headerView.setOnClickListener(null);
                holder.moreBtn.setVisibility(View.GONE);
                holder.allProduct.setVisibility(View.GONE);
            } else {
                holder.moreBtn.setVisibility(View.VISIBLE);
                holder.allProduct.setVisibility(View.VISIBLE);
                // The extras are the shop and its type, plus the section's relation as "category"
                // only when that relation is non-null.
                holder.headerView.setOnClickListener(view -> {
                    Intent intent = new Intent(holder.itemView.getContext(), ShopInfoActivity_.class);
                    intent.putExtra("shop", shop);
                    intent.putExtra("type", shopType);
                    if (homeData.getRelation() != null) {
                        intent.putExtra("category", homeData.getRelation());
                    }
                    holder.itemView.getContext().startActivity(intent);
                });
            }
        } else {
            // An empty or null title hides the header and its controls and drops any tap action.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
        }


        // A new CatAdapter is built on each bind. Here the shop type is passed through a setter,
        // while ShopCatAdapter in CategoryItem takes it in its constructor.
        CatAdapter catAdapter = new CatAdapter(holder.itemView.getContext());
        catAdapter.setShopInfoActivity(infoActivity);
        catAdapter.setShop(shop);
        catAdapter.setShopType(shopType);
        catAdapter.setCatList(homeData.getRelations());
        // Unlike CategoryItem, the layout never depends on the record type: it is always a
        // vertical grid three columns wide.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3, RecyclerView.VERTICAL, false));
        holder.recyclerView.setAdapter(catAdapter);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cat_list;
    }


    class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader;
        ImageView moreBtn;
        RelativeLayout headerView;
        TextView allProduct;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = view.findViewById(R.id.recyclerView);
            commentHeader = view.findViewById(R.id.commentHeader);
            moreBtn = view.findViewById(R.id.moreBtn);
            headerView = view.findViewById(R.id.headerView);
            allProduct = view.findViewById(R.id.allProduct);
        }

    }
}
