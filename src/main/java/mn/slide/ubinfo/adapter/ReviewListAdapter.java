/*
 * Shows review categories as search-result rows, each with an image loaded by Glide and a name, in
 * the item_search_review layout. addReviewCategory appends items and creates the list on first
 * use. setCategories replaces the list and keeps the caller's list by reference. Both redraw every
 * row.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.review.ReviewCategory;

public class ReviewListAdapter extends BaseAdapter {
    Context context;
    private List<ReviewCategory> categories;

    public ReviewListAdapter(Context context) {
        this.context = context;
    }

    public List<ReviewCategory> getCategories() {
        return categories;
    }

    /**
     * Appends rather than replaces, so adding the same items twice shows them twice; setCategories
     * starts over.
     */
    public void addReviewCategory(List<ReviewCategory> newsItems) {
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }
        this.categories.addAll(newsItems);
        notifyDataSetChanged();
    }

    public void setCategories(List<ReviewCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    @Override
    public ReviewCategory getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The category's own id is the row id, so an id follows its item rather than its position.
        return categories.get(i).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is passed in for reuse; the ViewHolder kept in its
        // tag holds the looked-up views.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_review, parent, false);
            holder = new ViewHolder();
            holder.categoryImageView = view.findViewById(R.id.categoryImageView);
            holder.categoryTextView = view.findViewById(R.id.categoryTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ReviewCategory reviewCategory = getItem(position);
        // Glide is bound to the application instance, so the load follows the app's lifecycle and
        // not this adapter's context.
        GlideApp.with(UbInfoApplication.getInstance()).load(reviewCategory.getImage()).into(holder.categoryImageView);
        holder.categoryTextView.setText(reviewCategory.getName());
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types are declared, but getItemViewType is not overridden, so every row reports
        // type 0.
        return 2;
    }

    private static class ViewHolder {
        public ImageView categoryImageView;
        public TextView categoryTextView;
    }
}
