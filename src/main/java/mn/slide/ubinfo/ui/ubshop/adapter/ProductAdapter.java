/*
 * Binds a list of shop products to a RecyclerView, inflating a product card for entries whose type
 * is "item" and a loader footer for any other type. Binding the last position asks the registered
 * OnLoadMoreListener for more data. The isLoading flag blocks further requests until
 * notifyDataChanged clears it, and setMoreDataAvailable(false) stops them. Each card opens the
 * product details or order screen. Its cart button either sends the product to the size and colour
 * picker, or adds it to CartSingleton, posts it on the EventBus and warns when the cart already
 * holds the whole stock.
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

import androidx.cardview.widget.CardView;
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

import org.androidannotations.annotations.RootContext;
import org.greenrobot.eventbus.EventBus;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows and start activities; the constructor sets it, and the
     * ProductAdapter_ subclass may replace it through rebind.
     */
    @RootContext
    Context context;

    /**
     * The caller's list is kept as given, not copied, so items the caller appends to it appear
     * after a notify call.
     */
    private
    List<Product> products;

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder to choose a
     * layout.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; isLoading is left unchanged, so after a
     * load-more request notifyDataChanged is the call that allows the next one.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads, so a caller can append the next page to it
     * and then call notifyDataChanged.
     */
    public List<Product> getProducts() {
        return products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than TYPE_ITEM gets the footer_loader row, which binds no data.
        if (viewType == TYPE_ITEM) {
            return new ProductHolder(inflater.inflate(R.layout.item_product, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.footer_loader, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Paging trigger: with 20 products, binding position 19 meets 19 >= 20 - 1, so the
        // listener is called once; isLoading is set before the call so later binds of the last row
        // do not call it again before notifyDataChanged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Footer rows skip binding; only product rows get data and click handlers.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((ProductHolder) holder).bindData(products.get(position));
            ((ProductHolder) holder).cardView.setOnClickListener(v -> {
                // Tapping the card opens the product details screen, passing as the "product"
                // extra the list entry at the bound position, read when the tap happens.
                Intent intent = new Intent(context, ProductInfoActivity_.class);
                intent.putExtra("product", products.get(position));
                context.startActivity(intent);

            });
            ((ProductHolder) holder).buyBtn.setOnClickListener(v -> {
                // The buy button opens the order screen with the same "product" extra.
                Intent intent = new Intent(context, OrderActivity_.class);
                intent.putExtra("product", products.get(position));
                context.startActivity(intent);

            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before setProducts.
        return products != null ? products.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        // getType() must be non-null; only the exact string "item" gives a product card, and every
        // other value gives the loader footer.
        return products.get(position).getType().equals("item") ? TYPE_ITEM : TYPE_LOAD;
    }

    /**
     * Holds the views of one product card; being static, it reaches a context only through its
     * item view.
     */
    private static class ProductHolder extends RecyclerView.ViewHolder {

        CircleImageView countryIv;
        CardView cardView;
        TextView productNameTextView;
        TextView priceTextView;
        TextView salePriceTextView;
        LinearLayout cartBtn, buyBtn;
        ImageView productImageView;
        RobotoTextView salePercentView;
        RelativeLayout soldView;

        ProductHolder(View itemView) {
            super(itemView);
            countryIv = itemView.findViewById(R.id.countryIv);
            cardView = itemView.findViewById(R.id.cardView);
            productNameTextView = itemView.findViewById(R.id.productNameTextView);
            priceTextView = itemView.findViewById(R.id.priceTextView);
            salePriceTextView = itemView.findViewById(R.id.salePriceTextView);
            cartBtn = itemView.findViewById(R.id.cartBtn);
            // The buy button is the view with the orderBtn id.
            buyBtn = itemView.findViewById(R.id.orderBtn);
            productImageView = itemView.findViewById(R.id.productImageView);
            salePercentView = itemView.findViewById(R.id.salePercentView);
            soldView = itemView.findViewById(R.id.soldView);

        }

        /**
         * Fills the card from one product and sets a new cart listener each time, since a holder
         * is reused for different products.
         */
        void bindData(Product product) {
            cartBtn.setOnClickListener(v -> {
                // The cart button drops colour options with an empty name and sizes with an empty
                // US size, writing the filtered lists back into the same Product object, so later
                // clicks see only the filtered lists.
                if((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                    if (product.getOptions() != null && product.getOptions().size() > 0) {
                        List<ProductColor> newProductColors = new ArrayList<>();
                        for (ProductColor color : product.getOptions()) {
                            if (!TextUtils.isEmpty(color.getName())) {
                                newProductColors.add(color);
                            }
                        }
                        product.setOptions(newProductColors);
                    }

                    if (product.getSizes() != null && product.getSizes().size() > 0) {
                        List<ProductSize> newProductSizes = new ArrayList<>();
                        for (ProductSize size : product.getSizes()) {
                            if (!TextUtils.isEmpty(size.getUs())) {
                                newProductSizes.add(size);
                            }
                        }
                        product.setSizes(newProductSizes);
                    }

                    // Only if a usable colour or size remains does the user choose one in
                    // SizeColorActivity_; a product whose options were all blank is added straight
                    // to the cart instead.
                    if((product.getOptions() != null && product.getOptions().size() > 0) || (product.getSizes() != null && product.getSizes().size() > 0)) {
                        Intent intent = new Intent(itemView.getContext(), SizeColorActivity_.class);
                        intent.putExtra("product", product);
                        itemView.getContext().startActivity(intent);
                    } else {
                        // The cart quantity is read before adding, so the check below compares the
                        // stock with the count the cart held before this click.
                        int quantity = CartSingleton.getInstance().productQuantity(product);

                        CartSingleton.getInstance().plusProduct(product);
                        // Posts the product itself on the default EventBus for any subscriber to
                        // Product events.
                        EventBus.getDefault().post(product);

                        // A stock quantity of 0 skips the check; otherwise, with stock 3 and 3
                        // already in the cart before the click, a dialog themed by the dark-mode
                        // setting shows the store name and the limit, so the product's store must
                        // be non-null here.
                        if (product.getQuantity() != 0 && product.getQuantity() == quantity) {
                            new MaterialDialog.Builder(itemView.getContext())
                                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                    .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                    .title(product.getStore().getName())
                                    .content("Одоогоор энэ барааг "+product.getQuantity()+"-с дээш тоогоор захиалах боломжгүй байна.")
                                    .positiveText("OK")
                                    .show();

                        }
                    }

                } else {
                    // Products with no options and no sizes take the same add-to-cart path as
                    // above.
                    int quantity = CartSingleton.getInstance().productQuantity(product);

                    CartSingleton.getInstance().plusProduct(product);
                    EventBus.getDefault().post(product);

                    if (product.getQuantity() != 0 && product.getQuantity() == quantity) {
                        new MaterialDialog.Builder(itemView.getContext())
                                .iconRes(R.drawable.ic_error_outline_yellow_600_24dp)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .title(product.getStore().getName())
                                .content("Одоогоор энэ барааг "+product.getQuantity()+"-с дээш тоогоор захиалах боломжгүй байна.")
                                .positiveText("OK")
                                .show();

                    }
                }
            });

            // The sold badge is set both ways on every bind so a recycled card does not keep the
            // previous product's state.
            if (product.isSold()) {
                soldView.setVisibility(View.VISIBLE);
            } else {
                soldView.setVisibility(View.GONE);
            }

            // The country flag is loaded from its URL as given, with no base URL prefix, and
            // hidden when the country or its URL is missing or empty.
            if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(product.getCountry().getImage()).into(countryIv);
                countryIv.setVisibility(View.VISIBLE);
            } else {
                countryIv.setVisibility(View.GONE);
            }

            // salePercent must be empty or parse as a float; empty or zero shows the regular
            // formatted price with both sale views hidden.
            if (TextUtils.isEmpty(product.getSalePercent()) || Float.parseFloat(product.getSalePercent()) == 0) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            } else {
                salePercentView.setText(product.getSalePercent() + "%");
                salePercentView.setVisibility(View.VISIBLE);
                // With a discount but no usable sale price, only the percent badge marks the sale.
                if (TextUtils.isEmpty(product.getSalePrice()) || Float.parseFloat(product.getSalePrice()) == 0) {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                } else {
                    // Here the view named salePriceTextView shows the original price struck
                    // through and priceTextView shows the sale price: for price 50000 and sale
                    // price "40000", the struck text is the converted "50000" and the main text
                    // the converted "40000".
                    salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }

            productNameTextView.setText(product.getTitle());

            // The product image URL is the app's image base URL plus the dump path; with no dump
            // path, loading null clears the image a recycled card showed before.
            if (product.getDump_image() != null && product.getDump_image().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image()).into(productImageView);
            } else {
                GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(productImageView);
            }
        }
    }

    /**
     * Paging state: isMoreDataAvailable starts true and is switched off by the owner after the
     * last page; isLoading stays true from a load-more request until notifyDataChanged.
     */
    private boolean isMoreDataAvailable = true;
    private boolean isLoading = false;

    private ProductAdapter.OnLoadMoreListener loadMoreListener;

    /**
     * Passing false stops all further load-more calls until it is set true again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Call after a page has been added: redraws every row and clears isLoading so binding the new
     * last row can request the next page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Holder for the footer row; it keeps no view references and binds nothing.
     */
    private static class LoadHolder extends RecyclerView.ViewHolder {

        LoadHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * A null listener turns paging off, since onBindViewHolder checks for it.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Implemented by the owner to fetch the next page; it is called from inside onBindViewHolder,
     * at most once per isLoading cycle.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
