/*
 * A RecyclerView adapter renders categories as cards showing an image or letter badge and the
 * alias, and highlights the entry marked selected. selectCategory sets the selected flag on every
 * entry whose id equals the given category's id and redraws all rows. onBindViewHolder then reads
 * that flag to flatten and grey the selected card. Item ids are simply positions.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private List<Category> categoryList;

    Context context;

    public CategoryAdapter(Context context) {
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
     * setData must have been called first, since the loop walks categoryList. For ids 3, 5 and 7,
     * selecting 5 leaves only the middle entry selected, and every entry sharing id 5 would be
     * marked.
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

        // A null or empty image path falls to the letter badge instead of a network load.
        if (!TextUtils.isEmpty(category.getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.categoryImageView);
        } else {
            // The badge uses the first character of the alias, so the alias must be non-empty. For
            // example, "Phones" gives a round "P" in the accent colour.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(category.getAlias().substring(0, 1), holder.itemView.getContext().getResources().getColor(R.color.accent_color));
            holder.categoryImageView.setImageDrawable(drawable);
        }

        // Both branches set the elevation and the background because recycled holders keep the
        // previous row's look. The selected card gets elevation 0 on grey, and the others get
        // elevation 8 on white.
        if (category.isSelected()) {
            holder.categoryView.setBackgroundResource(R.color.md_grey_200);
            holder.mainView.setCardElevation(0f);
        } else {
            holder.mainView.setCardElevation(8f);
            holder.categoryView.setBackgroundResource(R.color.white);
        }

        holder.categoryTextView.setText(category.getAlias());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, so an item's id changes whenever the list order changes.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView categoryImageView;
        public TextView categoryTextView;
        public LinearLayout categoryView;
        CardView mainView;

        public ViewHolder(View itemView) {
            super(itemView);

            categoryImageView = itemView.findViewById(R.id.categoryImageView);
            categoryTextView = itemView.findViewById(R.id.categoryTextView);
            categoryView = itemView.findViewById(R.id.categoryView);
            mainView = itemView.findViewById(R.id.mainView);
        }
    }
}
