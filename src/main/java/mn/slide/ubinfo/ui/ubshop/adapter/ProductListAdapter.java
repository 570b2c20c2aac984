/*
 * Binds shop products to a RecyclerView in a list layout that adds the store's logo and name but
 * has no click handling or cart buttons. Entries whose type is "item" become product rows and all
 * others a loader footer. Paging works as in ProductAdapter: binding the last row calls the
 * OnLoadMoreListener once, isLoading blocks repeats until notifyDataChanged, and
 * setMoreDataAvailable(false) stops requests.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.RootContext;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for inflating rows; the constructor sets it and ProductListAdapter_ may replace it
     * through rebind.
     */
    @RootContext
    Context context;

    /**
     * The caller's list is kept without copying, so items appended to it appear after
     * notifyDataChanged.
     */
    private
    List<Product> products;

    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws all rows; isLoading is left as it is, so notifyDataChanged is
     * the call that re-enables paging.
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
        // Any type other than TYPE_ITEM gets the footer_loader layout.
        if (viewType == TYPE_ITEM) {
            return new ProductHolder(inflater.inflate(R.layout.item_shop_product_list, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.footer_loader, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With 10 products, binding position 9 meets 9 >= 10 - 1 and starts one load; isLoading is
        // set before the call so later binds of the last row do not start another.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Store views are set here rather than in bindData; footer rows skip both.
        if (getItemViewType(position) == TYPE_ITEM) {
            Product product = products.get(position);
            ((ProductHolder) holder).bindData(products.get(position));
            // With no store at all, both shop views are hidden with INVISIBLE, which keeps their
            // space in the layout, unlike GONE.
            if (product.getStore() != null) {
                if (product.getStore().getLogo() != null) {
                    // A store with a logo loads the image base URL plus the logo path, cached on
                    // disk in all forms.
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getStore().getLogo())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(((ProductHolder) holder).shopImageView);
                    ((ProductHolder) holder).shopImageView.setVisibility(View.VISIBLE);
                } else {
                    // A store without a logo clears the image and hides it, while its name is
                    // still shown.
                    GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(((ProductHolder) holder).shopImageView);
                    ((ProductHolder) holder).shopImageView.setVisibility(View.INVISIBLE);
                }
                ((ProductHolder) holder).shopIv.setText(product.getStore().getName());
                ((ProductHolder) holder).shopIv.setVisibility(View.VISIBLE);
            } else {
                ((ProductHolder) holder).shopImageView.setVisibility(View.INVISIBLE);
                ((ProductHolder) holder).shopIv.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return products != null ? products.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // getType() must be non-null; only the exact string "item" gives a product row.
        return products.get(position).getType().equals("item") ? TYPE_ITEM : TYPE_LOAD;
    }

    /**
     * Holds one list row's views; being static, it uses no adapter state.
     */
    private static class ProductHolder extends RecyclerView.ViewHolder {

        CircleImageView countryIv;
        TextView productNameTextView;
        CircleImageView shopImageView;
        TextView shopIv;
        TextView priceTextView;
        TextView salePriceTextView;
        ImageView productImageView;
        RobotoTextView salePercentView;
        RelativeLayout soldView;

        ProductHolder(View itemView) {
            super(itemView);
            countryIv = itemView.findViewById(R.id.countryIv);
            productNameTextView = itemView.findViewById(R.id.productNameTextView);
            shopImageView = itemView.findViewById(R.id.shopImageView);
            shopIv = itemView.findViewById(R.id.shopIv);
            priceTextView = itemView.findViewById(R.id.priceTextView);
            salePriceTextView = itemView.findViewById(R.id.salePriceTextView);
            productImageView = itemView.findViewById(R.id.productImageView);
            salePercentView = itemView.findViewById(R.id.salePercentView);
            soldView = itemView.findViewById(R.id.soldView);

        }

        /**
         * Sets every view it holds on each bind, so a reused row keeps nothing from the product it
         * showed before.
         */
        void bindData(Product product) {
            // The flag image is loaded from the country's URL as given and hidden when the country
            // or URL is missing or empty.
            if (product.getCountry() != null && product.getCountry().getImage() != null && product.getCountry().getImage().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(product.getCountry().getImage()).into(countryIv);
                countryIv.setVisibility(View.VISIBLE);
            } else {
                countryIv.setVisibility(View.GONE);
            }
            if (product.isSold()) {
                soldView.setVisibility(View.VISIBLE);
            } else {
                soldView.setVisibility(View.GONE);
            }

            // salePercent must be empty or parse as a float; empty or zero shows the regular
            // formatted price and hides both sale views.
            if (TextUtils.isEmpty(product.getSalePercent()) || Float.parseFloat(product.getSalePercent()) == 0) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            } else {
                salePercentView.setText(product.getSalePercent() + "%");
                salePercentView.setVisibility(View.VISIBLE);
                // A discount without a usable sale price still shows the percent badge beside the
                // regular price.
                if (TextUtils.isEmpty(product.getSalePrice()) || Float.parseFloat(product.getSalePrice()) == 0) {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                } else {
                    // salePriceTextView holds the original price struck through while
                    // priceTextView holds the sale price: for price 120000 and sale price "90000",
                    // the struck text is the converted "120000" and the main text the converted
                    // "90000".
                    salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }

            productNameTextView.setText(product.getTitle());

            // The image URL is the image base URL plus the dump path. An empty path clears the
            // image.
            if (product.getDump_image() != null && product.getDump_image().length() > 0) {
                GlideApp.with(UbInfoApplication.getInstance()).load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image()).into(productImageView);
            } else {
                GlideApp.with(UbInfoApplication.getInstance()).load((String) null).into(productImageView);
            }
        }
    }

    /**
     * isMoreDataAvailable is switched off by the owner after the last page; isLoading stays true
     * from a load request until notifyDataChanged.
     */
    private boolean isMoreDataAvailable = true;
    private boolean isLoading = false;

    private ProductListAdapter.OnLoadMoreListener loadMoreListener;

    /**
     * Passing false stops all further load-more calls.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Call after a page has been added: redraws every row and clears isLoading so the new last row
     * can request the next page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Footer holder that keeps no views and binds nothing.
     */
    private static class LoadHolder extends RecyclerView.ViewHolder {

        LoadHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * A null listener turns paging off.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Implemented by the owner to load the next page; called from inside onBindViewHolder.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
