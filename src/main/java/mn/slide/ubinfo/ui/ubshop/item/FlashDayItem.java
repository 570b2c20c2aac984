/*
 * Shows one sale product card: a 16:9 image, price or sale price, a live countdown to expiry, the
 * cart count, and cart and order buttons. Each item owns a Handler and a lazily built
 * CustomRunnable. Bind points that runnable at the holder's clock view and restarts it. The holder
 * records which item it shows and stops or resumes that countdown as the clock view leaves or
 * re-enters the window. Both buttons first strip options with empty names and sizes with empty US
 * values from the product. The cart button then either opens size and colour selection or adds
 * straight to CartSingleton and posts on EventBus. The order button chooses between the selection
 * screen and the order screen.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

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
import mn.slide.ubinfo.ui.ubshop.OrderActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity;
import mn.slide.ubinfo.ui.ubshop.SizeColorActivity_;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class FlashDayItem extends AbstractFlexibleItem<FlashDayItem.EventViewHolder> {

    /**
     * Compared by id in equals; the click handlers replace its option and size lists in place.
     */
    private Product product;
    /**
     * Card width; the image height is derived from it on bind.
     */
    private int width;
    private ProductSearchActivity activity;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setActivity(ProductSearchActivity activity) {
        this.activity = activity;
    }

    public FlashDayItem(Product product, int width) {
        this.product = product;
        this.width = width;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Two cards are equal when their products share an id.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FlashDayItem) {
            FlashDayItem inItem = (FlashDayItem) o;
            return product.getId() == inItem.product.getId();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_shop_flashday;
    }

    @Override
    public EventViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new EventViewHolder(view, adapter);
    }

    /**
     * The no-argument Handler uses the constructing thread's Looper, so items must be built on a
     * thread that has one.
     */
    public Handler handler = new Handler();
    /**
     * Built on first bind and reused after that; its holder field is the clock view it writes to,
     * which stopClock checks to tell which holder owns the countdown.
     */
    public CustomRunnable customRunnable;

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EventViewHolder holder, int position, List<Object> payloads) {


        // The image URL is the app's base image URL with the product's dump image path appended.
        GlideApp
                .with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                .into(holder.imageView);

        // Height is 9/16 of the width: width 1080 gives 607.5, stored as 607.
        float height = (float) (width / 16.0 * 9.0);
        holder.imageView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) height));

        // Raw percent text first; the branch below either adds a percent sign or hides the view.
        holder.salePercentView.setText(product.getSalePercent());

        // Made only once per item, so the position it receives is the one from the first bind.
        if (customRunnable == null) {
            customRunnable = new CustomRunnable(handler, holder.clockTv, product.getExpire_at().getTime() - System.currentTimeMillis(), position);
        }

        // A recycled holder may still be the target of another item's runnable; that one is
        // stopped so only this item's countdown updates the clock view.
        holder.stopClock();
        holder.boundItem = this;

        // Drops any pending tick of this runnable before reposting, so one runnable never has two
        // ticks queued.
        handler.removeCallbacks(customRunnable);
        // Retargets the countdown to this holder's clock; stopClock compares against this field.
        customRunnable.holder = holder.clockTv;
        // Remaining time is recomputed from now on each bind: an expiry 90 000 ms ahead gives
        // 90000.
        customRunnable.millisUntilFinished = product.getExpire_at().getTime() - System.currentTimeMillis();
        handler.postDelayed(customRunnable, 100);

        holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));

        if (product.isSold()) {
            holder.soldView.setVisibility(View.VISIBLE);
        } else {
            holder.soldView.setVisibility(View.GONE);
        }

        // The sale shows only when the percent text parses to a non-zero number, for example "15"
        // becomes "15%"; Float.parseFloat throws on non-numeric text.
        if (!TextUtils.isEmpty(product.getSalePercent()) && Float.parseFloat(product.getSalePercent()) != 0) {
            holder.salePercentView.setText(String.format("%s%%", product.getSalePercent()));
            holder.salePercentView.setVisibility(View.VISIBLE);

            // With a non-zero sale price, the struck-through view shows the original price and the
            // main view shows the sale price.
            if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                holder.salePriceTextView.setText(Utils.convertMoney(product.getPrice() + ""));
                holder.priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                holder.salePriceTextView.setVisibility(View.VISIBLE);
                holder.salePriceTextView.setPaintFlags(holder.salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Without a sale price, the main view shows Utils' formatted price and the
                // struck-through view is hidden.
                holder.priceTextView.setText(Utils.getFormatedString(product));
                holder.salePriceTextView.setVisibility(View.GONE);
            }
        } else {
            holder.priceTextView.setText(Utils.getFormatedString(product));
            holder.salePriceTextView.setVisibility(View.GONE);
            holder.salePercentView.setVisibility(View.GONE);
        }
        holder.productNameTextView.setText(product.getTitle());

        // Cart: when the product has options or sizes, blank entries are filtered out first;
        // selection opens only if some remain, otherwise it falls through to a direct add.
        holder.cartBtn.setOnClickListener(view -> {
            if (product.getOptions() != null && product.getOptions().size() > 0 || product.getSizes() != null && product.getSizes().size() > 0) {
                if (product.getOptions() != null && product.getOptions().size() > 0) {

                    List<ProductColor> colors = new ArrayList<>();
                    for (ProductColor i : product.getOptions()) {
                        if (!TextUtils.isEmpty(i.getName())) {
                            colors.add(i);
                        }
                    }
                    // The filtered list replaces the product's own list, so later clicks and the
                    // next screen see it already filtered.
                    product.setOptions(colors);
                }

                if (product.getSizes() != null && product.getSizes().size() > 0) {
                    List<ProductSize> sizes = new ArrayList<>();
                    for (ProductSize i : product.getSizes()) {
                        if (!TextUtils.isEmpty(i.getUs())) {
                            sizes.add(i);
                        }
                    }
                    product.setSizes(sizes);
                }

                if (product.getOptions() != null && product.getOptions().size() > 0 || product.getSizes() != null && product.getSizes().size() > 0) {
                    Intent intent = new Intent(holder.itemView.getContext(), SizeColorActivity_.class);
                    intent.putExtra("product", product);
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    // q is the count in the cart before adding; a non-zero stock equal to q, for
                    // example stock 3 with 3 already in the cart, shows the limit dialog.
                    int q = CartSingleton.getInstance().productQuantity(product);
                    CartSingleton.getInstance().plusProduct(product);
                    holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                    // Posts the product on the default EventBus so subscribers learn about the
                    // cart change.
                    EventBus.getDefault().post(product);
                    if (product.getQuantity() != 0 && product.getQuantity() == q) {
                        new MaterialDialog.Builder(holder.itemView.getContext())
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                .title(product.getStore() != null ? product.getStore().getName() : "")
                                .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                                .positiveText("OK")
                                .show();
                    }
                }
            } else {
                // Same direct add for products with no options or sizes, posting after the limit
                // check.
                int q = CartSingleton.getInstance().productQuantity(product);
                CartSingleton.getInstance().plusProduct(product);
                holder.cartCountTv.setText(CartSingleton.getInstance().productCount(product));
                if (product.getQuantity() != 0 && product.getQuantity() == q) {
                    new MaterialDialog.Builder(holder.itemView.getContext())
                            .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .title(product.getStore() != null ? product.getStore().getName() : "")
                            .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                            .positiveText("OK")
                            .show();
                }
                EventBus.getDefault().post(product);
            }
        });
        // Order: uses the same filtering, then branches on how many options and sizes remain.
        holder.orderBtn.setOnClickListener(view -> {
            if (product.getOptions() != null && product.getOptions().size() > 0 || product.getSizes() != null && product.getSizes().size() > 0) {
                if (product.getOptions() != null && product.getOptions().size() > 0) {

                    List<ProductColor> colors = new ArrayList<>();
                    for (ProductColor i : product.getOptions()) {
                        if (!TextUtils.isEmpty(i.getName())) {
                            colors.add(i);
                        }
                    }
                    product.setOptions(colors);
                }

                if (product.getSizes() != null && product.getSizes().size() > 0) {
                    List<ProductSize> sizes = new ArrayList<>();
                    for (ProductSize i : product.getSizes()) {
                        if (!TextUtils.isEmpty(i.getUs())) {
                            sizes.add(i);
                        }
                    }
                    product.setSizes(sizes);
                }

                // More than one choice on either list, for example 2 colours and 1 size, opens
                // selection with isLive set.
                if (product.getOptions() != null && product.getOptions().size() > 1 || product.getSizes() != null && product.getSizes().size() > 1) {
                    Intent intent = new Intent(holder.itemView.getContext(), SizeColorActivity_.class);
                    intent.putExtra("product", product);
                    intent.putExtra("isLive", true);
                    holder.itemView.getContext().startActivity(intent);
                } else if (product.getOptions() != null && product.getOptions().size() == 1 || product.getSizes() != null && product.getSizes().size() == 1) {
                    if (product.getOptions() != null && product.getOptions().size() == 1) {
                        product.setProductColor(product.getOptions().get(0));
                    }

                    if (product.getSizes() != null && product.getSizes().size() == 1) {
                        product.setProductSize(product.getSizes().get(0));
                    }
                    Intent intent = new Intent(holder.itemView.getContext(), OrderActivity_.class);
                    intent.putExtra("product", product);
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), OrderActivity_.class);
                    intent.putExtra("product", product);
                    holder.itemView.getContext().startActivity(intent);
                }

            } else {
                Intent intent = new Intent(holder.itemView.getContext(), OrderActivity_.class);
                intent.putExtra("product", product);
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }

    public static class EventViewHolder extends FlexibleViewHolder {

        /**
         * The item last bound to this holder; the attach listener uses it to find the runnable and
         * the expiry.
         */
        FlashDayItem boundItem;
        ImageView imageView;
        TextView salePercentView;
        TextView clockTv;
        LinearLayout cartBtn;
        LinearLayout orderBtn;
        TextView productNameTextView;
        TextView priceTextView;
        RelativeLayout soldView;
        TextView salePriceTextView;
        TextView cartCountTv;


        public EventViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            imageView = (ImageView) view.findViewById(R.id.imageView);
            salePercentView = (TextView) view.findViewById(R.id.salePercentView);
            clockTv = (TextView) view.findViewById(R.id.clockTv);
            cartCountTv = (TextView) view.findViewById(R.id.cartCountTv);
            cartBtn = (LinearLayout) view.findViewById(R.id.cartBtn);
            orderBtn = (LinearLayout) view.findViewById(R.id.orderBtn);
            productNameTextView = (TextView) view.findViewById(R.id.productNameTextView);
            priceTextView = (TextView) view.findViewById(R.id.priceTextView);
            soldView = (RelativeLayout) view.findViewById(R.id.soldView);
            salePriceTextView = (TextView) view.findViewById(R.id.salePriceTextView);
            // The bound item's countdown runs only while its clock is in a window: it stops when
            // the clock leaves (scrolled away, or the screen closed) and starts again on its return.
            clockTv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only resumes when this clock still owns the runnable; stopClock has already
                    // dropped its pending tick, so the immediate repost does not double the
                    // ticking.
                    if (stopClock()) {
                        boundItem.customRunnable.millisUntilFinished = boundItem.product.getExpire_at().getTime() - System.currentTimeMillis();
                        boundItem.handler.post(boundItem.customRunnable);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopClock();
                }
            });
        }

        /** Stops the bound item's countdown if it is the one updating this clock, and says so. */
        boolean stopClock() {
            // False when nothing has been bound yet, or when the runnable has since been moved to
            // another holder's clock.
            if (boundItem == null || boundItem.customRunnable.holder != clockTv) {
                return false;
            }
            boundItem.handler.removeCallbacks(boundItem.customRunnable);
            return true;
        }
    }
}
