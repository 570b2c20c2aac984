/*
 * A section row with a title above a nested four-column grid of categories. The constructor builds
 * one nested FlexibleAdapter from the HomeItem list, wrapping each entry as a CategoryNewsItem,
 * and installs a click listener that opens CategoryNewsActivity_ with the tapped HomeItem.
 * bindViewHolder only sets the title and attaches a layout manager and that shared adapter to the
 * holder's RecyclerView. Rows are identified by their title.
 */
package mn.slide.ubinfo.home.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.CategoryNewsActivity_;
import mn.slide.ubinfo.model.newhome.HomeItem;

public class CategoryHeaderItem extends AbstractFlexibleItem<CategoryHeaderItem.BannerViewHolder> {

    private String title;
    private List<HomeItem> categories;
    /**
     * Created once per item and reused on every bind, so the nested grid keeps its data when the
     * row is rebound.
     */
    FlexibleAdapter<CategoryNewsItem> mAdapter;

    public CategoryHeaderItem(Context context, String title, List<HomeItem> categories) {
        this.title = title;
        this.categories = categories;

        // Starts with no items; the list is supplied a few lines below through updateDataSet, and
        // the last argument turns on stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);

        List<CategoryNewsItem> items = new ArrayList<>();
        // An empty list gives an empty grid; a null list throws NullPointerException.
        for (HomeItem item : categories) {
            items.add(new CategoryNewsItem(item));
        }
        mAdapter.updateDataSet(items);

        // The position is inside the nested grid, so getItem returns the CategoryNewsItem at that
        // cell.
        mAdapter.mItemClickListener = (view, position) -> {
            HomeItem newsCategory = mAdapter.getItem(position).getPublisher();

            Intent intent = new Intent(context, CategoryNewsActivity_.class);
            // The tapped HomeItem travels to the next screen under the key "category".
            intent.putExtra("category", newsCategory);

            // The context passed to the constructor is captured by this lambda and is used when
            // the click happens, not when the row is bound.
            context.startActivity(intent);

            return true;
        };
    }

    public String getId() {
        return title;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CategoryHeaderItem) {
            CategoryHeaderItem item = (CategoryHeaderItem) inObject;
            // Equal titles mean equal rows; a null title throws here.
            return this.getId().equals(item.getId());
        } else {
            return false;
        }
    }

    @Override
    public CategoryHeaderItem.BannerViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryHeaderItem.BannerViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CategoryHeaderItem.BannerViewHolder holder, int position, List payloads) {
        holder.categoryTv.setText(title);

        // A new four-span GridLayoutManager is created on each bind, and the same mAdapter is
        // attached again.
        GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(), 4);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_news_category_header;
    }


    public static class BannerViewHolder extends FlexibleViewHolder {

        TextView categoryTv;
        RecyclerView recyclerView;

        public BannerViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            categoryTv = view.findViewById(R.id.categoryTv);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
