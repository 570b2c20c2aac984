/*
 * A RecyclerView adapter renders child categories with the same card layout as the top-level
 * category list, showing an image or letter badge and the alias. selectCategory sets the selected
 * flag on each entry whose id matches and redraws all rows. Binding, however, always gives every
 * row a white background whatever the flag says. Item ids are positions.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Category;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ViewHolder> {

    private List<Category> categoryList;

    Context context;

    public ChildCategoryAdapter(Context context) {
        this.context = context;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<Category> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * setData must have been called first. Every entry sharing the given id is marked, and all
     * others are cleared.
     */
    public void selectCategory(Category category) {
        for (Category temp : categoryList) {
            temp.setSelected(temp.getId() == category.getId());
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ubshop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Category category = categoryList.get(position);

        // A null or empty image path falls to the letter badge.
        if (!TextUtils.isEmpty(category.getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.categoryImageView);
        } else {
            // The badge uses the first character of the alias, so the alias must be non-empty. For
            // example, "Shoes" gives a round "S".
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(category.getAlias().substring(0, 1), holder.itemView.getContext().getResources().getColor(R.color.accent_color));
            holder.categoryImageView.setImageDrawable(drawable);
        }

        // Reset on each bind so a recycled holder does not keep a background set elsewhere.
        holder.categoryView.setBackgroundResource(R.color.white);

        holder.categoryTextView.setText(category.getAlias());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, so it changes whenever the list order changes.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView categoryImageView;
        public TextView categoryTextView;
        public LinearLayout categoryView;

        public ViewHolder(View itemView) {
            super(itemView);

            categoryImageView = itemView.findViewById(R.id.categoryImageView);
            categoryTextView = itemView.findViewById(R.id.categoryTextView);
            categoryView = itemView.findViewById(R.id.categoryView);
        }
    }
}
