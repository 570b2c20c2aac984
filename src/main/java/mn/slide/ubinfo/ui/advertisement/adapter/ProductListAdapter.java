/*
 * Shows a list of ads in a RecyclerView through RecyclerViewAdapterBase, with each row a
 * ProductListView made by ProductListView_.build and filled by its bind method. Both setData and
 * addData replace the whole list reference and redraw every row.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.ads.Zar;

public class ProductListAdapter extends RecyclerViewAdapterBase<Zar, ProductListView> {

    Context context;

    public ProductListAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected ProductListView onCreateItemView(ViewGroup parent, int viewType) {
        return ProductListView_.build(context);
    }


    public void setData(final List<Zar> products) {
        this.items = products;
        notifyDataSetChanged();
    }


    public void addData(final List<Zar> products) {
        this.items = products;
        notifyDataSetChanged();
    }


    /**
     * Reads from the list last given; position must be within its size.
     */
    public Zar getProduct(final int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<ProductListView> holder, int position) {

        // Row views are reused across positions; bind overwrites the view's state with the ad at
        // this position.
        ProductListView view = holder.getView();
        view.bind(getProduct(position));
    }
}
