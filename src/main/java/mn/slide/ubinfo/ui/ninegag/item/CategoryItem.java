/*
 * Binds a category to a selectable list row that shows its name, its image and a check mark
 * reflecting the category's selected flag. Two items are equal when their categories' ids compare
 * equal with ==. hashCode hashes the id's string form, so equal ids give equal hashes.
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
            return this.category.get_id() == inItem.getCategory().get_id();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return String.valueOf(category.get_id()).hashCode();
    }

    @Override
    public CategoryItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Unlike the banner items, this does not tag the view with its holder.
        return new CategoryItem.CategoryVH(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_willful_category;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryItem.CategoryVH holder, int position, List<Object> payloads) {
        holder.titleTextView.setText(category.getName());
        // Both branches set the text color and the icon. Holders are reused, so a row once bound
        // to a selected category would otherwise keep its accent color and check mark.
        if (category.isSelect()) {
            holder.titleTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));

            holder.checkImageView.setImageResource(R.drawable.ic_check_circle);
        } else {
            holder.titleTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textColor));
            holder.checkImageView.setImageResource(R.drawable.ic_radio_button_unchecked);

        }


        // Loads the category image with Glide, bound to the row's context, on every bind.
        GlideApp.with(holder.itemView.getContext()).load(category.getImage()).into(holder.categoryImageView);
    }

    static class CategoryVH extends FlexibleViewHolder {

        TextView titleTextView;
        ImageView categoryImageView;
        ImageView checkImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            categoryImageView = (ImageView) view.findViewById(R.id.categoryImageView);
            checkImageView = (ImageView) view.findViewById(R.id.checkImageView);
        }
    }
}
