/*
 * Wraps a podcast-model Publisher as a FlexibleAdapter list item that shows the publisher's name
 * and a rounded-corner image. Item identity comes from the publisher's _id: equals and hashCode
 * both use it, so they stay consistent, and the adapter treats two items with the same _id as the
 * same row. The view holder looks up its two views once per inflated layout, and bindViewHolder
 * fills them each time the row is shown.
 */
package mn.slide.ubinfo.home.item;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.view.AutoResizeTextView;

public class AppItem extends AbstractFlexibleItem<AppItem.CategoryVH> {

    private Publisher publisher;

    public AppItem(Publisher publisher) {
        this.publisher = publisher;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AppItem) {
            AppItem item = (AppItem) inObject;
            // A null publisher or a null _id on either side throws NullPointerException here
            // rather than returning false.
            return this.publisher.get_id().equals(item.getPublisher().get_id());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.publisher.get_id().hashCode();
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AppItem.CategoryVH holder, int position, List<Object> payloads) {
        holder.categoryTextView.setText(this.publisher.getName());

        // The application instance is passed to Glide, not the row's context, so the load follows
        // the application lifecycle instead of an activity's.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(this.publisher.getImage().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                .dontAnimate()
                .into(holder.categoryImageView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_category;
    }


    /**
     * Holds the views of item_home_category; the text view is an AutoResizeTextView, so the cast
     * from findViewById must match the layout.
     */
    static class CategoryVH extends FlexibleViewHolder {

        AutoResizeTextView categoryTextView;
        ImageView categoryImageView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            categoryTextView = view.findViewById(R.id.categoryTextView);
            categoryImageView = view.findViewById(R.id.categoryImageView);
        }
    }
}
