/*
 * Shows Product cards in a RecyclerView. onCreateItemView builds a UbShopProductView_ from the
 * stored context, and onBindViewHolder hands it the product at that position through bind. setData
 * replaces the list and redraws; until it runs, the count is zero and nothing binds.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.UbShopProductView;
import mn.slide.ubinfo.ui.ubshop.UbShopProductView_;

public class UbShopCardAdapter extends RecyclerViewAdapterBase<Product, UbShopProductView> {
    private List<Product> products;

    Context context;

    public UbShopCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<UbShopProductView> holder, int position) {
        UbShopProductView view = holder.getView();
        view.bind(getNewsItem(position));
    }

    @Override
    protected UbShopProductView onCreateItemView(ViewGroup parent, int viewType) {
        return UbShopProductView_.build(context);
    }

    public void setData(List<Product> products) {
        // Stores the caller's list itself, so later changes to that list show up on the next bind.
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the product rather than the position, so an item keeps its id when the
        // list shifts.
        return products.get(position).getId();
    }

    /**
     * No bounds check: callers must keep the position below getItemCount.
     */
    public Product getNewsItem(int position){
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        if(products != null){
            return products.size();
        }
        return 0;
    }
}
