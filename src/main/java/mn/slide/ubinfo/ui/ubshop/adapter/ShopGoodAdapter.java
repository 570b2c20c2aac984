/*
 * Displays a paged list of shops using the item_good_shop row layout, with a loading footer for
 * any entry whose type string is not "item". Binding the last position calls OnLoadMoreListener
 * once. The isLoading flag blocks repeats until notifyDataChanged clears it, and
 * setMoreDataAvailable(false) ends paging. Tapping a row opens ShopInfoActivity_ with the shop and
 * the numeric ShopType value given to setType.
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

public class ShopGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    /**
     * Codes passed from getItemViewType to onCreateViewHolder to choose between the row layout and
     * the footer layout.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOAD = 1;

    /**
     * Guards against repeat page requests while the last row is rebound. It is reset only in
     * notifyDataChanged.
     */
    private boolean isLoading = false;
    private boolean isMoreDataAvailable = true;

    private List<Shop> shopList;
    private ShopType type;

    ShopGoodAdapter(Context context) {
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
            return new ProductHolder(inflater.inflate(R.layout.item_good_shop, parent, false));
        } else {
            return new LoadHolder(inflater.inflate(R.layout.footer_loader, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With 10 entries, binding position 9 satisfies 9 >= 10 - 1. The listener then runs only
        // if more data is available, no request is pending and a listener exists.
        if (position >= getItemCount() -1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        if (getItemViewType(position) == TYPE_ITEM) {
            ((ProductHolder) holder).bindData(shopList.get(position));
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ShopInfoActivity_.class);
                intent.putExtra("shop", shopList.get(position));
                // Requires setType to have been called before the tap, since type.type is read
                // here.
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
        // A Shop whose type is not "item" acts as the footer entry.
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

            // Loads the image at the application's image base URL plus the logo path, using the
            // application context and a disk cache for both original and resized images.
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
     * Redraws the list first and then clears isLoading, so the next page can be requested.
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
