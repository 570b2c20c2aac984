/*
 * Shows a list of TagReview names as tag views in a RecyclerView. RecyclerViewAdapterBase calls
 * onCreateItemView to inflate each row and onBindViewHolder to fill it. The list can be replaced
 * with setData or extended with addData, and both redraw the whole adapter. Until one of them has
 * run, getItemCount reports zero, so nothing is bound.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.view.tag.TagTextView;

public class ReviewTagAdapter extends RecyclerViewAdapterBase<TagReview, View>{

    private List<TagReview> tagReviews;

    /**
     * Package-private so the subclass in this package can set it; onCreateItemView reads it to get
     * a LayoutInflater.
     */
    Context context;

    public ReviewTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<View> holder, int position) {
        View v = holder.getView();
        // The tag view is looked up on every bind because rows are not cached in a holder here.
        TagTextView tvText = (TagTextView) v.findViewById(R.id.name);
        tvText.setText(tagReviews.get(position).getName());
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.tag_layout, parent, false);
    }

    public void setData(List<TagReview> tagReviews) {
        // Keeps the caller's list itself, not a copy, so a later addData appends into that same
        // list.
        this.tagReviews = tagReviews;
        notifyDataSetChanged();
    }

    public List<TagReview> getTagReviews() {
        return tagReviews;
    }

    public void addData(List<TagReview> newTagReviews) {
        // A first addData with no prior setData starts from a new empty list instead of failing.
        if(this.tagReviews == null) {
            this.tagReviews = new ArrayList<>();
        }
        this.tagReviews.addAll(newTagReviews);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(tagReviews != null) {
            return tagReviews.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever items before it shift.
        return position;
    }

}
