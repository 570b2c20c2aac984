/*
 * Renders one cart entry of an order as a read-only row in a FlexibleAdapter list, using the
 * item_shop_cart layout. Each item wraps one OrderCart, and binding fills the holder from that
 * entry's product: quantity, sold state, HTML description, regular or sale pricing, title and
 * image. The layout's plus and minus buttons are hidden, so the count cannot be changed from this
 * row. Binding first copies the entry's chosen option and size onto the product object, and the
 * image step then reads that option back as the product's color.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.OrderProductActivity;
import mn.slide.ubinfo.ui.ubshop.model.OrderCart;
import mn.slide.ubinfo.utils.Utils;

public class OrderProductItem extends AbstractFlexibleItem<OrderProductItem.ProductViewHolder> {

    /**
     * Cart entry shown by this row; its product object is also written to during every bind.
     */
    OrderCart product;
    OrderProductActivity orderProductActivity;

    public OrderProductItem(OrderCart product,OrderProductActivity activity) {
        this.product = product;
        orderProductActivity = activity;
    }

    /**
     * Two rows are equal when their wrapped products share an id, whatever the chosen option, size
     * or quantity.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof OrderProductItem) {
            OrderProductItem inItem = (OrderProductItem) inObject;
            return this.product.getProduct().getId() == inItem.product.getProduct().getId();
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_cart;
    }

    @Override
    public ProductViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProductViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ProductViewHolder holder, final int position,
                               List<Object> payloads) {
        // This mutates the product held by the cart entry. The image choice further down depends
        // on the option having been copied here first.
        product.getProduct().setProductColor(product.getOption());
        product.getProduct().setProductSize(product.getSize());

        // The quantity is shown as plain text, and both stepper buttons are hidden on every bind.
        holder.countTextView.setText(String.valueOf(product.getQuantity()));
        holder.plusBtn.setVisibility(View.GONE);
        holder.subBtn.setVisibility(View.GONE);

        // A product counts as unavailable when it is marked sold or carries a deletion time. The
        // else branch hides the overlay again, so a recycled row does not keep it.
        if (product.getProduct().isSold() || product.getProduct().getDeleted_at()!=null) {
            holder.soldView.setVisibility(View.VISIBLE);
        } else {
            holder.soldView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(product.getProduct().getDescription())){
            // From API 24 the overload that takes a flag is used; older versions only offer the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                holder.productDescTextView.setText(Html.fromHtml(product.getProduct().getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.productDescTextView.setText(Html.fromHtml(product.getProduct().getDescription()));
            }
        } else {
            // Clearing the text keeps a recycled row from showing the previous product's
            // description.
            holder.productDescTextView.setText("");
        }
        // The badge appears only when the percent string is non-empty and parses to a nonzero
        // number. For example "15" shows "15%", while "0" or an empty string hides the badge.
        if (!TextUtils.isEmpty(product.getProduct().getSalePercent()) && Float.parseFloat(product.getProduct().getSalePercent()) != 0) {
            holder.salePercentView.setText(String.format("%s%%", product.getProduct().getSalePercent()));
            holder.salePercentView.setVisibility(View.VISIBLE);

            // With a nonzero sale price, the regular price goes into salePriceTextView with
            // strike-through, and the sale price goes into priceTextView. Otherwise priceTextView
            // gets the formatted regular price and the struck-through view is hidden.
            if (!TextUtils.isEmpty(product.getProduct().getSalePrice()) && Float.parseFloat(product.getProduct().getSalePrice()) != 0) {
                holder.salePriceTextView.setText(Utils.convertMoney(product.getProduct().getPrice() + ""));
                holder.priceTextView.setText(Utils.convertMoney(product.getProduct().getSalePrice()));
                holder.salePriceTextView.setVisibility(View.VISIBLE);
                holder.salePriceTextView.setPaintFlags(holder.salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.priceTextView.setText(Utils.getFormatedString(product.getProduct()));
                holder.salePriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.priceTextView.setText(Utils.getFormatedString(product.getProduct()));
            holder.salePriceTextView.setVisibility(View.GONE);
            holder.salePercentView.setVisibility(View.GONE);
        }

        holder.productNameTextView.setText(product.getProduct().getTitle());
        // The first image of the chosen color is preferred, then dump_image. Either is appended to
        // the Amazon image base URL.
        if (product.getProduct().getProductColor() != null && product.getProduct().getProductColor().getImages() != null && product.getProduct().getProductColor().getImages().size() > 0) {
            // The link of the color's first image is appended to the application's image base URL.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getProduct().getProductColor().getImages().get(0).getLink())
                    .into(holder.productImageView);
        } else {
            if (product.getProduct().getDump_image() != null && product.getProduct().getDump_image().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getProduct().getDump_image())
                        .into(holder.productImageView);
            } else {
                // Loading a null source makes Glide clear the target, so a recycled row drops the
                // previous image.
                GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(holder.productImageView);
            }
        }

    }

    /**
     * Looks up each view of the row layout once, when the holder is created, so binding can reuse
     * the references.
     */
    public class ProductViewHolder extends FlexibleViewHolder {
        ImageView plusBtn, subBtn;
        RobotoTextView countTextView, salePercentView;
        TextView productNameTextView, priceTextView, salePriceTextView, productDescTextView, sumTv;
        ImageView productImageView;
        RelativeLayout soldView;

        public ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            plusBtn = view.findViewById(R.id.plusBtn);
            subBtn = view.findViewById(R.id.subBtn);
            countTextView = view.findViewById(R.id.countTextView);


            productNameTextView = view.findViewById(R.id.productNameTextView);
            priceTextView = view.findViewById(R.id.priceTextView);
            salePriceTextView = view.findViewById(R.id.salePriceTextView);
            productDescTextView = view.findViewById(R.id.productDescTextView);
            productImageView = view.findViewById(R.id.productImageView);
            salePercentView = view.findViewById(R.id.salePercentView);
            soldView = view.findViewById(R.id.soldView);

            sumTv = view.findViewById(R.id.sumTv);
        }
    }

}
