/*
 * Shows Category entries as ExploreItemView rows on top of RecyclerViewAdapterBase. setData stores
 * the given list by reference and refreshes, and getItemCount is 0 while the list is null. Every
 * position reports view type 1, the one type for which onCreateItemView builds a view.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.view.explore.ExploreItemView;
import mn.slide.ubinfo.view.explore.ExploreItemView_;

public class ExploreAdapter  extends RecyclerViewAdapterBase<Category, ExploreItemView> {
    private List<Category> products;
    Context context;

    public ExploreAdapter( Context context) {

        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewWrapper<ExploreItemView> holder, int position) {
        ExploreItemView view = holder.getView();
        // Binds the category at this position from the list last given to setData.
        view.bind(products.get(position));



    }

    @Override
    protected ExploreItemView onCreateItemView(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return ExploreItemView_.build(context);
        }
        else {
            return null;
        }
    }

    public List<Category> getProducts() {
        return products;
    }

    public void setData(List<Category> productList) {
        this.products = productList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the category's maincategory id rather than the position, so it stays
        // with the item when the order changes.
        return products.get(position).getMaincategory_id();
    }

    @Override
    public int getItemCount() {
        if (products != null) {

            return products.size();
        } else return 0;

    }

    @Override
    public int getItemViewType(int position) {

        return 1;
    }
}
