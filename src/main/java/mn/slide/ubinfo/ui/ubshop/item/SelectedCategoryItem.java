/*
 * Breadcrumb-style row for one step of a chosen category path, listed by CategoryActivity in a
 * FlexibleAdapter. The first row is a fixed root marked with an arrow; every later row can be
 * closed, which cuts the path back to just before it and passes that position to the activity's
 * initHeaderCategory.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.ubshop.CategoryActivity;

public class SelectedCategoryItem extends AbstractFlexibleItem<SelectedCategoryItem.ShopViewHolder> {

    private Category category;
    private CategoryActivity activity;

    public Category getCategory() {
        return category;
    }


    public SelectedCategoryItem(Category category, CategoryActivity activity) {
        this.category = category;
        this.activity = activity;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof SelectedCategoryItem) {
            SelectedCategoryItem item = (SelectedCategoryItem) inObject;
            return this.category.getId() == item.category.getId();
        }
        return false;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ShopViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, final int position, List<Object> payloads) {
        holder.categoryTv.setText(category.getAlias());
        // Position 0 can't be removed; clearing the listener drops any one left behind by a
        // recycled view that earlier held a later row.
        if (position == 0) {
            holder.deleteBtn.setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);
            holder.deleteBtn.setOnClickListener(null);
        } else {
            holder.deleteBtn.setImageResource(R.drawable.ic_close_black_18dp);
            holder.deleteBtn.setOnClickListener(view -> {
                // Removes this row and every row after it: with 5 rows and a tap on position 2,
                // the count is 5 - 2 = 3, so rows 2, 3 and 4 go and rows 0 and 1 remain.
                adapter.removeRange(position, (adapter.getItemCount() - position));
                activity.initHeaderCategory(position);
            });
        }

    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_selected_category;
    }

    public static class ShopViewHolder extends FlexibleViewHolder {
        ImageButton deleteBtn;
        TextView categoryTv;

        public ShopViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, false);
            deleteBtn = (ImageButton) view.findViewById(R.id.deleteBtn);
            categoryTv = (TextView) view.findViewById(R.id.categoryTv);
        }
    }
}
