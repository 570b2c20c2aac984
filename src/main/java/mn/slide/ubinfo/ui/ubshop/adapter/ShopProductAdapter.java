/*
 * Shows a paged list of shop products in a RecyclerView, where each entry is either a product card
 * or a loading footer, depending on its type string. Binding the last position asks the
 * OnLoadMoreListener for more data. isLoading and isMoreDataAvailable guard that request until the
 * caller reports new data through notifyDataChanged. Product cards open the product page or the
 * order screen, or add the product to CartSingleton. Products with named colors or US sizes go to
 * the size and color screen first, and each direct cart addition is posted on the EventBus.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.CartSingleton;
import mn.slide.ubinfo.ui.ubshop.OrderActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.SizeColorActivity_;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; TYPE_LOAD covers every entry whose type is not
     * "item", so loader rows live inside the products list itself.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;
    /**
     * Holds the caller's list by reference, as setProducts assigns it, so later changes to that
     * list appear only after a notify call.
     */
    private List<Product> products;
    Context context;
    /**
     * isLoading is set when a page is requested and cleared only in notifyDataChanged;
     * isMoreDataAvailable is cleared by the caller through setMoreDataAvailable to stop further
     * requests.
     */
    private boolean isLoading = false;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener loadMoreListener;

    public ShopProductAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces the list and redraws every row but leaves isLoading untouched, so a pending load
     * stays blocked until notifyDataChanged is called.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ITEM) {
            return new ProductHolder(inflater.inflate(R.layout.item_shop_product, parent, false));
        }
        // Every view type other than TYPE_ITEM, including TYPE_LOAD, gets the footer_loader layout
        // and an empty LoadHolder.
        return new LoadHolder(inflater.inflate(R.layout.footer_loader, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Reaching the last position fires at most one request at a time, because isLoading turns
        // true before onLoadMore runs. The early return leaves this holder unbound on this pass.
        // With 20 entries, binding position 19 triggers it and position 18 does not.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
            return;
        }

        // The type comes from the entry's type string; the instanceof check also keeps a
        // LoadHolder from being treated as a product card.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                if (holder instanceof ProductHolder) {
                    // product is captured for the cart listener, while the card and buy listeners
                    // re-read products.get(position) when tapped.
                    final Product product = products.get(position);
                    ((ProductHolder) holder).bindData(products.get(position));
                    ((ProductHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The card passes the product as the "product" extra to the product
                            // info screen.
                            Intent productInfoIntent = new Intent(context, ProductInfoActivity_.class);
                            productInfoIntent.putExtra("product", products.get(position));
                            context.startActivity(productInfoIntent);
                        }
                    });

                    ((ProductHolder) holder).buyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same extra key as the card click but opens the order screen
                            // directly.
                            Intent orderIntent = new Intent(context, OrderActivity_.class);
                            orderIntent.putExtra("product", products.get(position));
                            context.startActivity(orderIntent);
                        }
                    });



                    ((ProductHolder) holder).cartBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size and color route is taken only when the product has at least
                            // one option or size; otherwise the else branch adds one unit straight
                            // to the cart.
                            if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {

                                if (product.getOptions() != null && product.getOptions().size() > 0) {
                                    // Drops colors with empty names and writes the filtered list
                                    // back onto the product, so the product object itself changes
                                    // and later taps see only named colors.
                                    List<ProductColor> colorList = new ArrayList<>();
                                    for (ProductColor productColor : product.getOptions()) {
                                        if (!TextUtils.isEmpty(productColor.getName())) {
                                            colorList.add(productColor);
                                        }
                                    }
                                    product.setOptions(colorList);
                                }

                                if (product.getSizes() != null && product.getSizes().size() > 0) {
                                    // Applies the same filtering to sizes, keeping only entries
                                    // with a non-empty US label.
                                    List<ProductSize> sizeList = new ArrayList<>();
                                    for (ProductSize productSize : product.getSizes()) {
                                        if (!TextUtils.isEmpty(productSize.getUs())) {
                                            sizeList.add(productSize);
                                        }
                                    }
                                    product.setSizes(sizeList);
                                }

                                // Checked again after filtering: if every option and size had an
                                // empty label, both lists end up empty and the product falls
                                // through to the direct add below.
                                if ((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                                    Intent sizeIntent = new Intent(holder.itemView.getContext(), SizeColorActivity_.class);
                                    sizeIntent.putExtra("product", product);
                                    holder.itemView.getContext().startActivity(sizeIntent);
                                } else {
                                    // no usable option or size left, add straight to the cart
                                    int q = CartSingleton.getInstance().productQuantity(product);
                                    // q is the cart count read before plusProduct, so the dialog
                                    // shows when the cart already held exactly getQuantity()
                                    // units. For example, with getQuantity() 5 and 5 already in
                                    // the cart, the tap shows the limit dialog; a quantity of 0
                                    // never shows it.
                                    CartSingleton.getInstance().plusProduct(product);
                                    EventBus.getDefault().post(product);
                                    if (product.getQuantity() != 0 && product.getQuantity() == q) {
                                        // The dialog follows the app's dark mode setting, uses the
                                        // store name as its title and includes getQuantity() in
                                        // its message.
                                        new MaterialDialog.Builder(holder.itemView.getContext())
                                                .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                                .theme(UbInfoApplication.getInstance().isDarkMode() ?
                                                        Theme.DARK : Theme.LIGHT)
                                                .title(product.getStore().getName())
                                                .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна.")
                                                .positiveText("OK")
                                                .show();
                                    }
                                }
                            } else {
                                // Performs the same add and limit check as the branch above,
                                // except that the product is posted on the EventBus after the
                                // dialog check rather than before it.
                                int q = CartSingleton.getInstance().productQuantity(product);
                                CartSingleton.getInstance().plusProduct(product);
                                if (product.getQuantity() != 0 && product.getQuantity() == q) {
                                    new MaterialDialog.Builder(holder.itemView.getContext())
                                            .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                            .title(product.getStore().getName())
                                            .theme(UbInfoApplication.getInstance().isDarkMode() ?
                                                    Theme.DARK : Theme.LIGHT)
                                            .content("Одоогоор энэ барааг " + product.getQuantity() + "-с дээш тоогоор захиалах боломжгүй байна." )
                                            .positiveText("OK")
                                            .show();
                                }

                               EventBus.getDefault().post(product);
                            }
                        }
                    });
                }
                break;
            case TYPE_LOAD:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setProducts is
        // called.
        return products != null ? products.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact type string "item" gives a product card; any other type is treated as a
        // loader row.
        if (products.get(position).getType().equals("item")) {
            return TYPE_ITEM;
        } else return TYPE_LOAD;
    }


    /**
     * Passing false stops onBindViewHolder from requesting further pages; passing true re-enables
     * it.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        // Refreshes all rows first, then clears isLoading so the next bind of the last position
        // may request another page.
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Called from onBindViewHolder while the last row is bound; the implementer adds data and then
     * calls notifyDataChanged so that loading can continue.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Holds the views of item_shop_product; buyBtn is looked up under the orderBtn id.
     */
    private static class ProductHolder extends RecyclerView.ViewHolder {
        CircleImageView countryIv;

        TextView productNameTextView;
        RobotoTextView salePercentView;
        ImageView productImageView;
        TextView salePriceTextView;
        TextView priceTextView;
        LinearLayout cartBtn;
        LinearLayout buyBtn;
        RelativeLayout soldView;

        ProductHolder(View itemView) {
            super(itemView);
            countryIv = itemView.findViewById(R.id.countryIv);
            productNameTextView = itemView.findViewById(R.id.productNameTextView);
            priceTextView = itemView.findViewById(R.id.priceTextView);
            salePriceTextView = itemView.findViewById(R.id.salePriceTextView);
            cartBtn = itemView.findViewById(R.id.cartBtn);
            buyBtn = itemView.findViewById(R.id.orderBtn);
            productImageView = itemView.findViewById(R.id.productImageView);
            salePercentView = itemView.findViewById(R.id.salePercentView);
            soldView = itemView.findViewById(R.id.soldView);
        }

        void bindData(final Product product) {

            // Every visibility is set in both directions because holders are recycled and would
            // otherwise keep the previous product's state.
            if (product.isSold()) {
                soldView.setVisibility(View.VISIBLE);
            }else soldView.setVisibility(View.GONE);

            // The flag icon shows only when the country image URL is non-empty.
            if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(product.getCountry().getImage()).into(countryIv);
                countryIv.setVisibility(View.VISIBLE);
            } else
                countryIv.setVisibility(View.GONE);

            // With no sale percent, or a zero percent, only the formatted price shows. With
            // percent "10" and sale price "900" on a price of 1000, the badge reads "10%",
            // priceTextView shows 900, and salePriceTextView shows 1000 struck through.
            if (TextUtils.isEmpty(product.getSalePercent())) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePercentView.setVisibility(View.GONE);
                salePriceTextView.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(product.getSalePercent()) != 0) {

                    salePercentView.setText(product.getSalePercent() + "%");
                    salePercentView.setVisibility(View.VISIBLE);

                    // A sale percent without a non-zero sale price keeps the badge visible but
                    // shows only the regular formatted price.
                    if (!TextUtils.isEmpty(product.getSalePrice()) && Float.parseFloat(product.getSalePrice()) != 0) {
                        salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                        priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                        salePriceTextView.setVisibility(View.VISIBLE);
                        // Strike-through is OR-ed into the current paint flags; the other branches
                        // hide this view instead of clearing the flag.
                        salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        priceTextView.setText(Utils.getFormatedString(product));
                        salePriceTextView.setVisibility(View.GONE);
                    }
                } else {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                    salePercentView.setVisibility(View.GONE);
                }
            }
            productNameTextView.setText(product.getTitle());
            // Image paths are appended to getAmazonImageUrl(); an empty path loads null so that a
            // recycled view drops the old picture.
            if (product.getDump_image() != null && product.getDump_image().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image()).into(productImageView);
            } else {
                GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(productImageView);
            }
        }

    }

    /**
     * Empty holder for the footer_loader row; nothing is bound to it.
     */
    private static class LoadHolder extends RecyclerView.ViewHolder {
        LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
