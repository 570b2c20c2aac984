/*
 * Shows a post's image as a list row that fills the given width and keeps the image's aspect
 * ratio. Two items are equal when their posts share an id, and hashCode follows the same id. As a
 * ListItem it reports how much of its row is on screen, measured in the shared mCurrentViewRect.
 * setActive and deactivate do nothing for a still image.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.volokh.danylo.visibility_utils.items.ListItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Post;

public class BannerItem extends AbstractFlexibleItem<BannerItem.BannerVH> implements ListItem {
    private final Post post;
    /**
     * Target row width in pixels. bindViewHolder derives the image height from it.
     */
    private final int width;

    public BannerItem(Post post, int width) {
        this.post = post;
        this.width = width;
    }

    public Post getPost() {
        return this.post;
    }


    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BannerItem) {
            BannerItem inItem = (BannerItem) inObject;
            return this.post.get_id().equals(inItem.getPost().get_id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.post.get_id().hashCode();
    }

    @Override
    public BannerVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final BannerVH item = new BannerVH(view, adapter);
        // Tags the row with its holder, so code that holds only the View can reach the holder.
        view.setTag(item);
        return item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_nine_banner;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, BannerVH holder, int position, List<Object> payloads) {
        // Long posts use the thumbnail's size and URL, and others use the full image's. Height is
        // sourceHeight * width / sourceWidth, truncated to int. A 800x600 source at width 1080
        // gives 1080 * 600 / 800 = 810.
        if (post.getSource().isIs_long()) {
            float height = (post.getSource().getThumbHeight() * ((float) width)) / post.getSource().getThumbWidth();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) height);
            holder.postImageView.setLayoutParams(layoutParams);
            new GlideImageLoader(holder.postImageView, holder.progressBar).load(post.getSource().getThumb());
        } else {
            float height = (post.getSource().getHeight() * ((float) width)) / post.getSource().getWidth();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) height);
            holder.postImageView.setLayoutParams(layoutParams);
            new GlideImageLoader(holder.postImageView, holder.progressBar).load(post.getSource().getUrl());
        }
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {

    }

    @Override
    public void deactivate(View currentView, int position) {

    }

    @Override
    public int getVisibilityPercents(View currentView) {

        int percents = 100;

        // A null view counts as fully visible. getLocalVisibleRect fills the rect with the visible
        // part of the view, in the view's own coordinates.
        if (currentView != null) {

            currentView.getLocalVisibleRect(mCurrentViewRect);
            final int height = currentView.getHeight();

            // Clipped at the top: a 400 px row with top 100 gives (400 - 100) * 100 / 400 = 75.
            // Clipped at the bottom: bottom 300 gives 300 * 100 / 400 = 75. Any other case stays
            // at 100.
            if (viewIsPartiallyHiddenTop()) {
                // view is partially hidden behind the top edge
                percents = (height - mCurrentViewRect.top) * 100 / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                percents = mCurrentViewRect.bottom * 100 / height;
            }

        }

        return percents;

    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect
                .bottom < height;
    }


    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }


    /**
     * Reused by every getVisibilityPercents call on this item instead of allocating a new Rect
     * each time.
     */
    private final Rect mCurrentViewRect = new Rect();

    static class BannerVH extends FlexibleViewHolder {
        ProgressBar progressBar;
        ImageView postImageView;

        BannerVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            postImageView = (ImageView) view.findViewById(R.id.postImageView);
        }
    }
}
