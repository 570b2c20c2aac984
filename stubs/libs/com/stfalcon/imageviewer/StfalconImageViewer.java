// Stand-in for StfalconImageViewer's com.stfalcon.imageviewer.StfalconImageViewer, in the form of
// the fork the app uses (its loader also gets the page's ProgressBar); not served by any reachable
// registry. show() opens a full-screen dialog paging the images with a ViewPager; each page is an
// ImageView with a ProgressBar over it, handed to the loader with its image. The dialog grows out
// of the view given to withTransitionFrom, and the back key closes it.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * The viewer this returns has no methods, unlike the library's, which has dismiss, close,
 * setCurrentPosition and updateImages, so the dialog can't be closed or paged from code.
 */
public class StfalconImageViewer<T> {

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, ProgressBar progressBar, T image);
    }

    private final Builder<T> builder;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private ImageView transitionView;
        private int startPosition;

        public Builder(Context context, T[] images, ImageLoader<T> imageLoader) {
            this(context, Arrays.asList(images), imageLoader);
        }

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            this.transitionView = imageView;
            return this;
        }

        public Builder<T> withStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.open();
            return viewer;
        }
    }

    private void open() {
        Context context = builder.context;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView imageView = new ImageView(container.getContext());
                // Each page is a plain ImageView with no pinch zoom, while the library's pages can
                // be zoomed, as its allowZooming setting controls.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ProgressBar progressBar = new ProgressBar(container.getContext());
                page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                container.addView(page);
                builder.imageLoader.loadImage(imageView, progressBar, builder.images.get(position));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(builder.startPosition, builder.images.size() - 1)), false);

        // Only the back key closes this dialog, and it does not swipe away or shrink back into the
        // transition view as the library's dialog does.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();

        View from = builder.transitionView;
        if (from != null && from.getWidth() > 0 && from.getHeight() > 0) {
            int[] location = new int[2];
            from.getLocationOnScreen(location);
            pager.post(() -> {
                if (pager.getWidth() == 0 || pager.getHeight() == 0) {
                    return;
                }
                pager.setPivotX(0f);
                pager.setPivotY(0f);
                pager.setScaleX((float) from.getWidth() / pager.getWidth());
                pager.setScaleY((float) from.getHeight() / pager.getHeight());
                pager.setTranslationX(location[0]);
                pager.setTranslationY(location[1]);
                pager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250).start();
            });
        }
    }
}
