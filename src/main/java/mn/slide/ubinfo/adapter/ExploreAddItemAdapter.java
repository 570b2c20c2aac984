/*
 * Feeds a RecyclerView with one ExploreAddView per Category. setData replaces the list and
 * notifies, getItemCount reports the list's size, and onBindViewHolder binds the Category at the
 * same position. Every row reports view type 1, which onCreateItemView turns into a freshly built
 * ExploreAddView.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.view.explore.ExploreAddView;
import mn.slide.ubinfo.view.explore.ExploreAddView_;

public class ExploreAddItemAdapter extends RecyclerViewAdapterBase<Category, ExploreAddView> {

    Context context;

    public ExploreAddItemAdapter(Context context) {
        this.context = context;
    }

    private List<Category> products;

    @Override
    public void onBindViewHolder(ViewWrapper<ExploreAddView> holder, int position) {
        ExploreAddView view = holder.getView();
        view.bind(products.get(position));
    }

    @Override
    protected ExploreAddView onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return ExploreAddView_.build(context);
        }
        return null;
    }

    /**
     * Keeps the given list reference and asks for a full rebind; passing null makes getItemCount
     * report zero, so no row is bound.
     */
    public void setData(List<Category> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Row id comes from the Category's main category id rather than from the position.
     */
    public long getItemId(int position) {
        return products.get(position).getMaincategory_id();
    }

    @Override
    public int getItemCount() {
        if (products != null) {
            return products.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
