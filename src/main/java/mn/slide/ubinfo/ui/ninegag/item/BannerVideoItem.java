/*
 * Binds a post to a list row that holds a Jzvd video player, sized from the thumbnail and a cap
 * taken from the screen height. Gif and plain video posts are set up for inline playback, while
 * YouTube posts open YouTubeViewActivity on tap instead. As a ListItem it feeds visibility
 * percentages to the list's visibility tracking. setActive starts playback by clicking the start
 * button on the row's tagged holder, and deactivate releases every Jzvd player.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.volokh.danylo.visibility_utils.items.ListItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;

public class BannerVideoItem extends AbstractFlexibleItem<BannerVideoItem.BannerVideoVH> implements ListItem {
    private Post post;
    private final int width;
    /**
     * Height cap: 0.4 of the height passed to the constructor, so 2000 becomes 800.
     */
    private final double height;

    public BannerVideoItem(Post post, int width, double height) {
        this.post = post;
        this.width = width;
        this.height = height * 0.4;
    }

    public Post getPost() {
        return this.post;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof BannerVideoItem) {
            BannerVideoItem inItem = (BannerVideoItem) inObject;
            return this.post.get_id().equals(inItem.getPost().get_id());
        }
        return false;
    }

    /**
     * Hashes the post id, as equals compares post ids.
     */
    @Override
    public int hashCode() {
        return post.get_id().hashCode();
    }

    @Override
    public BannerVideoItem.BannerVideoVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final BannerVideoItem.BannerVideoVH item = new BannerVideoItem.BannerVideoVH(view, adapter);
        view.setTag(item);
        return item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_banner_video;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, BannerVideoItem.BannerVideoVH holder, int position, List<Object> payloads) {
        // If the cap is below the thumbnail's height, the cap takes the place of the height. Cap
        // 400 with a 800x600 thumb at width 1080 gives 400 * 1080 / 800 = 540. Otherwise the
        // thumbnail's ratio is kept: a 800x300 thumb at width 1080 gives 405.
        if (height < post.getSource().getThumbHeight()) {
            float vHeight = (float) height * width / post.getSource().getThumbWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) vHeight);
            holder.video_view.setLayoutParams(layoutParams);
        } else {
            float vHeight = (post.getSource().getThumbHeight() * ((float) width)) / post.getSource().getThumbWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) vHeight);
            holder.video_view.setLayoutParams(layoutParams);
        }
        holder.video_view.positionInList = position;
        // Each branch sets or clears the container's click listener. Holders are reused, so a
        // listener left over from a YouTube post would otherwise open YouTube from another row.
        if (post.isGif()) {
            holder.video_view.isGif = true;
            holder.video_view.setUp(post.getSource().getVideoUrl(), post.getTitle(), Jzvd.SCREEN_WINDOW_LIST, true);
            holder.videoContainer.setOnClickListener(null);
        } else {
            holder.video_view.isGif = false;
            if (!post.isYoutube()) {
                holder.video_view.setUp(post.getSource().getUrl(), post.getTitle(), Jzvd.SCREEN_WINDOW_LIST, false);
                holder.videoContainer.setOnClickListener(null);
            } else {
                // The player is not set up for YouTube posts. Tapping the container opens
                // YouTubeViewActivity with the post's YouTube id under the key youtubeId.
                holder.videoContainer.setOnClickListener(view -> {
                    Intent intent = new Intent(holder.itemView.getContext(), YouTubeViewActivity.class);
                    intent.putExtra("youtubeId", post.getSource().getYoutubeId());
                    holder.itemView.getContext().startActivity(intent);
                });
            }
        }


        // The thumbnail is loaded for every kind of post, and the row's progress bar is passed to
        // the loader along with the image view.
        new GlideImageLoader(holder.video_view.thumbImageView, holder.progressBar).load(post.getSource().getThumb());
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // The tag set in createViewHolder marks a video row. The check uses this item's post, and
        // YouTube posts are skipped because their player was never set up.
        if (newActiveView.getTag() instanceof BannerVideoItem.BannerVideoVH) {
            if (!post.isYoutube()) {
                ((BannerVideoItem.BannerVideoVH) newActiveView.getTag()).video_view.startButton.performClick();
            }
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        // Releases all Jzvd players, not only this row's.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getVisibilityPercents(View currentView) {

        int percents = 100;

        // Same calculation as in BannerItem. A null view counts as 100, and a 400 px row with 100
        // px hidden at either edge gives 75.
        if (currentView != null) {

            currentView.getLocalVisibleRect(mCurrentViewRect);
            // This local height shadows the field, so the percentages use the view's measured
            // height, not the cap.
            final int height = currentView.getHeight();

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


    private final Rect mCurrentViewRect = new Rect();

    public static class BannerVideoVH extends FlexibleViewHolder {
        ProgressBar progressBar;
        JzvdStd video_view;
        RelativeLayout videoContainer;

        BannerVideoVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            video_view = (JzvdStd) view.findViewById(R.id.fb_video_player);
            videoContainer = (RelativeLayout) view.findViewById(R.id.videoContainer);
        }
    }
}
