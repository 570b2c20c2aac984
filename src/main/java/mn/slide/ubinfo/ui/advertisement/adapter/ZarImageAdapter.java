/*
 * Holds the images of an ad being edited and shows each one as an UploadImageView in a
 * RecyclerView. RecyclerViewAdapterBase calls onCreateItemView to build a view and
 * onBindViewHolder to hand it the image at a position. The list may be null after setData, and
 * getItemCount, addData and removeData each handle that case.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.model.ads.ZarImageUpload;
import mn.slide.ubinfo.ui.advertisement.UploadImageView;
import mn.slide.ubinfo.ui.advertisement.UploadImageView_;

public class ZarImageAdapter extends RecyclerViewAdapterBase<ZarImageUpload, UploadImageView> {
    private List<ZarImageUpload> zarImages = new ArrayList<>();
    Context context;

    public ZarImageAdapter(Context context) {
        this.context = context;
    }

    public List<ZarImageUpload> getZarImages() {
        return this.zarImages;
    }

    /**
     * Replaces the entry in place without notifying; pos must be from 0 to size minus one or set
     * throws.
     */
    public void setPropertyImage(int pos, ZarImageUpload zarImage) {
        this.zarImages.set(pos, zarImage);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<UploadImageView> viewWrapper, int position) {
        UploadImageView view = viewWrapper.getView();
        // Passes this adapter along with the image so the view can reach it.
        view.bind(getProduct(position), this);
    }

    @Override
    protected UploadImageView onCreateItemView(ViewGroup parent, int viewType) {
        return UploadImageView_.build(context);
    }


    public void setData(List<ZarImageUpload> zarImages) {
        this.zarImages = zarImages;
        notifyDataSetChanged();
    }

    public void addData(ZarImageUpload img) {
        if (this.zarImages == null) {
            // Example: after setData(null), addData starts a new list, so the count goes from 0 to
            // 1.
            this.zarImages = new ArrayList<>();
        }
        this.zarImages.add(img);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list as getZarImages.
     */
    public List<ZarImageUpload> getData() {
        return this.zarImages;
    }

    public void removeData(ZarImageUpload img) {
        // Removes the first entry equal to img; the adapter is notified even when nothing matched.
        if (this.zarImages != null)
            this.zarImages.remove(img);
        notifyDataSetChanged();
    }

    public ZarImageUpload getProduct(int position) {
        return zarImages.get(position);
    }

    @Override
    public int getItemCount() {
        if (this.zarImages != null)
            return this.zarImages.size();
        else
            return 0;
    }
}
