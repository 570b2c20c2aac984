/*
 * Binds a category to a plain list row that shows only its name and image, with no selection
 * state. Equality compares category ids with ==, and hashing uses the id's string form, the same
 * way as CategoryItem.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Category;

public class ListCategoryItem extends AbstractFlexibleItem<ListCategoryItem.CategoryVH> {
    private Category category;

    public ListCategoryItem(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }


    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ListCategoryItem) {
            ListCategoryItem inItem = (ListCategoryItem) inObject;
            return this.category.get_id() == inItem.getCategory().get_id();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the id's string form, so items that equals treats as the same also give the same
        // hash.
        return String.valueOf(category.get_id()).hashCode();
    }

    @Override
    public ListCategoryItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ListCategoryItem.CategoryVH(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_category;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ListCategoryItem.CategoryVH holder, int position, List<Object> payloads) {
        // Each bind sets both the text and the image, so a reused holder shows only this
        // category's data.
        holder.titleTextView.setText(category.getName());

        GlideApp.with(holder.itemView.getContext()).load(category.getImage()).into(holder.categoryImageView);
    }

    static class CategoryVH extends FlexibleViewHolder {

        TextView titleTextView;
        ImageView categoryImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            categoryImageView = (ImageView) view.findViewById(R.id.categoryImageView);
        }
    }
}
