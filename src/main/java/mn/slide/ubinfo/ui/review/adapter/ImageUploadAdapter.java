/*
 * A RecyclerView adapter that shows a list of ReviewImage items, each in an UploadImageView built
 * from the context field. The list starts empty. addData, addAllData, setPropertyImage and
 * removePropertyImage change it, and setData replaces it outright. Every change triggers a full
 * notifyDataSetChanged. Each bound view receives its item together with this adapter, which gives
 * the view access to these methods.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.view.review.UploadImageView;
import mn.slide.ubinfo.view.review.UploadImageView_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ImageUploadAdapter extends RecyclerViewAdapterBase<ReviewImage, UploadImageView> {

    private List<ReviewImage> reviewImages;

    @RootContext
    Context context;

    public ImageUploadAdapter(Context context) {
        reviewImages = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends after the existing items and re-creates the list if setData left it null. A null
     * argument throws.
     */
    public void addAllData(List<ReviewImage> reviewImages) {
        if (this.reviewImages == null) {
            this.reviewImages = new ArrayList<>();
        }
        this.reviewImages.addAll(reviewImages);
        notifyDataSetChanged();
    }

    public void addData(ReviewImage reviewImage) {
        if (this.reviewImages == null) {
            this.reviewImages = new ArrayList<>();
        }
        this.reviewImages.add(reviewImage);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviewImages != null ? reviewImages.size() : 0;
    }

    /**
     * Position must lie within the current list, and the list must not be null.
     */
    public ReviewImage getPropertyImage(int position) {
        return reviewImages.get(position);
    }

    public void setPropertyImage(int position, ReviewImage reviewImage) {
        reviewImages.set(position, reviewImage);
        notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list by reference. Null is accepted, which makes the count zero until an
     * add creates a new list.
     */
    public void setData(List<ReviewImage> reviewImages) {

        this.reviewImages = reviewImages;
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to the argument according to ReviewImage.equals. Nothing
     * changes if no entry matches, but the redraw still runs.
     */
    public void removePropertyImage(ReviewImage reviewImage) {
        if (reviewImages != null) {
            reviewImages.remove(reviewImage);
        }
        notifyDataSetChanged();
    }

    public List<ReviewImage> getReviewImages() {
        return reviewImages;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<UploadImageView> holder, int position) {
        UploadImageView view = holder.getView();
        view.bind(getPropertyImage(position), ImageUploadAdapter.this);
    }

    @Override
    protected UploadImageView onCreateItemView(ViewGroup parent, int viewType) {
        return UploadImageView_.build(context);
    }
}
