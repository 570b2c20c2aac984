/*
 * A RecyclerView adapter shows categories as an image plus alias, and on tap opens a screen chosen
 * from the shop state. When a shop is set, a category with relations opens CategoryActivity_ if
 * the shop's goto_what equals "sub" ignoring case; any other category opens ShopInfoActivity_ for
 * that category. If a ShopInfoActivity is also set, the sub-category screen is started through it
 * for result code 99. With no shop, a category with a nonzero store id opens ShopInfoActivity_ by
 * that id, and any other opens ProductSearchActivity_. The shop, activity and type setters only
 * affect taps made after they are called.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.ubshop.CategoryActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.CategoryHolder> {

    /**
     * Left package-visible so a subclass can assign the context after construction.
     */
    Context context;
    private List<Category> catList;
    private Shop shop;
    private ShopInfoActivity shopInfoActivity;
    /**
     * Sent as the "type" extra; it is 0 until setShopType is called.
     */
    private int shopType;

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setCatList(List<Category> catList) {
        this.catList = catList;
        // Keeps the caller's list reference and redraws every row.
        notifyDataSetChanged();
    }

    public void setShopInfoActivity(ShopInfoActivity shopInfoActivity) {
        this.shopInfoActivity = shopInfoActivity;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public List<Category> getCatList() {
        return catList;
    }

    public CatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CategoryHolder(inflater.inflate(R.layout.item_shop_cat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        holder.bindData(catList.get(position));
        // The listener looks up the item through the position captured at bind time, reading
        // catList when the tap happens.
        holder.itemView.setOnClickListener(view -> {
            if (shop != null) {
                if (shopInfoActivity != null) {
                    // All three tests must pass. For example, goto_what "SUB" with two relations
                    // opens the sub-category screen, while a null or empty relations list falls to
                    // the else branch.
                    if (shop.getGoto_what().equalsIgnoreCase("sub") && catList.get(position).getRelations() != null && catList.get(position).getRelations().size() > 0) {
                        Intent intent = new Intent(context, CategoryActivity_.class);
                        intent.putExtra("isComeBackShop", true);
                        intent.putExtra("shop", shop);
                        intent.putExtra("type", shopType);
                        // Only the category id is passed to the sub-category screen, whereas the
                        // ShopInfoActivity_ branches pass the whole Category.
                        intent.putExtra("category", catList.get(position).getId());
                        // Starting through the activity rather than the context lets
                        // ShopInfoActivity receive the result for request 99.
                        shopInfoActivity.startActivityForResult(intent, 99);
                    } else {
                        Intent intent = new Intent(context, ShopInfoActivity_.class);
                        intent.putExtra("shop", shop);
                        intent.putExtra("type", shopType);
                        intent.putExtra("category", catList.get(position));
                        context.startActivity(intent);
                    }
                } else {
                    if (shop.getGoto_what().equalsIgnoreCase("sub") && catList.get(position).getRelations() != null && catList.get(position).getRelations().size() > 0) {
                        Intent intent = new Intent(context, CategoryActivity_.class);
                        intent.putExtra("isComeBackShop", true);
                        intent.putExtra("shop", shop);
                        intent.putExtra("type", shopType);
                        intent.putExtra("category", catList.get(position).getId());
                        // With no ShopInfoActivity set, the screen is started without a result
                        // callback.
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShopInfoActivity_.class);
                        intent.putExtra("shop", shop);
                        intent.putExtra("type", shopType);
                        intent.putExtra("category", catList.get(position));
                        context.startActivity(intent);
                    }
                }
            } else {
                // A store id of 0 means the category has no store, so the search screen is opened
                // instead.
                if (catList.get(position).getStore_id() != 0) {
                    Intent intent = new Intent(context, ShopInfoActivity_.class);
                    intent.putExtra("category", catList.get(position));
                    intent.putExtra("id", catList.get(position).getStore_id());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProductSearchActivity_.class);
                    intent.putExtra("category", catList.get(position));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setCatList.
        return catList != null ? catList.size() : 0;
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView shopImageView;
        RobotoTextView shopNameTextView;

        CategoryHolder(View itemView) {
            super(itemView);
            shopImageView = itemView.findViewById(R.id.shopImageView);
            shopNameTextView = itemView.findViewById(R.id.shopNameTextView);
        }

        void bindData(final Category category) {
            shopNameTextView.setText(category.getAlias());
            // The URL is the application's image base URL joined to the category's image path. The
            // load uses the application instance rather than the activity, and
            // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(shopImageView);
        }
    }

}
