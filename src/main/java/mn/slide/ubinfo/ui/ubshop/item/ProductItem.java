/*
 * Binds one shop product into a list cell and lets the user add it to the cart held by
 * CartSingleton. Binding reads the current cart count from that singleton. It shows the cart
 * button according to the shop type, the home flag and the store's basket setting, then fills sold
 * state, country flag, pricing and image. Pressing the button does one of two things. If the
 * product still has named colors or US sizes to choose from, it opens SizeColorActivity_.
 * Otherwise it adds one unit, posts the product on the default EventBus and refreshes the count. A
 * dialog warns when the cart already held the product's quantity limit before the add.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.CartSingleton;
import mn.slide.ubinfo.ui.ubshop.ShopType;
import mn.slide.ubinfo.ui.ubshop.SizeColorActivity_;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ProductItem extends AbstractFlexibleItem<ProductItem.ProductViewHolder> {

    private final ShopType type;
    /**
     * Shown on the shop home page; for types other than FOOD and GOOD this hides the cart button.
     */
    private final boolean isHome;
    private final Product product;

    public ProductItem(Product product, ShopType type, boolean isHome) {
        this.product = product;
        this.type = type;
        this.isHome = isHome;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Identity is the product id alone, so two items built from different Product objects with the
     * same id count as the same row.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ProductItem) {
            ProductItem inItem = (ProductItem) inObject;
            return this.product.getId() == inItem.product.getId();
        }
        return false;
    }

    /**
     * Hashes the decimal string of the id, which keeps hashCode consistent with equals comparing
     * ids only.
     */
    @Override
    public int hashCode() {
        return String.valueOf(product.getId()).hashCode();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_product;
    }

    @Override
    public ProductViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProductViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ProductViewHolder holder, final int position,
                               List<Object> payloads) {
        // The count comes from the shared cart, so it reflects additions made from any other
        // screen up to the moment of binding.
        holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));

        // FOOD and GOOD shops always offer the button. Other types hide it on the home page, and
        // elsewhere show it only when the product has a store with basket_list set.
        if (type == ShopType.FOOD || type == ShopType.GOOD) {
            holder.cartBtn.setVisibility(View.VISIBLE);
        } else {
            if (isHome) {
                holder.cartBtn.setVisibility(View.GONE);
            } else {
                if (product.getStore() != null && product.getStore().isBasket_list()) {
                    holder.cartBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.cartBtn.setVisibility(View.GONE);

                }
            }

        }

        // The listener is replaced on every bind and captures this item's product, so a recycled
        // holder never adds a previous product.
        holder.cartBtn.setOnClickListener(view -> {
            // This test runs on the unfiltered lists. A product with neither options nor sizes
            // skips to the direct add in the outer else branch.
            if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                // Options with an empty name are dropped, and the filtered list is written back
                // onto the Product. The change therefore persists on that object and travels with
                // it to the picker screen.
                if (product.getOptions() != null && product.getOptions().size() > 0) {
                    List<ProductColor> colors = new ArrayList<>();
                    for (ProductColor c : product.getOptions()) {
                        if (!TextUtils.isEmpty(c.getName())) {
                            colors.add(c);
                        }
                    }
                    product.setOptions(colors);
                }
                // Sizes with an empty US value are dropped in the same way and also stored back on
                // the product.
                if (product.getSizes() != null && product.getSizes().size() > 0) {
                    List<ProductSize> sizes = new ArrayList<>();
                    for (ProductSize s : product.getSizes()) {
                        if (!TextUtils.isEmpty(s.getUs())) {
                            sizes.add(s);
                        }
                    }
                    product.setSizes(sizes);
                }
                // The check is repeated after filtering. For example, a product whose two options
                // both have empty names and no sizes falls through to a direct add instead of
                // opening the picker.
                if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                    Intent intent = new Intent(holder.itemView.getContext(), SizeColorActivity_.class);
                    // The product is handed over with its filtered option and size lists.
                    intent.putExtra("product", product);
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    // The cart quantity is read before plusProduct. If the cart already held
                    // product.getQuantity() items (e.g. 5 and 5), the dialog is shown with the
                    // store name and that number. A product quantity of 0 skips the check. The
                    // dialog title is left empty when there is no store.
                    int quantity = CartSingleton.getInstance().productQuantity(product);
                    CartSingleton.getInstance().plusProduct(product);
                    holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                    EventBus.getDefault().post(product);
                    if (product.getQuantity() != 0) {
                        if (product.getQuantity() == quantity) {
                            new MaterialDialog.Builder(holder.itemView.getContext())
                                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                    .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                    .title(product.getStore() != null ? product.getStore().getName() : "")
                                    .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                                    .positiveText("OK")
                                    .show();
                        }
                    }
                }
            } else {
                // This is the same add path as the filtered case. The count before plusProduct is
                // compared with the product's limit, so a limit of 3 with 3 already in the cart
                // shows the dialog, while a limit of 0 never does.
                int quantity = CartSingleton.getInstance().productQuantity(product);
                CartSingleton.getInstance().plusProduct(product);
                // Other screens listening on the default EventBus receive the product each time a
                // unit is added.
                EventBus.getDefault().post(product);
                holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                if (product.getQuantity() != 0) {
                    if (product.getQuantity() == quantity) {
                        new MaterialDialog.Builder(holder.itemView.getContext())
                                .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .title(product.getStore() != null ? product.getStore().getName() : "")
                                .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                                .positiveText("OK")
                                .show();
                    }
                }
            }
        });
        // The else branch hides the overlay again, so recycled cells do not keep it.
        if (product.isSold()) {
            holder.soldView.setVisibility(View.VISIBLE);
        } else {
            holder.soldView.setVisibility(View.GONE);
        }
        // The country image link is loaded as given, without the image base URL used for the
        // product picture, and the flag is hidden when there is no link.
        if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() > 0) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(product.getCountry().getImage())
                    .into(holder.countryIv);
            holder.countryIv.setVisibility(View.VISIBLE);
        } else {
            holder.countryIv.setVisibility(View.GONE);
        }
        // For example, percent "10" with sale price "9000" shows "10%". The regular price goes
        // into salePriceTextView struck through, and the formatted 9000 goes into priceTextView.
        // An empty or zero sale price falls back to the formatted regular price.
        if (!TextUtils.isEmpty(product.getSalePercent()) && Float.parseFloat(product.getSalePercent()) != 0) {
            holder.salePercentView.setText(product.getSalePercent() + "%");
            holder.salePercentView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                holder.salePriceTextView.setText(Utils.convertMoney(product.getPrice() + ""));
                holder.priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                holder.salePriceTextView.setVisibility(View.VISIBLE);
                holder.salePriceTextView.setPaintFlags(holder.salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.priceTextView.setText(Utils.getFormatedString(product));
                holder.salePriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.priceTextView.setText(Utils.getFormatedString(product));
            holder.salePriceTextView.setVisibility(View.GONE);
            holder.salePercentView.setVisibility(View.GONE);
        }
        holder.productNameTextView.setText(product.getTitle());
        // The product picture is the image base URL plus dump_image. Clearing the view when there
        // is none stops a recycled cell from showing the prior product.
        if (product.getDump_image() != null && product.getDump_image().length() > 0) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                    .into(holder.productImageView);
        } else {
            GlideApp.with(UbInfoApplication.getInstance()).clear(holder.productImageView);
        }
    }

    /**
     * Looks up each view of item_product once, at creation, for reuse across binds.
     */
    public static class ProductViewHolder extends FlexibleViewHolder {
        TextView cartCountTv;
        CircleImageView countryIv;
        TextView productNameTextView, priceTextView, salePriceTextView;
        LinearLayout cartBtn;
        ImageView productImageView;
        RobotoTextView salePercentView;
        RelativeLayout soldView;

        public ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            cartCountTv = itemView.findViewById(R.id.cartCountTv);
            countryIv = itemView.findViewById(R.id.countryIv);
            productNameTextView = view.findViewById(R.id.productNameTextView);
            priceTextView = view.findViewById(R.id.priceTextView);
            salePriceTextView = view.findViewById(R.id.salePriceTextView);
            cartBtn = view.findViewById(R.id.cartBtn);
            productImageView = view.findViewById(R.id.productImageView);
            salePercentView = view.findViewById(R.id.salePercentView);
            soldView = itemView.findViewById(R.id.soldView);
        }
    }

}
