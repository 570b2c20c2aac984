/*
 * Shows one home-screen section from a HomeData record: an optional header over a nested
 * RecyclerView of related categories, filled by a ShopCatAdapter. bindViewHolder uses the record's
 * type string to pick the header text, the header's click action and the nested layout. If a
 * ShopInfoActivity was set through setInfoActivity, a header tap navigates inside it; otherwise
 * the tap starts a new ShopInfoActivity_. The activity is also handed to each nested adapter, so
 * it must be set before the row is bound.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopCatAdapter;
import mn.slide.ubinfo.ui.ubshop.model.HomeData;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class CategoryItem extends AbstractFlexibleItem<CategoryItem.CategoryViewHolder> {

    private HomeData homeData;
    private Shop shop;
    /**
     * Passed to the nested adapter, and sent as the "type" extra when a header tap opens a shop
     * screen.
     */
    private final int shopType;
    private ShopInfoActivity infoActivity;

    public void setInfoActivity(ShopInfoActivity infoActivity) {
        this.infoActivity = infoActivity;
    }

    public CategoryItem(HomeData homeData, Shop shop, int shopType) {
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
        // Identity is the HomeData id, so two sections with the same id count as the same row.
        return inObject instanceof CategoryItem && homeData.getId() == ((CategoryItem) inObject).homeData.getId();
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, final int position, List<Object> payloads) {
        // Sub-category row
        if (homeData.getType().equalsIgnoreCase("category-sub")) {

            // A "category-sub" row always shows a header with the parent relation's alias, but no
            // more/all controls and no tap action. The listener is cleared because the holder may
            // be recycled from a row that had one. getType() must not be null, since
            // equalsIgnoreCase is called on it.
            holder.headerView.setOnClickListener(null);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);

            holder.commentHeader.setText(homeData.getRelation().getAlias());
            holder.commentHeader.setVisibility(View.VISIBLE);

            // The nested list shows the children of the relation, not the record's own relations,
            // laid out as a single horizontal row.
            ShopCatAdapter shopCatAdapter = new ShopCatAdapter(holder.itemView.getContext(), shopType);
            shopCatAdapter.setShopInfoActivity(infoActivity);
            shopCatAdapter.setShop(shop);
            shopCatAdapter.setCatList(homeData.getRelation().getRelations());
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
            holder.recyclerView.setAdapter(shopCatAdapter);

        } else {
            // For every other type, a non-empty title shows the header with its more/all controls.
            // An empty or null title hides the whole header.
            if (!TextUtils.isEmpty(homeData.getTitle())) {
                holder.commentHeader.setText(homeData.getTitle());
                holder.commentHeader.setVisibility(View.VISIBLE);

                if (infoActivity != null) {
                    holder.headerView.setOnClickListener(null);
                    holder.moreBtn.setVisibility(View.VISIBLE);
                    holder.allProduct.setVisibility(View.VISIBLE);
                    // When an info activity is present, the tap asks it to switch to this
                    // section's relation instead of starting a new screen.
                    holder.headerView.setOnClickListener(view -> infoActivity.initCategory(homeData.getRelation()));
                } else {
                    holder.moreBtn.setVisibility(View.VISIBLE);
                    holder.allProduct.setVisibility(View.VISIBLE);
                    holder.headerView.setOnClickListener(view -> {
                        // Without an info activity, the tap opens a new shop info screen for the
                        // same shop and type. The category extra is added only when a relation
                        // exists.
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
                // Clearing the listener stops a recycled holder from firing the previous row's
                // header action.
                holder.headerView.setOnClickListener(null);
                holder.commentHeader.setVisibility(View.GONE);
                holder.moreBtn.setVisibility(View.GONE);
                holder.allProduct.setVisibility(View.GONE);
            }


            // A new adapter is built on every bind and filled with the record's own relations.
            ShopCatAdapter shopCatAdapter = new ShopCatAdapter(holder.itemView.getContext(), shopType);
            shopCatAdapter.setShopInfoActivity(infoActivity);
            shopCatAdapter.setShop(shop);
            shopCatAdapter.setCatList(homeData.getRelations());
            // Type is compared ignoring case. "category-structure" gives a horizontal grid two
            // rows tall, "cat" gives a vertical grid two columns wide, and any other type gives a
            // single horizontal row.
            if (homeData.getType().equalsIgnoreCase("category-structure")) {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2, RecyclerView.HORIZONTAL, false));
            } else if (homeData.getType().equalsIgnoreCase("cat")) {
                holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2, RecyclerView.VERTICAL, false));
            } else
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
            holder.recyclerView.setAdapter(shopCatAdapter);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cat_recyclerview;
    }


    static class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader;
        ImageView moreBtn;
        RelativeLayout headerView;
        TextView allProduct;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = view.findViewById(R.id.recyclerView);
            commentHeader = view.findViewById(R.id.commentHeader);
            allProduct = view.findViewById(R.id.allProduct);
            moreBtn = view.findViewById(R.id.moreBtn);
            headerView = view.findViewById(R.id.headerView);
        }

    }
}
