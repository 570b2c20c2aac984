/*
 * Adapter item for FlexibleAdapter lists that shows a category's name next to a one-letter badge
 * taken from that name. Equality compares ids case-insensitively, so items for ids "ab" and "AB"
 * count as the same entry.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Category;

public class CategoryItem extends AbstractFlexibleItem<CategoryItem.CategoryVH> {
    private Category category;
    public CategoryItem(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CategoryItem) {
            CategoryItem inItem = (CategoryItem) inObject;
            return category.get_id().equalsIgnoreCase(inItem.getCategory().get_id());
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position,
                               List<Object> payloads) {
        holder.categoryTextView.setText(category.getName());
        // The badge is the first character upper-cased, so the name must be non-empty;
        // substring(0, 1) throws on an empty string.
        holder.categoryImageView.setText(category.getName().substring(0, 1).toUpperCase());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_lavlah;
    }

    /**
     * Finds the two text views once per inflated row so that binding does not look them up again.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView categoryTextView;
        TextView categoryImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
            categoryImageView = view.findViewById(R.id.categoryImageView);
        }
    }
}
