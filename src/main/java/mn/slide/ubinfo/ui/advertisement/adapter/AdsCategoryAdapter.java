/*
 * Shows ad categories in a RecyclerView, one row per category with a one-letter badge and the full
 * name. setData replaces the backing list and redraws every row, and the adapter reports zero
 * items until it is first called. A tap on a row writes that row's category into the shared
 * SearchParameters singleton, then opens SearchAdsActivity_ with an intent that carries the
 * category id and the isSub flag.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.advertisement.SearchAdsActivity_;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;

public class AdsCategoryAdapter extends RecyclerView.Adapter<AdsCategoryAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the exact list reference given to setData; null until then, which getItemCount treats
     * as empty.
     */
    private List<AdsCategory> reviewCategoryList;

    public AdsCategoryAdapter(Context context) {
        this.context = context;
    }


    public List<AdsCategory> reviewCategoryList() {
        return reviewCategoryList;
    }

    public void setData(final List<AdsCategory> product) {
        reviewCategoryList = product;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each list element wraps the category actually displayed; the wrapper itself is what goes
        // into SearchParameters, while the inner object supplies the name and id.
        AdsCategory zarCategory = reviewCategoryList.get(position).getZarCategory();

        // Badge is the name's first character upper-cased, e.g. "cars" gives "C"; a non-empty name
        // is required because substring(0, 1) throws on an empty string.
        holder.categoryImageView.setText(zarCategory.getName().substring(0, 1).toUpperCase());
        holder.categoryTextView.setText(zarCategory.getName());

        holder.categoryView.setOnClickListener(view -> {
            SearchParameters.getInstance().setCategory(reviewCategoryList.get(position));
            Intent intent = new Intent(context, SearchAdsActivity_.class);
            // Only the id is copied into a fresh AdsCategory for the extra, so the search screen
            // receives an id-only category rather than the displayed object.
            AdsCategory searchCategory = new AdsCategory();
            searchCategory.setId(zarCategory.getId());
            intent.putExtra("category", searchCategory);
            intent.putExtra("isSub", true);
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        // Null check lets the RecyclerView lay out before any data has been set.
        return reviewCategoryList != null ? reviewCategoryList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout categoryView;
        public TextView categoryImageView, categoryTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryImageView = (TextView) itemView.findViewById(R.id.categoryImageView);
            categoryTextView = (TextView) itemView.findViewById(R.id.categoryTextView);
            categoryView = (LinearLayout) itemView.findViewById(R.id.categoryView);
        }
    }

}
