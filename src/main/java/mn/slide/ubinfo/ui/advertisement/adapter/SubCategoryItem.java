/*
 * Wraps one AdsCategory as a FlexibleAdapter item that shows its name with
 * item_category_sub_lavlah. The adapter calls createViewHolder to make a CategoryVH, which finds
 * the text view once, and bindViewHolder to set the name on each bind.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;

public class SubCategoryItem extends AbstractFlexibleItem<SubCategoryItem.CategoryVH> {
    private AdsCategory category;

    public SubCategoryItem(AdsCategory category) {
        super();
        this.category = category;
    }

    public AdsCategory getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object inObject) {
        // Two items match when their categories have the same id, so the adapter can treat
        // separate wrappers of one category as one item; any other type is unequal. Both
        // categories must be non-null.
        if (inObject instanceof SubCategoryItem) {
            SubCategoryItem inItem = (SubCategoryItem) inObject;
            return category.getId() == inItem.getCategory().getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_sub_lavlah;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position,
                               List<Object> payloads) {
        // Shows the name of the nested zar category, which must be non-null.
        holder.categoryTextView.setText(category.getZarCategory().getName());
    }

    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Looked up once per holder so every bind reuses it.
            categoryTextView = view.findViewById(R.id.categoryTextView);
        }
    }
}
