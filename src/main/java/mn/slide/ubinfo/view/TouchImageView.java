/*
 * Shows an image through a matrix built from two parts: baseMatrix fits the drawable into the
 * padded area, and zoomMatrix holds the user's pinch, double-tap zoom and drag. The gesture
 * detectors fed by onTouchEvent change zoomMatrix through zoom or a translate. applyMatrix
 * combines the two parts, pushes the picture back inside the view and installs the result.
 * resetZoom rebuilds the fit whenever the drawable or the view size changes.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture in the view and lets the user zoom it with two fingers or a
 * double tap (between 1x and MAX_SCALE) and drag it while zoomed. The picture never leaves the
 * view: a side smaller than the view stays centred.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Fits the drawable's intrinsic size into the content area; it stays identity until both a
     * drawable and a non-zero size are known.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan in view coordinates, applied after baseMatrix; applyMatrix
     * also writes its edge corrections here.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Product of all zoom steps in zoomMatrix, which zoom keeps between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setImageMatrix takes effect only under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While zoomed, a double tap returns to 1x with factor 1/scale. At 1x it zooms
                // around the tap to half of MAX_SCALE, which is 2x.
                if (scale > 1f) {
                    zoom(1f / scale, e.getX(), e.getY());
                } else {
                    zoom(MAX_SCALE / 2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the drag is not consumed, and the picture stays still.
                if (scale <= 1f) {
                    return false;
                }
                // distanceX is the last position minus the new one, so it is negated to move the
                // picture with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        // setImageDrawable runs from the super constructor, before the fields are set.
        if (zoomMatrix == null) {
            return;
        }
        scale = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // If any size is zero or unknown, baseMatrix stays identity and the drawable is drawn at
        // its own size.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // CENTER keeps the aspect ratio. A 1000x500 drawable in a 500x500 area is scaled by
            // 0.5 to 500x250 and moved down 125.
            baseMatrix.setRectToRect(rect, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamps the total scale and reworks the step to reach it. At scale 3 a factor of 2 aims
        // at 6, is cut to 4, and the step becomes 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so focus points given in view coordinates
        // scale the picture as it is seen.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = boundDelta(rect.left, rect.right, getWidth() - getPaddingLeft() - getPaddingRight());
            float dy = boundDelta(rect.top, rect.bottom, getHeight() - getPaddingTop() - getPaddingBottom());
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // bounded position instead of springing back.
            if (dx != 0 || dy != 0) {
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift that centres a side shorter than the view, or closes a gap at an edge of a longer one.
     */
    private static float boundDelta(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // Centres a short side. A 250-wide side in a 500 view that starts at 100 gets
            // (500-250)/2-100 = 25, which moves its start to 125.
            return (viewSize - size) / 2f - start;
        }
        // A side longer than the view is moved left to close a gap at its start, or right to close
        // a gap at its end.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            // While zoomed, the parent is asked not to take the gesture over, so a drag pans the
            // picture instead of scrolling the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event is consumed so the detectors see whole gestures, including the second touch
        // of a double tap.
        return true;
    }
}
