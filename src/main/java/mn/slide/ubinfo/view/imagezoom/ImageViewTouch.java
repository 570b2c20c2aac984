/*
 * Adds touch gestures to ImageViewTouchBase: pinch zoom through a ScaleGestureDetector, stepwise
 * double-tap zoom, drag scrolling and fling scrolling, plus a hit test of a point against road
 * polygons loaded from a MapRoot. onTouchEvent feeds every event to the scale detector first, and
 * to the gesture detector only while no pinch is in progress; the inner listeners then call the
 * base class's zoomTo and scrollBy. mCurrentScaleFactor carries the scale between pinch steps and
 * double taps, and mDoubleTapDirection decides whether the next double tap zooms in or returns to
 * 1. The first handled touch also records the bitmap's top edge in topy.
 */
package mn.slide.ubinfo.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.Button;

import java.util.List;

import mn.slide.ubinfo.ui.traffic.model.ImageHelper;
import mn.slide.ubinfo.ui.traffic.model.MapRoot;
import mn.slide.ubinfo.ui.traffic.model.Point;

/**
 * This class extends {@link ImageViewTouchBase} It handle a scale Gesture
 * Detection
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * Lowest scale a pinch or double tap may target; a scale below 1 is pulled back to 1 when the
     * finger lifts.
     */
    static final float MIN_ZOOM    = 0.9f;
    /**
     * Set on the first touch or gesture, so topy keeps the bitmap rectangle's top edge as it was
     * before any gesture moved it.
     */
    private boolean isfirst = false;
    public float topy = 0f;
    protected ScaleGestureDetector mScaleDetector;
    protected GestureDetector mGestureDetector;
    protected int mTouchSlop;
    /**
     * Step added per double tap, recomputed as a third of the max zoom whenever a bitmap is set.
     */
    protected float mScaleFactor;
    /**
     * 1 means the next double tap zooms in by a step; -1 means it returns to scale 1.
     */
    protected int mDoubleTapDirection;
    protected GestureListener mGestureListener;
    protected ScaleListener mScaleListener;


    /**
     * Scale that each pinch step multiplies; onZoom and onDoubleTap keep it in step with zooms
     * made outside a pinch.
     */
    protected float         mCurrentScaleFactor;

    public ImageViewTouch( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }


    @Override
    protected void init( ) {
        super.init();
        mTouchSlop = ViewConfiguration.getTouchSlop();
        mGestureListener = new GestureListener();
        mScaleListener = new ScaleListener();

        mScaleDetector = new ScaleGestureDetector( getContext(), mScaleListener );
        mGestureDetector = new GestureDetector( getContext(), mGestureListener, null, true );
        mCurrentScaleFactor = 1f;
        mDoubleTapDirection = 1;
    }


    @Override
    public void setImageRotateBitmapReset( RotateBitmap bitmap, boolean reset ) {
        super.setImageRotateBitmapReset( bitmap, reset );

        /*
         * Calculate the scale factor to apply when double tapping the image
         */
        mScaleFactor = getMaxZoom() / 3;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isfirst){
            topy = getBitmapRect().top;
            isfirst = true;
        }
        // The gesture detector is skipped during a pinch so a two-finger move is not also taken as
        // a scroll, fling or double tap.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }

        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            // Scale can drop to MIN_ZOOM during a pinch; lifting the finger then animates it back
            // to 1.
            case MotionEvent.ACTION_UP:
                if (getScale() < 1f) {
                    zoomTo(1f,50);
                }
                break;
        }

        // Returning true claims the whole gesture, so this view keeps getting the later events
        // after ACTION_DOWN.
        return true;
    }

 /**
  * Returns the index of the road polygon that contains the given point, or -1 if none does.
  */
 public int pointPolygon(double x, double y) {

     // Even-odd ray casting per road: each edge that straddles the horizontal line at y is
     // intersected with it, and every crossing left of x flips inside; an odd count means the
     // point is inside. Example: a square from 0 to 4000 map units on a 400-pixel-wide view
     // becomes 0 to 400, and point (200, 200) crosses only the left edge, so it is inside.
     MapRoot myData = ImageHelper.getMapRoot(getContext());
     int roadCount = myData.roads.size();
     Boolean inside = false;
     for(int i=0; i< roadCount; i++){
         List<Point> polygon = myData.roads.get(i).point;
         // j starts at the last vertex so the first edge tested closes the polygon from last point
         // to first.
         int j = polygon.size() - 1;
         for (int k = 0; k < polygon.size(); k++) {
             Point pi = polygon.get(k);
             Point pj = polygon.get(j);
             // One endpoint is below y and the other at or above it, so the two y values differ
             // and the division below never divides by zero.
             if (( scaleCoordinate(pi.getY()) < y && scaleCoordinate(pj.getY()) >= y) || ( scaleCoordinate(pj.getY()) < y && scaleCoordinate(pi.getY()) >= y)){
                 if ((scaleCoordinate(pi.getX()) + (y - scaleCoordinate(pi.getY())) / (scaleCoordinate(pj.getY()) - scaleCoordinate(pi.getY())) * (scaleCoordinate(pj.getX()) - scaleCoordinate(pi.getX()))) < x) {
                     inside = !inside;
                 }
             }
             j = k;
         }


         if(inside) {
             return i;
         }
     }
     return -1;
 }


    // Scales a coordinate from the 4000-unit map space to the measured view width
    private float scaleCoordinate(float point){
       // Example: x = 2000 on a view measured 1080 wide gives 540.
       return ((point * getMeasuredWidth())/4000) ;
    }


    @Override
    protected void onZoom(float scale) {
        super.onZoom(scale);
        // During a pinch onScale sets mCurrentScaleFactor itself, so only zooms from outside a
        // pinch are recorded here.
        if ( !mScaleDetector.isInProgress() ) {
            mCurrentScaleFactor = scale;
        }
    }


    /**
     * Turns double taps, drags and flings into zoom and scroll calls on the enclosing view.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap( MotionEvent e ) {
            if(!isfirst){
                topy = getBitmapRect().top;
                isfirst = true;
            }
            float scale = getScale();
            // The next step comes from the double-tap cycle, then is clamped to the range MIN_ZOOM
            // to max zoom.
            float targetScale = ImageViewTouch.this.onDoubleTapPost( scale, getMaxZoom() );
            targetScale = Math.min( getMaxZoom(), Math.max( targetScale, MIN_ZOOM ) );
            mCurrentScaleFactor = targetScale;
            zoomTo( targetScale, e.getX(), e.getY(), 200 );
            invalidate();

            return super.onDoubleTap( e );
        }


        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
            if(!isfirst){
                topy = getBitmapRect().top;
                isfirst = true;
            }
            // Drags scroll only with one finger, outside a pinch, and when the scale is not
            // exactly 1; at scale 1 the image stays put.
            if (e1 == null || e2 == null) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
            if ( mScaleDetector.isInProgress() ) return false;
            if ( getScale() == 1f ) return false;

            // GestureDetector reports distance as previous minus current position, so it is
            // negated to move the image with the finger.
            scrollBy( -distanceX, -distanceY );
            invalidate();
            return super.onScroll( e1, e2, distanceX, distanceY );
        }


        @Override
        public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {
            if(!isfirst){
                topy = getBitmapRect().top;
                isfirst = true;
            }
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
            if ( mScaleDetector.isInProgress() ) return false;

            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // A fling faster than 800 on either axis scrolls by half the total swipe distance, so
            // a 400-pixel swipe moves the image 200 pixels.
            if ( Math.abs( velocityX ) > 800 || Math.abs( velocityY ) > 800 ) {
                scrollBy( diffX / 2, diffY / 2, 300 );
                invalidate();
            }
            return super.onFling( e1, e2, velocityX, velocityY );
        }
    }


    /**
     * While the direction is 1, a tap adds one step only if two more steps still fit under
     * maxZoom; otherwise it jumps to maxZoom and flips the direction so the next tap returns to 1.
     * Example with maxZoom 3 and step 1: from 1, 1 + 2 <= 3 gives 2; from 2, 2 + 2 > 3 gives 3 and
     * direction -1; the next tap gives 1.
     */
    protected float onDoubleTapPost(float scale, float maxZoom) {
        if(!isfirst){
            topy = getBitmapRect().top;
            isfirst = true;
        }
        if (mDoubleTapDirection == 1) {
            if ((scale + (mScaleFactor * 2)) <= maxZoom) {
                return scale + mScaleFactor;
            } else {
                mDoubleTapDirection = -1;
                return maxZoom;
            }
        } else {
            mDoubleTapDirection = 1;
            return 1f;
        }
    }

    public void setBitmap(Bitmap b, Button k){



    }

    /**
     * Pinch zoom that scales relative to mCurrentScaleFactor around the pinch focus point.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale( ScaleGestureDetector detector ) {
            if(!isfirst){
                topy = getBitmapRect().top;
                isfirst = true;
            }
            detector.getCurrentSpan();
            detector.getPreviousSpan();
            // The detector's factor is relative to the previous scale event, so multiplying
            // accumulates the pinch: 2 times 1.1 gives 2.2.
            float targetScale = mCurrentScaleFactor * detector.getScaleFactor();

            targetScale = Math.min( getMaxZoom(), Math.max(targetScale, MIN_ZOOM ) );

            zoomTo( targetScale, detector.getFocusX(), detector.getFocusY() );
            mCurrentScaleFactor = Math.min( getMaxZoom(), Math.max( targetScale, MIN_ZOOM ) );
            // Any pinch restarts the double-tap cycle, so the next double tap zooms in.
            mDoubleTapDirection = 1;
            invalidate();
            return true;
        }
    }

}
