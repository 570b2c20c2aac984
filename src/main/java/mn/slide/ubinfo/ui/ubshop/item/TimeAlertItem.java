/*
 * Builds a sticky row for a shop that carries a time warning. It shows the logo, the name and the
 * shop's warning_time text. The cart price and item count appear only when CartSingleton currently
 * holds that shop. Rows are equal when their shops share an id.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.CartSingleton;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class TimeAlertItem extends AbstractFlexibleItem<TimeAlertItem.ShopViewHolder> {
    private Shop shop;

    public TimeAlertItem(Shop shop) {
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the shop ids with ==; null or any other type is unequal.
        if (o instanceof TimeAlertItem) {
            TimeAlertItem inItem = (TimeAlertItem) o;
            return this.shop.getId() == inItem.shop.getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_time_alert;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Passes true as the sticky flag, the same as the cart header row.
        return new ShopViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, final ShopViewHolder holder, int position, List<Object> payloads) {
        // A null shop skips binding entirely, leaving the recycled views unchanged.
        if (this.shop != null) {
            // A null logo clears any pending load and removes the drawable, but the image view
            // keeps its space in the layout rather than being hidden.
            if (this.shop.getLogo() != null) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + this.shop.getLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.shopImageView);
                holder.shopImageView.setVisibility(View.VISIBLE);
            } else {
                GlideApp.with(UbInfoApplication.getInstance()).clear(holder.shopImageView);
                holder.shopImageView.setImageDrawable(null);
            }
            holder.shopIv.setText(this.shop.getName());
            // A product bought straight away is not in the cart, so its shop's row has no cart total.
            boolean inCart = false;
            // The loop scans every cart shop without stopping early, OR-ing each id match. inCart
            // ends true if any cart shop has this shop's id.
            for (Shop cartShop : CartSingleton.getInstance().getShops()) {
                inCart |= cartShop.getId() == this.shop.getId();
            }
            // Empty strings are set rather than skipping the call, so a recycled row never shows
            // another shop's total or count.
            holder.priceTv.setText(inCart ? CartSingleton.getInstance().price(this.shop) : "");
            holder.countTv.setText(inCart ? CartSingleton.getInstance().productSize(this.shop) + " бараа" : "");
            holder.alertTitle.setText(this.shop.getWarning_time());
        }
    }

    public static class ShopViewHolder extends FlexibleViewHolder {
        CircleImageView shopImageView;
        TextView countTv;
        TextView shopIv;
        TextView priceTv;
        TextView alertTitle;
        LinearLayout priceItem;

        public ShopViewHolder(View view, FlexibleAdapter adapter, boolean sticky) {
            super(view, adapter, sticky);
            shopImageView = view.findViewById(R.id.shopImageView);
            countTv = view.findViewById(R.id.countTv);
            shopIv = view.findViewById(R.id.shopIv);
            priceTv = view.findViewById(R.id.priceTv);
            alertTitle = view.findViewById(R.id.alertTitle);
            priceItem = view.findViewById(R.id.priceItem);
        }
    }
}
