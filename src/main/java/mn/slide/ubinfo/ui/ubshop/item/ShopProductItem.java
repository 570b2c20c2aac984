/*
 * Turns one Product into a row of a FlexibleAdapter list. Binding sets the sold badge, the country
 * flag, the price (with a struck-through old price when a sale applies), the title, the image and
 * the cart count. Tapping the row opens ProductInfoActivity_ with the product as the "product"
 * extra. Tapping the cart button does one of two things: if the product still has named colours or
 * sizes after filtering, it opens SizeColorActivity_; otherwise it adds one unit to the shared
 * CartSingleton, refreshes the row's count and posts the product on the default EventBus.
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
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopType;
import mn.slide.ubinfo.ui.ubshop.SizeColorActivity_;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopProductItem extends AbstractFlexibleItem<ShopProductItem.ProductViewHolder> {
    private final ShopType type;
    private final Product product;
    /**
     * Taken from the constructor argument inside; when true and the type is neither FOOD nor GOOD,
     * the cart button is hidden.
     */
    private final boolean isHome;

    public ShopProductItem(Product product, ShopType type, boolean inside) {
        this.product = product;
        this.type = type;
        this.isHome = inside;
    }

    /**
     * Equality uses only the product ids, compared with ==, so two items wrapping products with
     * the same id match; null or any other type is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ShopProductItem) {
            ShopProductItem inItem = (ShopProductItem) o;
            return this.product.getId() == inItem.product.getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_product;
    }

    @Override
    public ProductViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProductViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                               final ProductViewHolder holder,
                               final int position,
                               List<Object> payloads) {
        // Both visibility states are set explicitly because holders are recycled; setting only one
        // would leave a previous product's sold badge showing.
        if (product.isSold())
            holder.soldView.setVisibility(View.VISIBLE);
        else
            holder.soldView.setVisibility(View.GONE);
        holder.cartBtn.setVisibility(View.VISIBLE);
        // Cart button rule: FOOD and GOOD always show it. Other types hide it in a home listing,
        // and otherwise show it only when the store exists and isBasket_list() is true. For
        // example, a home listing of another type with a basket store still hides it.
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
        // The flag loads only for a non-null, non-empty image string; otherwise the view is hidden
        // so a recycled row shows no stale flag.
        if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() > 0) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(product.getCountry().getImage())
                    .into(holder.countryIv);
            holder.countryIv.setVisibility(View.VISIBLE);
        } else {
            holder.countryIv.setVisibility(View.GONE);
        }

        // The sale path needs a percent string that parses to a nonzero float. A non-numeric
        // string makes Float.parseFloat throw. "15" is shown as "15%", because %% in the format is
        // a literal percent sign.
        if (!TextUtils.isEmpty(product.getSalePercent()) && Float.parseFloat(product.getSalePercent()) != 0) {
            holder.salePercentView.setText(String.format("%s%%", product.getSalePercent()));
            holder.salePercentView.setVisibility(View.VISIBLE);
            // With a nonzero sale price, the regular price goes into salePriceTextView with
            // strike-through and the sale price into priceTextView. The view names do not match
            // these roles.
            if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                holder.salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                holder.priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                holder.salePriceTextView.setVisibility(View.VISIBLE);
                holder.salePriceTextView.setPaintFlags(holder.salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // A percent with no usable sale price keeps the percent badge but shows the normal
                // formatted price and hides the old-price view.
                holder.priceTextView.setText(Utils.getFormatedString(product));
                holder.salePriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.priceTextView.setText(Utils.getFormatedString(product));
            holder.salePriceTextView.setVisibility(View.GONE);
            holder.salePercentView.setVisibility(View.GONE);
        }

        holder.productNameTextView.setText(product.getTitle());
        // The image URL is the application's image base URL plus the dump image path. An empty
        // path clears the view so a recycled row does not keep the previous picture.
        if (product.getDump_image() != null && product.getDump_image().length() > 0) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                    .into(holder.productImageView);
        } else {
            GlideApp.with(UbInfoApplication.getInstance()).clear(holder.productImageView);
        }

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), ProductInfoActivity_.class);
            intent.putExtra("product", product);
            holder.itemView.getContext().startActivity(intent);
        });

        // The count is read from the shared cart on every bind, so the row reflects cart changes
        // made elsewhere.
        holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
        holder.cartBtn.setOnClickListener(view -> {
            // This outer test uses the lists as received, before blank entries are removed.
            if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                // Colours with empty names are dropped, and the filtered list replaces the
                // product's own list. Later binds and taps therefore see only named colours.
                // Example: [red, "", blue] becomes [red, blue].
                if (product.getOptions() != null && product.getOptions().size() > 0) {
                    List<ProductColor> options = new ArrayList<>();
                    for (ProductColor color : product.getOptions()) {
                        if (!TextUtils.isEmpty(color.getName())) {
                            options.add(color);
                        }
                    }
                    product.setOptions(options);
                }
                // Sizes are filtered the same way, keeping only entries whose getUs() is
                // non-empty.
                if (product.getSizes() != null && product.getSizes().size() > 0) {
                    List<ProductSize> sizes = new ArrayList<>();
                    for (ProductSize size : product.getSizes()) {
                        if (!TextUtils.isEmpty(size.getUs())) {
                            sizes.add(size);
                        }
                    }
                    product.setSizes(sizes);
                }
                // The test runs again after filtering. If every entry was blank (for example
                // options ["", ""] and no sizes), both lists are empty and the tap falls through
                // to a direct add.
                if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                    Intent intent = new Intent(holder.itemView.getContext(), SizeColorActivity_.class);
                    intent.putExtra("product", product);
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    // count is read before plusProduct, so it holds the quantity from before this
                    // tap. Example: stock quantity 3 and 3 already in the cart gives count 3,
                    // which triggers the dialog. A quantity of 0 never triggers it.
                    int count = CartSingleton.getInstance().productQuantity(product);
                    CartSingleton.getInstance().plusProduct(product);
                    holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                    // The product itself is the EventBus event. In this branch it is posted before
                    // the limit dialog; in the no-options branch below it is posted after.
                    EventBus.getDefault().post(product);
                    if (product.getQuantity() != 0 && product.getQuantity() == count) {
                        // The dialog title is the store name, or empty when there is no store. The
                        // theme follows the app's dark-mode flag, and the message embeds the stock
                        // quantity.
                        new MaterialDialog.Builder(holder.itemView.getContext())
                                .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .title(product.getStore() != null ? product.getStore().getName() : "")
                                .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                                .positiveText("OK")
                                .show();
                    }
                }
            } else {
                // Products with no options or sizes at all take the same direct-add path: pre-tap
                // count, add one unit, refresh the count, limit dialog, then the event.
                int count = CartSingleton.getInstance().productQuantity(product);
                CartSingleton.getInstance().plusProduct(product);
                holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                if (product.getQuantity() != 0 && product.getQuantity() == count) {
                    new MaterialDialog.Builder(holder.itemView.getContext())
                            .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                            .title(product.getStore() != null ? product.getStore().getName() : "")
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                            .positiveText("OK")
                            .show();
                }
                EventBus.getDefault().post(product);
            }
        });
    }

    /**
     * The field initializers run after super(view, adapter) has set itemView, so each findViewById
     * resolves against this row's view.
     */
    public static class ProductViewHolder extends FlexibleViewHolder {

        TextView cartCountTv = itemView.findViewById(R.id.cartCountTv);
        CircleImageView countryIv = itemView.findViewById(R.id.countryIv);
        TextView productNameTextView = itemView.findViewById(R.id.productNameTextView);
        TextView priceTextView = itemView.findViewById(R.id.priceTextView);
        TextView salePriceTextView = itemView.findViewById(R.id.salePriceTextView);
        LinearLayout cartBtn = itemView.findViewById(R.id.cartBtn);
        LinearLayout buyBtn = itemView.findViewById(R.id.orderBtn);
        ImageView productImageView = itemView.findViewById(R.id.productImageView);
        RobotoTextView salePercentView = itemView.findViewById(R.id.salePercentView);
        RelativeLayout soldView = itemView.findViewById(R.id.soldView);

        public ProductViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
