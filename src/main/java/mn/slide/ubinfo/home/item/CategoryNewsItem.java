/*
 * One cell of the category grid, showing a HomeItem's category name and optional icon. Identity is
 * the category id, and binding clears the image when there is no icon so a recycled cell never
 * keeps an earlier icon.
 */
package mn.slide.ubinfo.home.item;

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
import mn.slide.ubinfo.model.newhome.HomeItem;

public class CategoryNewsItem  extends AbstractFlexibleItem<CategoryNewsItem.CategoryVH> {

    /**
     * Despite the name, this holds a HomeItem; getCat() on it supplies the name and icon that are
     * shown.
     */
    private HomeItem publisher;

    public CategoryNewsItem(HomeItem publisher) {
        this.publisher = publisher;
    }

    public HomeItem getPublisher() {
        return publisher;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CategoryNewsItem) {
            CategoryNewsItem item = (CategoryNewsItem) inObject;
            // Cells match when their category ids compare equal with ==.
            return this.publisher.getCat_id() == item.getPublisher().getCat_id();
        } else {
            return false;
        }
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryNewsItem.CategoryVH holder, int position, List<Object> payloads) {
        // getCat() must be non-null here, or binding throws.
        holder.categoryTextView.setText(this.publisher.getCat().getName());
        // With an icon URL, Glide loads it into the cell using the view's context.
        if (publisher.getCat().getBack_icon2() != null) {
            GlideApp.with(holder.itemView.getContext())
                    .load(publisher.getCat().getBack_icon2())
                    .into(holder.categoryImageView);
        } else {
            // Clearing first cancels any pending load started for an earlier item in this recycled
            // holder; without it, that load could finish later and fill the blank cell.
            GlideApp.with(holder.itemView.getContext()).clear(holder.categoryImageView);
            holder.categoryImageView.setImageDrawable(null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_news_category;
    }


    /**
     * The ids categoryIv and categoryTv must exist in item_news_category, or the fields stay null.
     */
    static class CategoryVH extends FlexibleViewHolder {

        TextView categoryTextView;
        ImageView categoryImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            categoryImageView = view.findViewById(R.id.categoryIv);
            categoryTextView = view.findViewById(R.id.categoryTv);
        }
    }
}
