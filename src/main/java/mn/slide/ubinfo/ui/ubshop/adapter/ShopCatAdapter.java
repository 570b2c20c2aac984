/*
 * Shows a shop's categories as an image and an alias, and routes a tap to one of four outcomes. A
 * sub-category screen, CategoryActivity_, opens when the shop's goto_what is "sub" and the tapped
 * category has relations. It is started for a result if a ShopInfoActivity was set, and started
 * plainly otherwise. Other taps either hand the category to that activity's initCategory or open a
 * fresh ShopInfoActivity_. The shop and activity come from setters, and shopType comes from the
 * constructor.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devspark.robototextview.widget.RobotoTextView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.ubshop.CategoryActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class ShopCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Passed unchanged as the "type" extra of every screen that a category tap opens.
     */
    final int shopType;

    private List<Category> catList;
    private Shop shop;

    public ShopCatAdapter(Context context, int shopType) {
        this.context = context;
        this.shopType = shopType;
    }

    public void setCatList(List<Category> catList) {
        this.catList = catList;
        notifyDataSetChanged();
    }

    /**
     * When set, taps on flat categories are handled inside this activity instead of launching a
     * new screen.
     */
    private ShopInfoActivity shopInfoActivity;

    public void setShopInfoActivity(ShopInfoActivity shopInfoActivity) {
        this.shopInfoActivity = shopInfoActivity;
    }

    /**
     * Must be called before any tap, because the click handler reads goto_what from this shop and
     * sends it as the "shop" extra.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public List<Category> getCatList() {
        return catList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new CategoryHolder(inflater.inflate(R.layout.item_shop_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            ((CategoryHolder) holder).bindData(catList.get(position));
            holder.itemView.setOnClickListener(view -> {
                if (shopInfoActivity != null) {
                    // Sub-category path: goto_what must equal "sub" ignoring case, and the
                    // category needs at least one relation. A null or empty relation list falls
                    // through to the else branch.
                    if(shop.getGoto_what().equalsIgnoreCase("sub") && catList.get(position).getRelations() != null && catList.get(position).getRelations().size() > 0){
                        Intent intent = new Intent(context, CategoryActivity_.class);
                        intent.putExtra("isComeBackShop", true);
                        intent.putExtra("shop", shop);
                        intent.putExtra("type", shopType);
                        intent.putExtra("category", catList.get(position).getId());
                        // Request code 99 routes the result back to shopInfoActivity.
                        shopInfoActivity.startActivityForResult(intent, 99);
                    } else {
                        // Stays on the current screen and passes the tapped category to
                        // initCategory.
                        shopInfoActivity.initCategory(catList.get(position));
                    }
                } else {

                    // Same test as above, but with no activity to return a result to, so the
                    // screen is started plainly through the context.
                    if(shop.getGoto_what().equalsIgnoreCase("sub") && catList.get(position).getRelations() != null && catList.get(position).getRelations().size() > 0){
                        Intent intent = new Intent(context, CategoryActivity_.class);
                        intent.putExtra("shop", shop);
                        intent.putExtra("isComeBackShop", true);
                        intent.putExtra("type", shopType);
                        intent.putExtra("category", catList.get(position).getId());
                        context.startActivity(intent);
                    } else {
                        // This path passes the whole Category object as "category", whereas the
                        // sub-category path passes only its id.
                        Intent intent = new Intent(context, ShopInfoActivity_.class);

                        intent.putExtra("shop", shop);
                        intent.putExtra("category", catList.get(position));
                        intent.putExtra("type", shopType);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return catList != null ? catList.size() : 0;
    }

    /* VIEW HOLDER */

    private static class CategoryHolder extends RecyclerView.ViewHolder {

        ImageView shopImageView;
        RobotoTextView shopNameTextView;

        CategoryHolder(View itemView) {
            super(itemView);
            shopImageView = itemView.findViewById(R.id.shopImageView);
            shopNameTextView = itemView.findViewById(R.id.shopNameTextView);
        }

        void bindData(Category category) {
            // The image URL is the application's image base URL followed by the category's image
            // path.
            shopNameTextView.setText(category.getAlias());

            GlideApp
                .with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(shopImageView);
        }
    }
}
