/*
 * Shows one section of a shop's home page as a horizontally scrolling row of products under an
 * optional header. Each instance owns a FlexibleAdapter. That adapter is filled at construction
 * from the section's preloaded products, and endless scrolling extends it with further pages from
 * the shop search service. The search parameters are built from the shop and the section. The
 * adapter lives in the item rather than in the view holder, so loaded pages survive rebinding.
 * Tapping a titled header opens ShopInfoActivity_ for the section's category, event or type.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopType;
import mn.slide.ubinfo.ui.ubshop.model.HomeData;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.SearchResult;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListItem extends AbstractFlexibleItem<ProductListItem.CategoryViewHolder> {

    /**
     * One service client is created when the class loads and shared by every instance.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    private final HomeData homeData;
    private final Shop shop;
    private final ShopType shopType;
    private final boolean isHome;
    /**
     * Search parameters for this section. Each load-more request increments offset, so it holds
     * the last page number asked for.
     */
    SearchParamUbShop paramUbShop;
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    private ShopInfoActivity infoActivity;

    public void setInfoActivity(ShopInfoActivity infoActivity) {
        this.infoActivity = infoActivity;
    }

    public ProductListItem(final HomeData homeData, final Shop shop, Context context, final ShopType shopType, boolean isHome) {
        this.homeData = homeData;
        this.shop = shop;
        this.shopType = shopType;
        this.isHome = isHome;

        // The parameters are built once per item from the shop id and the section's relation,
        // event and type.
        paramUbShop = new mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop();
        paramUbShop.store_id = shop.getId();
        // A missing relation or event id stays null in the parameters.
        if (homeData.getRelation_id() != null)
            paramUbShop.relation_id = homeData.getRelation_id();
        else
            paramUbShop.relation_id = null;

        if (homeData.getEvent_id() != null)
            paramUbShop.event_id = homeData.getEvent_id();
        else
            paramUbShop.event_id = null;

        paramUbShop.type = homeData.getType();
        // Offset 1 stands for the products already delivered in homeData, so the first load-more
        // asks for page 2.
        paramUbShop.offset = 1;

        // The context is passed to addListener, which registers it for whichever adapter listener
        // interfaces it implements.
        mAdapter = new FlexibleAdapter<>(null, context, true);
                mAdapter.addListener(context)
                .setAnimationOnReverseScrolling(true);
        // With a page size of 1, only a null or empty result is treated as the last page, which
        // then removes the GridProgressItem.
        mAdapter.setEndlessPageSize(1).setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
            @Override
            public void onLoadMore(int lastPosition, int currentPage) {
                // The offset is incremented before the request. Scrolling to the end twice
                // therefore asks for pages 2 and then 3.
                paramUbShop.offset = (paramUbShop.offset) + 1;
                paramUbShop.type = homeData.getType();

                ubshopCONNECTION.searchProduct(paramUbShop).enqueue(new Callback<SuperModel<SearchResult>>() {
                    @Override
                    public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                        if (response.isSuccessful()) {
                            // Results are wrapped as ShopProductItem with the same shop type and
                            // home flag as the initial products.
                            if (response.body().getData() != null && response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                                List<AbstractFlexibleItem> list = new ArrayList<>();
                                for (Product product : response.body().getData().getList()) {
                                    list.add(new ShopProductItem(product, shopType, isHome));
                                }
                                mAdapter.onLoadMoreComplete(list);
                            } else {
                                // An empty or missing list completes the load with null, which
                                // ends endless loading for this row.
                                mAdapter.onLoadMoreComplete(null);
                            }
                        } else {
                            mAdapter.onLoadMoreComplete(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                        // A network failure also completes with null, so the progress item does
                        // not spin forever.
                        mAdapter.onLoadMoreComplete(null);
                    }
                });

            }

            @Override
            public void noMoreLoad(int newItemsSize) {
            }
        }, new GridProgressItem());

        // The initial page comes from the section data itself, not from the service.
        List<AbstractFlexibleItem> list = new ArrayList<>();
        for (Product product : homeData.getProducts()) {
            list.add(new ShopProductItem(product, shopType, this.isHome));
        }
        mAdapter.updateDataSet(list);
    }

    /**
     * Rows are identified by the section id, and hashCode returns that same id.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ProductListItem) {
            ProductListItem inItem = (ProductListItem) inObject;
            return this.homeData.getId() == inItem.homeData.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return homeData.getId();
    }

    /**
     * Sections with preloaded products report view type 0 and those without report 1, although
     * both use the same layout.
     */
    @Override
    public int getItemViewType() {
        if (this.homeData.getProducts() != null && this.homeData.getProducts().size() > 0)
            return 0;
        else
            return 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_recyclerview;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position,
                               List<Object> payloads) {
        // Every bind installs a fresh horizontal layout manager and attaches the item's own
        // adapter, so the row keeps its loaded products.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(mAdapter);

        // A non-empty title shows the header, the more arrow and the all-products label, and makes
        // the header open the full listing.
        if (!TextUtils.isEmpty(homeData.getTitle())) {
            holder.commentHeader.setText(homeData.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            holder.moreBtn.setVisibility(View.VISIBLE);
            holder.allProduct.setVisibility(View.VISIBLE);

            holder.headerView.setOnClickListener(view -> {
                Intent intent = new Intent(holder.itemView.getContext(), ShopInfoActivity_.class);
                intent.putExtra("shop", shop);
                // Only one selector is sent. A relation wins over an event, and without either a
                // HomeType is built from the section's title and type.
                if (homeData.getRelation() != null) {
                    intent.putExtra("category", (homeData.getRelation()));
                } else if (homeData.getEvent() != null) {
                    intent.putExtra("event", (homeData.getEvent()));
                } else {
                    HomeType type = new HomeType();
                    type.setLabelName(homeData.getTitle());
                    type.setType(homeData.getType());
                    intent.putExtra("homeType", type);
                }

                intent.putExtra("type", shopType);
                holder.itemView.getContext().startActivity(intent);
            });
        } else {
            // Removing the listener stops a recycled holder from opening the previous section's
            // listing.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
        }
    }

    static class CategoryViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView commentHeader, allProduct;
        ImageView moreBtn;
        RelativeLayout headerView;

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
