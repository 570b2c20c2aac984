/*
 * Shows one shop order as a list row with the store logo and name, a status label in the order's
 * own color, the creation date and the price. Tapping the row opens the order-products screen and
 * passes it the whole order object. Rows are matched by order id.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import mn.slide.ubinfo.ui.ubshop.OrderProductActivity_;
import mn.slide.ubinfo.ui.ubshop.model.OrderList;
import mn.slide.ubinfo.utils.Utils;

public class OrderItem extends AbstractFlexibleItem<OrderItem.ProductViewHolder> {
    /**
     * The order stays set for the item's whole life and is read again on every bind.
     */
    private OrderList orderList;

    public OrderItem(OrderList orderList) {
        this.orderList = orderList;
    }

    /**
     * Equality compares only order ids, so a refreshed order with a changed state still matches
     * its old row.
     */
    @Override
    public boolean equals(Object inObject) {
        boolean equals = false;
        if (inObject instanceof OrderItem) {
            OrderItem inItem = (OrderItem) inObject;
            if (orderList.getId() == inItem.orderList.getId()) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public ProductViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProductViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ProductViewHolder holder, final int position, List<Object> payloads) {
        // The logo URL is the application's image base joined with the store's logo path. Glide
        // loads it through the application instance and keeps both the original and the resized
        // copy in its disk cache.
        GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + orderList.getStore().getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.shopImageView);
        // Set visible on every bind, so a recycled holder never keeps an earlier hidden state.
        holder.shopImageView.setVisibility(View.VISIBLE);
        holder.shopIv.setText(orderList.getStore().getName());
        // The server color comes without a '#', so one is added before parsing; "FF8800" becomes
        // "#FF8800". Color.parseColor throws IllegalArgumentException for text that is not valid
        // hex.
        holder.statusView.setTextColor(Color.parseColor("#" + orderList.getState_color()));
        holder.statusView.setText(orderList.getState_label());
        // The created_at value is formatted by Utils.convertDateFormatTime before display.
        holder.dateTv.setText(Utils.convertDateFormatTime(orderList.getCreated_at()));
        holder.priceTv.setText(orderList.price());
        // The listener captures this item's orderList, so each tap opens the order that was bound
        // most recently.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), OrderProductActivity_.class);
            intent.putExtra("orderList", orderList);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_order;
    }

    /**
     * shopIv is a TextView and shows the store name, not an image.
     */
    public static class ProductViewHolder extends FlexibleViewHolder {
        CircleImageView shopImageView;
        TextView shopIv;
        TextView statusView;
        TextView dateTv;
        TextView priceTv;

        public ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            shopImageView = (CircleImageView) view.findViewById(R.id.shopImageView);
            shopIv = (TextView) view.findViewById(R.id.shopIv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            statusView = (TextView) view.findViewById(R.id.statusView);
            dateTv = (TextView) view.findViewById(R.id.dateTv);
        }
    }
}
