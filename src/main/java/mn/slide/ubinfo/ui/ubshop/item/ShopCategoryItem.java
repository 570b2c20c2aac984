/*
 * Shows one shop category as a card in a FlexibleAdapter list, with its name, its image and a
 * selected or unselected look. equals and hashCode both use the category id, so two items for the
 * same category match even after setShopCategory has given one of them new data. Selection is read
 * from ShopCategory.isSelected on each bind, and the item keeps no selection state of its own.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Objects;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;

public class ShopCategoryItem extends AbstractFlexibleItem<ShopCategoryItem.CategoryViewHolder> {

    private ShopCategory shopCategory;

    public ShopCategoryItem(ShopCategory shopCategory) {
        this.shopCategory = shopCategory;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ShopCategoryItem) {
            ShopCategoryItem inItem = (ShopCategoryItem) inObject;
            // Items match by category id alone; the name, image and selection flag play no part.
            return this.shopCategory.getId() == inItem.shopCategory.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode of the id keeps hashCode consistent with equals, since equal ids give
        // equal hashes.
        return Objects.hashCode(shopCategory.getId());
    }


    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }


    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {
        holder.categoryTextView.setText(shopCategory.getName());
        // The image path is appended to the app's remote base URL, and DiskCacheStrategy.ALL keeps
        // both the original download and the decoded result on disk.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shopCategory.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.categoryImageView);
        // Selected cards lie flat (elevation 0) on grey, and others are raised at 8 on white. Both
        // branches set both values, so a recycled card never keeps the other state.
        if (shopCategory.isSelected()) {
            holder.mainView.setCardElevation(0);
            holder.categoryView.setBackgroundResource(R.color.md_grey_400);
        } else {
            holder.mainView.setCardElevation(8);
            holder.categoryView.setBackgroundResource(R.color.white);
        }
    }

    public ShopCategory getShopCategory() {
        return shopCategory;
    }

    /**
     * Replacing the category only changes what the next bind shows; the adapter has to rebind this
     * item for the change to appear.
     */
    public void setShopCategory(ShopCategory shopCategory) {
        this.shopCategory = shopCategory;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ubshop_category;
    }

    /**
     * Static holder that keeps the four child views looked up by id from item_ubshop_category.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {
        TextView categoryTextView;
        ImageView categoryImageView;
        CardView mainView;
        LinearLayout categoryView;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
            categoryImageView = view.findViewById(R.id.categoryImageView);
            categoryView = view.findViewById(R.id.categoryView);
            mainView = view.findViewById(R.id.mainView);
        }
    }

}
