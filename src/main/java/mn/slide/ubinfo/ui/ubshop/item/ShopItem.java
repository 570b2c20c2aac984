/*
 * Shows one shop as a round logo with its name; ShopListItem places these items in its nested
 * grid. equals compares shop ids, and binding only sets the name and loads the logo from the app's
 * image base URL with full disk caching.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class ShopItem extends AbstractFlexibleItem<ShopItem.CategoryViewHolder> {

    private Shop shop;

    public ShopItem(Shop shop) {
        this.shop = shop;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ShopItem) {
            ShopItem inItem = (ShopItem) inObject;
            // Two items are equal when their shops share an id; other shop fields are ignored.
            return this.shop.getId() == inItem.shop.getId();
        }
        return false;
    }


    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }


    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryViewHolder holder, int position, List<Object> payloads) {

        holder.shopNameTextView.setText(shop.getName());
        // The logo path is relative. It is prefixed with getAmazonImageUrl, and Glide caches both
        // the download and the decoded image on disk with DiskCacheStrategy.ALL.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shop.getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.shopImageView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop;
    }

    /**
     * Holder that keeps the circular logo view and the name view of item_shop.
     */
    static class CategoryViewHolder extends FlexibleViewHolder {
        RobotoTextView shopNameTextView;
        CircleImageView shopImageView;

        CategoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            shopImageView = view.findViewById(R.id.shopImageView);
            shopNameTextView = view.findViewById(R.id.shopNameTextView);
        }
    }

}
