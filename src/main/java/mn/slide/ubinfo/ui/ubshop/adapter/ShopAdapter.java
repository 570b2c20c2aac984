/*
 * Displays a paged list of shops in a RecyclerView. Each entry whose type string equals "item"
 * becomes a row with a circular logo and a name, and any other entry becomes a loading footer.
 * Binding the last position asks the registered OnLoadMoreListener for the next page. isLoading
 * then blocks further requests until notifyDataChanged is called, and setMoreDataAvailable(false)
 * stops them altogether. Tapping a row opens ShopInfoActivity_ with that shop and the numeric
 * value of the ShopType given to setType.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopType;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder reads back to choose
     * between the row layout and the footer layout.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;

    /**
     * Set when a page request goes out and cleared only by notifyDataChanged, so the last position
     * can be bound several times while only one request is made.
     */
    private boolean isLoading = false;
    private boolean isMoreDataAvailable = true;

    private List<Shop> shopList;
    private ShopType type;

    ShopAdapter(Context context) {
        this.context = context;
    }

    public void setType(ShopType type) {
        this.type = type;
    }

    public void setShopList(List<Shop> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public List<Shop> getShopList() {
        return shopList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == TYPE_ITEM) {
            return new ProductHolder(inflater.inflate(R.layout.item_category_of_shop, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.footer_loader, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fires on the last position. With 10 entries, binding position 9 passes 9 >= 10 - 1, and
        // the request goes out only if more data is available, no request is pending and a
        // listener is set.
        if (position >= getItemCount() -1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        if (getItemViewType(position) == TYPE_ITEM) {
            ((ProductHolder) holder).bindData(shopList.get(position));
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ShopInfoActivity_.class);
                intent.putExtra("shop", shopList.get(position));
                // setType must have been called before any row is tapped, because its type field
                // is read here.
                intent.putExtra("type", type.type);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return shopList != null ? shopList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the entry's own type string, so a footer is shown by putting a
        // Shop whose type is not "item" into the list.
        return shopList.get(position).getType().equals("item") ? TYPE_ITEM : TYPE_LOAD;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* VIEW HOLDER */

    private static class ProductHolder extends RecyclerView.ViewHolder {

        CircleImageView shopImageView;
        RobotoTextView shopNameTextView;

        ProductHolder(View itemView) {
            super(itemView);
            shopImageView = itemView.findViewById(R.id.shopImageView);
            shopNameTextView = itemView.findViewById(R.id.shopNameTextView);
        }

        void bindData(Shop shop) {
            shopNameTextView.setText(shop.getName());

            // The URL is the application's image base URL followed by the logo path. Loading
            // through the application context ties the request to no activity, and ALL caches both
            // the original and the resized image on disk.
            GlideApp
                .with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shop.getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(shopImageView);
        }
    }

    private static class LoadHolder extends RecyclerView.ViewHolder {
        LoadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Call this after new entries arrive. It redraws the list and then clears isLoading, so the
     * next bind of the last position can ask for another page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
