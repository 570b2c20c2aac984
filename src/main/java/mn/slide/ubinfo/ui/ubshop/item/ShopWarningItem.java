/*
 * Builds a sticky header row for one shop's group in the cart list. It shows the logo, name, cart
 * total and item count from CartSingleton, plus a warning line. Delivery and grand-total rows
 * appear only when shipping is positive. isAddressApproved is set through a setter after
 * construction, so it takes effect on the next bind. When it is false, an add button opening
 * ShopInfoActivity_ is shown, and a minimum-price warning is filled in when
 * CartSingleton.shopByAmount is true.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import mn.slide.ubinfo.ui.ubshop.CartSingleton;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.Utils;

public class ShopWarningItem extends AbstractHeaderItem<ShopWarningItem.ShopViewHolder> {
    private Shop shop;
    /**
     * Defaults to false, so until setAddressApproved(true) is called, the row shows the add button
     * and the minimum-price branch.
     */
    private boolean isAddressApproved;

    public void setAddressApproved(boolean addressApproved) {
        isAddressApproved = addressApproved;
    }

    private double shipping;

    public ShopWarningItem(Shop shop, double shipping) {
        this.shop = shop;
        this.shipping = shipping;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * Two headers are equal when their shops have the same id, compared with ==; null or any other
     * type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ShopWarningItem) {
            ShopWarningItem inItem = (ShopWarningItem) o;
            return this.shop.getId() == inItem.shop.getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_header;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The true argument is the sticky flag passed to FlexibleViewHolder.
        return new ShopViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, final ShopViewHolder holder, int position, List<Object> payloads) {
        // With a null shop nothing is rebound, so the views keep whatever the previous bind left.
        if (this.shop != null) {
            // Only null is checked; the logo path is appended to the application's image base URL,
            // and a null logo clears and hides the image.
            if (this.shop.getLogo() != null) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + this.shop.getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.shopImageView);
                holder.shopImageView.setVisibility(View.VISIBLE);
            } else {
                GlideApp.with(UbInfoApplication.getInstance()).clear(holder.shopImageView);
                holder.shopImageView.setVisibility(View.GONE);
            }
            holder.shopIv.setText(this.shop.getName());
            holder.priceTv.setText(CartSingleton.getInstance().price(this.shop));
            holder.countTv.setText(CartSingleton.getInstance().productSize(this.shop) + " бараа");
            // When the address is approved, the add button is hidden and the alert shows the
            // shop's address warning instead of the price warning.
            if (isAddressApproved) {
                holder.addBtn.setVisibility(View.GONE);
                holder.alertTitle.setText(shop.getWarning_address());
            } else {
                holder.addBtn.setOnClickListener(view -> {
                    Intent intent = new Intent(holder.itemView.getContext(), ShopInfoActivity_.class);
                    intent.putExtra("shop", this.shop);
                    holder.itemView.getContext().startActivity(intent);
                });
                // The literal token "min_price" in the warning text is replaced by the shop's
                // minimum price formatted through Utils.convertMoney. If the warning text is null,
                // alertTitle keeps its earlier text.
                if (CartSingleton.getInstance().shopByAmount(this.shop)) {
                    if (this.shop.getWarning_price() != null) {
                        holder.alertTitle.setText(this.shop.getWarning_price().replace("min_price", "" + Utils.convertMoney("" + this.shop.getMin_price())));
                    }
                    holder.priceItem.setVisibility(View.VISIBLE);
                } else {
                    holder.priceItem.setVisibility(View.GONE);
                }
                holder.addBtn.setVisibility(View.VISIBLE);
            }

            // Example: with shipping 3000 and a cart price of 12000, the delivery row shows
            // convertMoney("3000.0") and the sum row shows convertMoney("15000.0"). Java's
            // double-to-string conversion adds the ".0".
            if (shipping > 0) {
                holder.sumView.setVisibility(View.VISIBLE);
                holder.deliveryView.setVisibility(View.VISIBLE);
                holder.deliveryTv.setText(Utils.convertMoney("" + shipping));
                holder.sumTv.setText(Utils.convertMoney("" + (shipping + CartSingleton.getInstance().priceDouble(this.shop))));
            } else {
                holder.sumView.setVisibility(View.GONE);
                holder.deliveryView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views are looked up once in the constructor and reused on every bind of this holder.
     */
    public static class ShopViewHolder extends FlexibleViewHolder {
        CircleImageView shopImageView;
        TextView countTv;
        TextView shopIv;
        TextView priceTv;
        TextView alertTitle;
        LinearLayout priceItem;
        Button addBtn;
        LinearLayout deliveryView;
        LinearLayout sumView;

        TextView deliveryTv;
        TextView sumTv;

        public ShopViewHolder(View view, FlexibleAdapter adapter, boolean sticky) {
            super(view, adapter, sticky);
            deliveryView = view.findViewById(R.id.deliveryView);
            sumView = view.findViewById(R.id.sumView);
            shopImageView = view.findViewById(R.id.shopImageView);
            countTv = view.findViewById(R.id.countTv);
            deliveryTv = view.findViewById(R.id.deliveryTv);
            sumTv = view.findViewById(R.id.sumTv);
            shopIv = view.findViewById(R.id.shopIv);
            priceTv = view.findViewById(R.id.priceTv);
            alertTitle = view.findViewById(R.id.alertTitle);
            addBtn = view.findViewById(R.id.addBtn);
            priceItem = view.findViewById(R.id.priceItem);
        }
    }
}
