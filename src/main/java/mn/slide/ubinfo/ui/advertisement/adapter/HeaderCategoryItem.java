/*
 * A single header row that embeds its own two-column grid of sub-categories and lets the user
 * expand it from the first six to all of them. The constructor builds the full item list, a
 * six-item prefix, and a nested FlexibleAdapter that starts out holding the prefix. bindViewHolder
 * attaches that adapter to the header's RecyclerView and wires a toggle that swaps the adapter's
 * data between the two lists. Expanded or collapsed is read from the adapter's current item count,
 * not kept in a separate field, so the state lasts as long as this item object. Tapping a
 * sub-category stores it in SearchParameters and opens SearchAdsActivity_ for it.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.advertisement.SearchAdsActivity_;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;

public class HeaderCategoryItem extends AbstractFlexibleItem<HeaderCategoryItem.HeaderCategoryVH> {


    /**
     * Every category in input order; shown when expanded.
     */
    private List<AbstractFlexibleItem> allFlexibleItems = new ArrayList<>();
    /**
     * The first six categories, held as separate SubCategoryItem instances from those in
     * allFlexibleItems.
     */
    private List<AbstractFlexibleItem> flexibleItems = new ArrayList<>();

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    public HeaderCategoryItem(Context context, List<AdsCategory> reviewCategories) {
        // Created once per header item and reused by every bind, so the grid's current contents
        // persist with this object.
        mAdapter = new FlexibleAdapter<>(null, HeaderCategoryItem.this, true);
        int index = 1;
        // Only the first six categories are shown until the list is expanded
        for (AdsCategory category : reviewCategories) {
            allFlexibleItems.add(new SubCategoryItem(category));
            // index starts at 1, so the first six are kept: with 10 categories, flexibleItems gets
            // 6 and allFlexibleItems gets 10.
            if (index <= 6) {
                flexibleItems.add(new SubCategoryItem(category));
            }
            index++;
        }

        mAdapter.updateDataSet(flexibleItems);

        // Rows that are not SubCategoryItem do nothing, but the listener still returns true for
        // them.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof SubCategoryItem) {
                SubCategoryItem item = (SubCategoryItem) mAdapter.getItem(position);
                SearchParameters.getInstance().setCategory(item.getCategory());
                Intent intent = new Intent(context, SearchAdsActivity_.class);
                intent.putExtra("category", item.getCategory());
                intent.putExtra("isSub", true);
                context.startActivity(intent);
            }
            return true;
        };
    }


    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public HeaderCategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderCategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderCategoryVH holder, int position, List<Object> payloads) {

        // A new two-column grid layout manager is created on every bind.
        GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(), 2);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(mAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerView.setAdapter(mAdapter);
        // The toggle appears only with more than six categories; with six or fewer, both lists
        // hold the same categories.
        if (allFlexibleItems.size() > 6) {
            holder.clickView.setVisibility(View.VISIBLE);
        } else {
            holder.clickView.setVisibility(View.GONE);
        }

        // Label and arrow follow the adapter's current size, so a rebind shows the right state:
        // with 10 categories expanded, 10 > 6 gives the collapse label and the up arrow.
        if (mAdapter.getCurrentItems().size() > 6) {
            holder.categoryTextView.setText("Буцах");
            holder.moreIv.setImageResource(R.drawable.ic_keyboard_arrow_up_black_18dp);
        } else {
            holder.categoryTextView.setText("Бүх ангилал");
            holder.moreIv.setImageResource(R.drawable.ic_keyboard_arrow_down_black_18dp);
        }
        holder.clickView.setOnClickListener(view -> {
            // Six or fewer current items means the prefix is showing, so switch to the full list;
            // otherwise switch back to the first six.
            if (mAdapter.getCurrentItems().size() <= 6) {
                holder.categoryTextView.setText("Буцах");
                mAdapter.updateDataSet(allFlexibleItems);
                holder.moreIv.setImageResource(R.drawable.ic_keyboard_arrow_up_black_18dp);
            } else {
                holder.categoryTextView.setText("Бүх ангилал");
                mAdapter.updateDataSet(flexibleItems);
                holder.moreIv.setImageResource(R.drawable.ic_keyboard_arrow_down_black_18dp);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header_category;
    }

    static class HeaderCategoryVH extends FlexibleViewHolder {

        RecyclerView recyclerView;
        LinearLayout clickView;
        ImageView moreIv;
        TextView categoryTextView;

        public HeaderCategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            clickView = (LinearLayout) view.findViewById(R.id.clickView);
            moreIv = (ImageView) view.findViewById(R.id.moreIv);
            categoryTextView = (TextView) view.findViewById(R.id.categoryTextView);

        }
    }

}
