/*
 * Ties a progress bar to one Glide load: load shows the bar, starts a GlideApp request for the URL
 * into the ImageView, and a RequestListener hides the bar whether the load fails or succeeds. The
 * ProgressBar may be null, and then only the image is loaded.
 */
package mn.slide.ubinfo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an image URL into an ImageView, showing the ProgressBar until the load ends.
 */
public class GlideImageLoader {

    private final ImageView mImageView;
    private final ProgressBar mProgressBar;

    public GlideImageLoader(ImageView imageView, ProgressBar progressBar) {
        mImageView = imageView;
        mProgressBar = progressBar;
    }

    public void load(final String url) {
        // Must come before into(): on a memory-cache hit Glide can call onResourceReady during
        // into() itself, and showing the bar after that would leave it visible.
        onConnecting();
        GlideApp.with(mImageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        onFinished();
                        // Returning false lets Glide go on to set its error or placeholder
                        // drawable on the target; this listener only handles the bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        onFinished();
                        // False here too, so Glide still puts the drawable into the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(mImageView);
    }

    private void onConnecting() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void onFinished() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
