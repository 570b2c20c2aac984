/*
 * Sticky header row for one store's shipping block, showing the store logo and name and, unless
 * flagged as part of the UB shop group, the shipping fee and an optional warning.
 * ShippingUbShopItem builds these with setUbShop(true) for its nested list, where the card is flat
 * and the fee details are hidden. The flag must be set before binding, since bindViewHolder reads
 * it each time.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.model.ShopShipping;
import mn.slide.ubinfo.utils.Utils;

public class ShippingItem extends AbstractHeaderItem<ShippingItem.ShopViewHolder> {
    private ShopShipping shop;
    /**
     * Defaults to false, which gives the full elevated card with fee and warning.
     */
    private boolean isUbShop;

    public ShippingItem(ShopShipping shop) {
        this.shop = shop;
    }

    public void setUbShop(boolean ubShop) {
        this.isUbShop = ubShop;
    }

    public ShopShipping getShop() {
        return shop;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ShippingItem) {
            ShippingItem item = (ShippingItem) inObject;
            // Two headers are equal when their nested shops share an id.
            return this.shop.getShop().getId() == item.shop.getShop().getId();
        }
        return false;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // true makes the holder usable as a sticky header.
        return new ShopViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, int position, List<Object> payloads) {
        if (shop != null) {
            // Logo paths are appended to the application's image base URL; DiskCacheStrategy.ALL
            // caches both the source and the resized image, so binding the same logo again can
            // skip a fresh download.
            if (shop.getShop().getLogo() != null) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shop.getShop().getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.shopImageView);
                holder.shopImageView.setVisibility(View.VISIBLE);
            } else {
                // Clearing the Glide request stops an earlier load, started when this recycled
                // view showed another store, from filling the hidden image later.
                GlideApp.with(UbInfoApplication.getInstance()).clear(holder.shopImageView);
                holder.shopImageView.setImageDrawable(null);
                holder.shopImageView.setVisibility(View.GONE);
            }
            holder.shopIv.setText(shop.getShop().getName());
            if (isUbShop) {
                holder.deliveryView.setVisibility(View.GONE);
                holder.warningText.setVisibility(View.GONE);
                holder.mainView.setCardElevation(0);
            } else {
                holder.mainView.setCardElevation(2);
                // A positive fee is turned into a string and formatted by Utils.convertMoney; zero
                // or a negative value shows a fixed label instead.
                if (shop.getShippingPrice() > 0) {
                    holder.deliveryTv.setText(Utils.convertMoney("" + shop.getShippingPrice()));
                } else {
                    holder.deliveryTv.setText("Үнэгүй");
                }
                // The warning shows only for non-empty text; both null and an empty string hide
                // it.
                if (!TextUtils.isEmpty(shop.getStoreShippingPriceWarning())) {
                    holder.warningText.setVisibility(View.VISIBLE);
                    holder.warningText.setText(shop.getStoreShippingPriceWarning());
                } else {
                    holder.warningText.setVisibility(View.GONE);
                }
            }

        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_shipping;
    }

    public static class ShopViewHolder extends FlexibleViewHolder {
        CircleImageView shopImageView;
        TextView shopIv;
        TextView warningText;
        TextView deliveryTv;
        LinearLayout deliveryView;
        CardView mainView;

        public ShopViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
            shopImageView = view.findViewById(R.id.shopImageView);
            shopIv = view.findViewById(R.id.shopIv);
            warningText = view.findViewById(R.id.warningText);
            deliveryTv = view.findViewById(R.id.deliveryTv);
            deliveryView = view.findViewById(R.id.deliveryView);
            mainView = view.findViewById(R.id.mainView);
        }
    }
}
