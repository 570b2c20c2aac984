/*
 * Wraps one ShopCategory as a FlexibleAdapter row that shows the category's name and its image.
 * The image comes from the application's image base URL joined with the category's image path. Two
 * rows count as equal when their categories share an id, which lets the adapter match rows across
 * data updates.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;

public class HeaderCategoryItem extends AbstractFlexibleItem<HeaderCategoryItem.CategoryViewHolder> {
    /**
     * Can be swapped through the setter; a new value shows only after the adapter binds the row
     * again, because bindViewHolder reads it at that point.
     */
    private ShopCategory shopCategory;

    public ShopCategory getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(ShopCategory shopCategory) {
        this.shopCategory = shopCategory;
    }

    public HeaderCategoryItem(ShopCategory shopCategory) {
        this.shopCategory = shopCategory;
    }

    /**
     * Equality depends only on the wrapped category's id, so two rows for the same category match
     * even if their names or images differ.
     */
    @Override
    public boolean equals(Object inObject) {
        boolean equals = false;
        if (inObject instanceof HeaderCategoryItem) {
            HeaderCategoryItem inItem = (HeaderCategoryItem) inObject;
            if (shopCategory.getId() == inItem.shopCategory.getId()) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        holder.categoryTextView.setText(shopCategory.getName());
        // The URL is plain string concatenation, for example base "B/" and image "c.png" give
        // "B/c.png". Glide is tied to the application instance rather than the row's activity, and
        // DiskCacheStrategy.ALL caches both the original and the resized image.
        GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + shopCategory.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.categoryImageView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tab_ubshop;
    }

    /**
     * Looks up the three views once per holder so that binds can reuse them.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {
        TextView categoryTextView;
        ImageView categoryImageView;
        View divider;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = (TextView) view.findViewById(R.id.categoryTextView);
            categoryImageView = (ImageView) view.findViewById(R.id.categoryImageView);
            divider = view.findViewById(R.id.divider);
        }
    }
}
