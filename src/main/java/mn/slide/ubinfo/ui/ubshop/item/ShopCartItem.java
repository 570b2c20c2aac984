/*
 * Renders one cart row for a product in a FlexibleAdapter list, grouped under a ShopWarningItem
 * header, and sends every count change through the CartSingleton instance. bindViewHolder reads
 * the count and line sum from CartSingleton. It then wires plus, minus, count-tap and long-press
 * handlers that change the singleton and redraw this row. After a change, the handlers either call
 * notifyDataSetChanged and ask CartActivity to recompute the total with changePrice, or, when the
 * shop has no products left, remove the shop and rebuild the list with initAdapter. The rest of
 * the bind fills in the sold state, HTML description, sale pricing and product image.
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
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.CartActivity;
import mn.slide.ubinfo.ui.ubshop.CartSingleton;
import mn.slide.ubinfo.utils.Utils;

public class ShopCartItem extends AbstractSectionableItem<ShopCartItem.ProductViewHolder, ShopWarningItem> {

    /**
     * The cart product this row shows; it is the key passed to every CartSingleton call and the
     * identity used by equals.
     */
    private Product product;
    /**
     * Host screen, used to refresh the cart total (changePrice), rebuild the list (initAdapter)
     * and supply the fragment manager for the quantity picker.
     */
    private CartActivity cartActivity;

    public ShopCartItem(Product product, ShopWarningItem header, CartActivity cartActivity) {
        // Attaches the row to its section header, so the adapter groups it under the shop's
        // warning item.
        super(header);
        this.header = header;
        this.product = product;
        this.cartActivity = cartActivity;
    }

    @Override
    public boolean equals(Object inObject) {
        // Two rows are equal when their products share an id, whatever header or activity each one
        // holds.
        if (inObject instanceof ShopCartItem) {
            ShopCartItem inItem = (ShopCartItem) inObject;
            return this.product.getId() == inItem.product.getId();
        }
        return false;
    }

    @Override
    public ProductViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProductViewHolder(view, adapter);
    }

    /**
     * Greys out and disables plus once the cart count equals the product's quantity. When quantity
     * is 0 or less, the button is enabled.
     */
    private void initPlus(ProductViewHolder holder) {
        if (product.getQuantity() > 0) {
            // productOfSize is compared numerically with the stock limit. For example, with
            // quantity 3 and 3 in the cart plus is disabled, while 2 in the cart enables it again.
            if (CartSingleton.getInstance().productOfSize(product) == product.getQuantity()) {
                holder.plusBtn.setEnabled(false);
                holder.plusBtn.setImageResource(R.drawable.ic_add_grey_400_24dp);
            } else {
                holder.plusBtn.setImageResource(R.drawable.ic_add_white_24dp);
                holder.plusBtn.setEnabled(true);
            }
        } else {
            holder.plusBtn.setImageResource(R.drawable.ic_add_white_24dp);
            holder.plusBtn.setEnabled(true);
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ProductViewHolder holder, final int position, List<Object> payloads) {

        // Count and line total are read from the singleton on every bind, so a recycled view shows
        // the current cart and not the previous row's values.
        holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
        holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));

        // Sets the plus button state before any listener is attached, so a row already at its
        // stock limit starts disabled.
        initPlus(holder);

        // Listeners are reassigned on every bind and capture this item's product and the current
        // holder, so a recycled holder acts on the row it now shows.
        holder.plusBtn.setOnClickListener(view -> {
            CartSingleton.getInstance().plusProduct(product);

            holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
            holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));

            // A full refresh rebinds every row, which reruns initPlus and greys out plus once the
            // limit is reached; changePrice then updates the activity's total.
            adapter.notifyDataSetChanged();
            cartActivity.changePrice();
        });

        holder.subBtn.setOnClickListener(view -> {
            // Decrements first, then checks the numeric count; reaching zero opens a confirmation
            // dialog instead of removing the product at once.
            CartSingleton.getInstance().minusProduct(product);

            holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
            holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));

            if (CartSingleton.getInstance().productOfSize(product) == 0) {

                // cancelable(false) forces a choice: the positive button removes the product, and
                // the negative button undoes the decrement.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(holder.itemView.getContext())
                        .title(product.getTitle())
                        .content("Энэ барааг сагснаас хасах уу")
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? com.afollestad.materialdialogs.Theme.DARK : com.afollestad.materialdialogs.Theme.LIGHT)
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .cancelable(false)
                        .onPositive((dialog, which) -> {

                            CartSingleton.getInstance().removeProduct(product);

                            // If shopProductSize reports no products left for this product's shop,
                            // the shop is removed as well and initAdapter rebuilds the list,
                            // instead of removing a single row.
                            if (CartSingleton.getInstance().shopProductSize(product) == 0) {
                                CartSingleton.getInstance().removeShop(product);
                                cartActivity.initAdapter();
                            } else {
                                CartSingleton.getInstance().removeProduct(product);
                                // Otherwise only this row is removed from the adapter, using the
                                // position captured when the row was bound, and the total is
                                // recalculated.
                                adapter.removeItem(position);
                                adapter.notifyDataSetChanged();
                                cartActivity.changePrice();
                            }

                        }).onNegative((dialog, which) -> {
                    // Undoes the decrement, so the count goes from 0 back to 1 and the row stays
                    // in the cart.
                    CartSingleton.getInstance().plusProduct(product);
                    holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
                    holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));

                }).show();

            } else {
                // Count is still above zero: re-evaluates plus, because dropping below the stock
                // limit enables it again.
                initPlus(holder);
                adapter.notifyDataSetChanged();
                cartActivity.changePrice();
            }

        });

        // Tapping the count opens QuantityFragment. The chosen quantity arrives through its
        // callBack field, which is assigned before show is called.
        holder.countTextView.setOnClickListener(view -> {
            QuantityFragment callBackQuantityFragment = QuantityFragment_.builder().build();
            callBackQuantityFragment.callBack = quantity -> {
                // A positive quantity goes to plusProduct(product, quantity); CartSingleton
                // decides how it combines with the current count.
                if (quantity > 0) {
                    CartSingleton.getInstance().plusProduct(product, quantity);

                    holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
                    holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));

                    adapter.notifyDataSetChanged();
                    cartActivity.changePrice();
                } else {
                    // Zero or less asks for removal with the same non-cancelable dialog as the
                    // minus button.
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(holder.itemView.getContext())
                            .title(product.getTitle())
                            .content("Энэ барааг сагснаас хасах уу")
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? com.afollestad.materialdialogs.Theme.DARK : com.afollestad.materialdialogs.Theme.LIGHT)
                            .positiveText("Тийм")
                            .negativeText("Үгүй")
                            .cancelable(false)
                            .onPositive((dialog, which) -> {

                                CartSingleton.getInstance().removeProduct(product);

                                if (CartSingleton.getInstance().shopProductSize(product) == 0) {
                                    CartSingleton.getInstance().removeShop(product);
                                    cartActivity.initAdapter();
                                } else {
                                    CartSingleton.getInstance().removeProduct(product);
                                    adapter.removeItem(position);
                                    adapter.notifyDataSetChanged();
                                    cartActivity.changePrice();

                                }

                            }).onNegative((dialog, which) -> {
                        // On refusal, the count goes up by one only when shopProductSize reports
                        // zero for this product's shop; otherwise the cart is left as it is.
                        if (CartSingleton.getInstance().shopProductSize(product) == 0) {
                            CartSingleton.getInstance().plusProduct(product);
                            holder.countTextView.setText(CartSingleton.getInstance().productSize(product));
                            holder.sumTv.setText(CartSingleton.getInstance().productSumAmount(product));
                        }


                    }).show();
                }

            };
            // The fragment is shown through the activity's fragment manager under the tag
            // "quantity".
            callBackQuantityFragment.show(cartActivity.getSupportFragmentManager(), "quantity");
        });

        // The sold overlay is set visible or gone on every bind, so a recycled view does not keep
        // the previous row's state.
        if (product.isSold()) {
            holder.soldView.setVisibility(View.VISIBLE);
        } else {
            holder.soldView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getDescription())) {
            // Android N and later take the FROM_HTML_MODE_LEGACY flag; older versions use the
            // single-argument fromHtml.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.productDescTextView.setText(Html.fromHtml(product.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.productDescTextView.setText(Html.fromHtml(product.getDescription()));
            }
        } else {
            // TextUtils.isEmpty is true for null as well as for an empty description, and either
            // case clears the text.
            holder.productDescTextView.setText("");
        }

        // The sale badge needs a non-empty percent that parses to a non-zero float. For example,
        // "15" shows the badge as "15%".
        if (!TextUtils.isEmpty(product.getSalePercent()) && Float.parseFloat(product.getSalePercent()) != 0) {
            holder.salePercentView.setText(String.format("%s%%", product.getSalePercent()));
            holder.salePercentView.setVisibility(View.VISIBLE);
            // With a non-zero sale price, the original price is shown struck through in
            // salePriceTextView and the sale price becomes the main price.
            if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                holder.salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                holder.priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                holder.salePriceTextView.setVisibility(View.VISIBLE);
                // The strike-through flag is OR-ed into the existing paint flags; the other
                // branches hide salePriceTextView rather than clearing the flag.
                holder.salePriceTextView.setPaintFlags(holder.salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // A percent without a sale price falls back to Utils.getFormatedString for the
                // main price.
                holder.priceTextView.setText(Utils.getFormatedString(product));
                holder.salePriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.priceTextView.setText(Utils.getFormatedString(product));
            holder.salePriceTextView.setVisibility(View.GONE);
            holder.salePercentView.setVisibility(View.GONE);
        }
        holder.productNameTextView.setText(product.getTitle());

        // Prefers the first image of the product's colour, then dump_image. When neither is
        // present, the image view is cleared.
        if (product.getProductColor() != null && product.getProductColor().getImages() != null &&
                product.getProductColor().getImages().size() > 0) {
            // Image paths are relative and are appended to the application's getAmazonImageUrl
            // base.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getProductColor().getImages().get(0).getLink())
                    .into(holder.productImageView);

        } else if (product.getDump_image() != null && product.getDump_image().length() > 0) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                    .into(holder.productImageView);
        } else {
            GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(holder.productImageView);
        }

        // Long press offers removal at any count. This dialog can be dismissed and has no negative
        // action, so dismissing it leaves the cart unchanged.
        holder.itemView.setOnLongClickListener(view -> {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(holder.itemView.getContext())
                    .title(product.getTitle())
                    .content("Та энэ барааг сагснаас хасах уу")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? com.afollestad.materialdialogs.Theme.DARK : com.afollestad.materialdialogs.Theme.LIGHT)
                    .positiveText("Тийм")
                    .negativeText("Үгүй")
                    .onPositive((dialog, which) -> {

                        CartSingleton.getInstance().removeProduct(product);
                        if (CartSingleton.getInstance().shopProductSize(product) == 0) {
                            CartSingleton.getInstance().removeShop(product);
                            cartActivity.initAdapter();
                        } else {
                            CartSingleton.getInstance().removeProduct(product);
                            adapter.removeItem(position);
                            adapter.notifyDataSetChanged();
                            cartActivity.changePrice();
                        }


                    })
                    .show();


            // Returning true marks the long press as consumed.
            return true;

        });
    }

    @Override
    public int getLayoutRes() {
        // Layout inflated for each row; its ids must match the lookups in ProductViewHolder.
        return R.layout.item_shop_cart;
    }

    /**
     * Inner holder that looks up each child view once when it is created; bindViewHolder then only
     * writes to these fields.
     */
    public class ProductViewHolder extends FlexibleViewHolder {

        TextView sumTv;
        ImageView plusBtn;
        ImageView subBtn;
        RobotoTextView countTextView;
        RobotoTextView salePercentView;
        ImageView productImageView;
        TextView productNameTextView;
        TextView priceTextView;
        TextView salePriceTextView;
        RelativeLayout soldView;
        TextView productDescTextView;

        public ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            sumTv = view.findViewById(R.id.sumTv);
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
        }
    }
}
