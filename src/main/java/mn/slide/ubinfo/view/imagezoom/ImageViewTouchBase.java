/*
 * The drawn matrix is built by getImageViewMatrix as the base matrix followed by the supplementary
 * one. Zoom, pan and centring change only mSuppMatrix and then reapply that product with
 * setImageMatrix. onLayout records the size and runs a setImageRotateBitmapReset deferred from
 * before the first layout. It then refits the base matrix to the new size. Animated zoom and
 * scroll post a runnable on a main-looper handler that reposts itself until its duration ends, and
 * dispose removes anything pending.
 */
package mn.slide.ubinfo.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows a bitmap fitted into the view (the base matrix) and lets subclasses zoom
 * and pan it on top of that (the supplementary matrix), optionally animated. Scale 1 is the
 * fitted size; the bitmap is kept centred on any side that is smaller than the view.
 */
public abstract class ImageViewTouchBase extends AppCompatImageView implements IDisposable {

    /**
     * Rebuilt by getProperBaseMatrix when a bitmap is set and on each layout.
     */
    protected Matrix mBaseMatrix = new Matrix();
    /**
     * getScale reads its x scale, so the identity matrix means the fitted size.
     */
    protected Matrix mSuppMatrix = new Matrix();
    /**
     * Reused result of getImageViewMatrix; the next call overwrites it, so callers must not keep
     * it.
     */
    protected final Matrix mDisplayMatrix = new Matrix();
    protected final float[] mMatrixValues = new float[9];
    protected final RotateBitmap mBitmapDisplayed = new RotateBitmap(null, 0);
    /**
     * Main looper, so animation steps run on the UI thread whichever thread starts them.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected float mMaxZoom;
    protected int mThisWidth = -1;
    protected int mThisHeight = -1;
    /**
     * Set when a bitmap arrives before the view has a width; run once by the next onLayout.
     */
    private Runnable mOnLayoutRunnable;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        // MATRIX makes the view draw with the matrix given to setImageMatrix instead of fitting
        // the drawable itself.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mThisWidth = right - left;
        mThisHeight = bottom - top;
        // Cleared before running, so it runs once. By now getWidth is nonzero and the deferred
        // call takes the normal path.
        Runnable r = mOnLayoutRunnable;
        if (r != null) {
            mOnLayoutRunnable = null;
            r.run();
        }
        // Only the base matrix is refitted, so the user's zoom and pan in mSuppMatrix survive a
        // resize.
        if (mBitmapDisplayed.getBitmap() != null) {
            getProperBaseMatrix(mBitmapDisplayed, mBaseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public void setImageBitmapReset(final Bitmap bitmap, final boolean reset) {
        setImageRotateBitmapReset(new RotateBitmap(bitmap, 0), reset);
    }

    /**
     * Shows the bitmap fitted into the view. With reset the zoom and pan start over; before the
     * first layout the fit waits for onLayout, since it needs the view's size, but a zoom made
     * meanwhile is kept.
     */
    public void setImageRotateBitmapReset(final RotateBitmap bitmap, final boolean reset) {
        if (getWidth() <= 0) {
            if (reset) {
                mSuppMatrix.reset();
            }
            mOnLayoutRunnable = () -> setImageRotateBitmapReset(bitmap, false);
            // Only mBitmapDisplayed is filled here, so maxZoom and getBitmapRect see the bitmap.
            // The drawable itself is set when the deferred call reaches setImageBitmap.
            mBitmapDisplayed.setBitmap(bitmap.getBitmap());
            mBitmapDisplayed.setRotation(bitmap.getRotation());
            mMaxZoom = maxZoom();
            return;
        }
        // A null bitmap clears the base matrix and the drawable.
        if (bitmap.getBitmap() != null) {
            getProperBaseMatrix(bitmap, mBaseMatrix);
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            mBaseMatrix.reset();
            setImageBitmap(null, 0);
        }
        if (reset) {
            mSuppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        // Computed after mBitmapDisplayed holds the new bitmap, since maxZoom reads its size.
        mMaxZoom = maxZoom();
    }

    private void setImageBitmap(Bitmap bitmap, int rotation) {
        super.setImageDrawable(bitmap != null ? new BitmapDrawable(getResources(), bitmap) : null);
        mBitmapDisplayed.setBitmap(bitmap);
        mBitmapDisplayed.setRotation(rotation);
    }

    public float getMaxZoom() {
        return mMaxZoom;
    }

    /**
     * Four times the size at which the bitmap shows pixel for pixel, and never below 1.
     */
    protected float maxZoom() {
        if (mBitmapDisplayed.getBitmap() == null) {
            return 1f;
        }
        // Before layout the bitmap's own size is used for the view's, so both ratios are 1 and the
        // result is 4.
        int viewWidth = getWidth() > 0 ? getWidth() : mBitmapDisplayed.getWidth();
        int viewHeight = getHeight() > 0 ? getHeight() : mBitmapDisplayed.getHeight();
        // Example: a 2000×1000 bitmap in a 1000×800 view gives fw 2 and fh 1.25, so 8. A 500×400
        // bitmap in that view gives 0.5 and 0.5, so 2. The widths are the rotated ones from
        // RotateBitmap.
        float fw = (float) mBitmapDisplayed.getWidth() / viewWidth;
        float fh = (float) mBitmapDisplayed.getHeight() / viewHeight;
        return Math.max(1f, Math.max(fw, fh) * 4);
    }

    public float getScale() {
        return getScale(mSuppMatrix);
    }

    protected float getScale(Matrix matrix) {
        matrix.getValues(mMatrixValues);
        // Only the x scale is read; in this class mSuppMatrix only gets uniform scales and
        // translations, so it equals the y scale.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    protected Matrix getImageViewMatrix() {
        // Base first, then supplementary, so zoom and pan act in view coordinates on the already
        // fitted image.
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    protected void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();
        // A zero size leaves the identity matrix and avoids dividing by zero.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Example: a 400×300 bitmap in a 1080×1920 view gives scale min(2.7, 6.4) = 2.7. It is
        // drawn 1080×810 and offset by (0, 555).
        float scale = Math.min(viewWidth / w, viewHeight / h);
        // Rotation comes first, and RotateBitmap's width and height are already the rotated ones,
        // so the fit uses the rotated size.
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    /**
     * Where the bitmap is drawn now, in view coordinates.
     */
    public RectF getBitmapRect() {
        if (mBitmapDisplayed.getBitmap() == null) {
            return null;
        }
        // Uses the raw bitmap size, because the display matrix already contains the rotation.
        RectF rect = new RectF(0, 0, mBitmapDisplayed.getBitmap().getWidth(), mBitmapDisplayed.getBitmap().getHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Moves the bitmap so that a side smaller than the view is centred and a larger side leaves
     * no gap at its edges.
     */
    protected void center(boolean horizontal, boolean vertical) {
        RectF rect = getBitmapRect();
        if (rect == null || getWidth() <= 0) {
            return;
        }
        float deltaX = 0;
        float deltaY = 0;
        // Example for height with an 800 view: an image 600 tall with top 50 gets deltaY 100 − 50
        // = 50 and is centred. One 1200 tall with top 30 gets −30, closing the gap at the top.
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // The correction goes into mSuppMatrix, so it stays on top of the base fit.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        // Capped at mMaxZoom; this method puts no lower limit on the scale.
        if (scale > mMaxZoom) {
            scale = mMaxZoom;
        }
        float oldScale = getScale();
        // The change is relative. Going from 2 to 3 posts a 1.5 scale about (centerX, centerY),
        // which keeps that point still before center realigns the edges.
        float deltaScale = scale / oldScale;
        mSuppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Subclasses hear the new scale here, before centring; the base hook does nothing.
        onZoom(getScale());
        center(true, true);
    }

    /**
     * Zooms to the scale around the point over durationMs, easing out.
     */
    public void zoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
        // The rate is fixed at the start, so each tick sets oldScale + rate × elapsed. Going from
        // 1 to 3 over 300 ms reaches 2 at 150 ms.
        final float incrementPerMs = (scale - getScale()) / durationMs;
        final float oldScale = getScale();
        final long startTime = System.currentTimeMillis();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Elapsed time is capped at durationMs, so the last tick lands on the exact target
                // and stops reposting.
                float currentMs = Math.min(durationMs, now - startTime);
                float target = oldScale + (incrementPerMs * currentMs);
                zoomTo(target, centerX, centerY);
                if (currentMs < durationMs) {
                    mHandler.post(this);
                }
            }
        });
    }

    protected void zoomTo(float scale, float durationMs) {
        zoomTo(scale, getWidth() / 2F, getHeight() / 2F, durationMs);
    }

    protected void onZoom(float scale) {
    }

    protected void scrollBy(float x, float y) {
        panBy(x, y);
    }

    protected void panBy(float dx, float dy) {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        // A side that fits in the view does not move.
        if (rect.width() <= getWidth()) {
            dx = 0;
        }
        if (rect.height() <= getHeight()) {
            dy = 0;
        }
        // center afterwards pulls back any overshoot, so a pan never opens a gap at the edge of an
        // image larger than the view.
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /**
     * Pans by (distanceX, distanceY) over durationMs, easing out.
     */
    protected void scrollBy(float distanceX, float distanceY, final float durationMs) {
        final float dx = distanceX;
        final float dy = distanceY;
        final long startTime = System.currentTimeMillis();
        mHandler.post(new Runnable() {
            // Offsets applied so far. panBy is relative, so each tick pans only the difference
            // from the previous one.
            float old_x = 0;
            float old_y = 0;

            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float currentMs = Math.min(durationMs, now - startTime);
                float x = Cubic.easeOut(currentMs, 0, dx, durationMs);
                float y = Cubic.easeOut(currentMs, 0, dy, durationMs);
                panBy(x - old_x, y - old_y);
                old_x = x;
                old_y = y;
                if (currentMs < durationMs) {
                    mHandler.post(this);
                }
            }
        });
    }

    @Override
    public void dispose() {
        // Removes every pending tick on this handler, so no animation touches the view after its
        // bitmap is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mBitmapDisplayed.setBitmap(null);
        setImageDrawable(null);
    }
}
