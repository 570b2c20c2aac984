/*
 * Builds a row with a titled header and a horizontal, endlessly scrolling strip of products for
 * one ShopHome section. The constructor fills a private FlexibleAdapter with the section's
 * preloaded products. It also sets up search parameters from the ShopHome, and each later
 * load-more request reuses them with the offset moved up by one. Load-more results arrive
 * asynchronously through a shared Retrofit service and are appended as ShopProductItems built with
 * the same type and isHome flag. On bind, the nested adapter is attached to the holder. For
 * "products" sections, the header is wired to open either a store screen or a product search.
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
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopType;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.SearchResult;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeProductListItem extends AbstractFlexibleItem<HomeProductListItem.CategoryViewHolder> {
    /**
     * Owned by this item and outlives any holder, so products already loaded and the paging state
     * survive when the row is recycled.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Static, so every instance shares one service client, created when the class is first loaded.
     */
    private final static UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    private ShopHome shopHome;
    /**
     * Keeps one set of query fields for this section; only offset and type change on each
     * load-more.
     */
    private SearchParamUbShop paramUbShop;
    private final ShopType type;
    private final boolean isHome;

    public HomeProductListItem(final ShopHome shopProducts, Context context, ShopType type, boolean isHome) {
        this.shopHome = shopProducts;
        this.type = type;
        this.isHome = isHome;
        paramUbShop = new SearchParamUbShop();
        paramUbShop.main_id = shopProducts.getId();
        paramUbShop.type = shopProducts.getType();
        paramUbShop.store_id = shopProducts.getStore_id();
        paramUbShop.relation_id = shopProducts.getRelation_id();
        // Starts at 1, which stands for the preloaded first batch; because onLoadMore increments
        // before sending, the first request asks for offset 2, then 3, and so on.
        paramUbShop.offset = 1;
        // The third argument turns on stable ids, and the items are added later through
        // updateDataSet.
        mAdapter = new FlexibleAdapter<>(null, context, true);
        mAdapter.addListener(context).setAnimationOnReverseScrolling(true);
        // With an endless page size of 1, only a batch with no items is treated as the last page,
        // so paging continues as long as the server returns at least one product.
        mAdapter.setEndlessPageSize(1).setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
            @Override
            public void onLoadMore(int lastPosition, int currentPage) {
                paramUbShop.offset += 1;
                // Type is read from the ShopHome again before every request.
                paramUbShop.type = shopProducts.getType();
                ubshopCONNECTION.searchProduct(paramUbShop).enqueue(new Callback<SuperModel<SearchResult>>() {
                    @Override
                    public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                        // Treats a successful HTTP response with a null data object, a null list
                        // or an empty list the same as a failure: it completes with null and so
                        // ends paging.
                        if (response.isSuccessful()) {
                            if (response.body().getData() != null && response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                                List<AbstractFlexibleItem> list1 = new ArrayList<>();
                                for (Product product1 : response.body().getData().getList()) {
                                    // Each product gets the same shop type and isHome flag as the
                                    // preloaded products, so appended cards render like the first
                                    // batch.
                                    list1.add(new ShopProductItem(product1, type, isHome));
                                }
                                mAdapter.onLoadMoreComplete(list1);
                            } else {
                                mAdapter.onLoadMoreComplete(null);
                            }
                        } else {
                            mAdapter.onLoadMoreComplete(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                        // A network failure also completes with null, which clears the progress
                        // footer instead of leaving it spinning.
                        mAdapter.onLoadMoreComplete(null);
                    }
                });
            }

            @Override
            public void noMoreLoad(int newItemsSize) {

            }
        }, new GridProgressItem());
        // A null or empty product list leaves the strip empty, although endless loading can still
        // ask for later offsets.
        List<AbstractFlexibleItem> list = new ArrayList<>();
        if (shopProducts.getProducts() != null && shopProducts.getProducts().size() > 0) {
            for (Product product : shopProducts.getProducts()) {
                list.add(new ShopProductItem(product, type, isHome));
            }
        }
        mAdapter.updateDataSet(list);
    }

    @Override
    public boolean equals(Object inObject) {
        boolean equals = false;
        if (inObject instanceof HomeProductListItem) {
            HomeProductListItem inItem = (HomeProductListItem) inObject;
            if (shopHome.getId() == inItem.shopHome.getId()) {
                equals = true;
            }
        }
        return equals;
    }

    /**
     * Returns the same id that equals compares, so equal items always give the same hash.
     */
    @Override
    public int hashCode() {
        return shopHome.getId();
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        // A new horizontal LinearLayoutManager is installed on every bind, but the adapter is the
        // item's own, so its loaded products carry over to the new holder.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(shopHome.getTitle())) {
            holder.commentHeader.setText(shopHome.getTitle());
            holder.commentHeader.setVisibility(View.VISIBLE);
            holder.moreBtn.setVisibility(View.VISIBLE);
            // Matches "products" ignoring case; only these sections show the all-products label
            // and get a header click action.
            if (shopHome.getType().equalsIgnoreCase("products")) {
                holder.allProduct.setVisibility(View.VISIBLE);
                final Context context = holder.itemView.getContext();
                holder.headerView.setOnClickListener(view -> {
                    // A non-zero store id opens the store screen. The Category built here takes
                    // the section title as its alias and the relation id as both its id and its
                    // relation_id.
                    if (shopHome.getStore_id() != 0) {
                        Category category = new Category();
                        category.setAlias(shopHome.getTitle());
                        category.setRelation_id(shopHome.getRelation_id());
                        category.setId(shopHome.getRelation_id());
                        Intent intent = new Intent(context, ShopInfoActivity_.class);
                        intent.putExtra("category", category);
                        intent.putExtra("id", shopHome.getStore_id());
                        intent.putExtra("type", type.type);
                        context.startActivity(intent);
                    } else {
                        // With no store, the header opens product search, passing an Event made
                        // from the section id and title, with its link set to "products".
                        Event event = new Event();
                        event.setMain_id(shopHome.getId());
                        event.setName(shopHome.getTitle());
                        event.setLink("products");
                        Intent intent = new Intent(context, ProductSearchActivity_.class);
                        intent.putExtra("event", event);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.allProduct.setVisibility(View.GONE);
            }
        } else {
            // With no title, the header's click listener is removed and all three header views are
            // hidden.
            holder.headerView.setOnClickListener(null);
            holder.commentHeader.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.GONE);
            holder.allProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_recyclerview;
    }

    static class CategoryViewHolder extends FlexibleViewHolder {
        RecyclerView recyclerView;
        TextView commentHeader;
        ImageView moreBtn;
        TextView allProduct;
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
