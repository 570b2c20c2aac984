/*
 * The layout moves an activity's content view inside itself and uses ViewDragHelper to drag that
 * view out from an enabled edge. tryCaptureView chooses the tracked edge, and the clamp methods
 * let the content move only away from it. onViewPositionChanged turns the offset into
 * scrollPercent, tells listeners when it first passes the threshold, and finishes the activity
 * once the content is fully off screen. On release the content settles either off screen or back
 * to 0, and computeScroll drives that settle.
 */
package mn.slide.ubinfo.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it off from a screen edge to close the
 * activity. Edges are ViewDragHelper's flags: 1 left, 2 right, 8 bottom (11 = all three).
 */
public class SwipeBackLayout extends FrameLayout {

    private static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    private static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    private static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    /**
     * Share of the width (or height) past which a released drag closes the activity.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * Multiplied by the screen density in the constructor, so flings are judged by physical speed.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dp per second

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    /**
     * Only the left edge until setEdgeTrackingEnabled changes it.
     */
    private int edgeFlags = EDGE_LEFT;
    /**
     * Edge that started the current drag; clamping, progress and release all branch on it.
     */
    private int trackingEdge;
    /**
     * 0 at rest, 1 when the content has moved its full width or height.
     */
    private float scrollPercent;
    /**
     * Limits onScrollOverThreshold to one call per crossing; it resets when progress drops back
     * below the threshold.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY * getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the activity's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Gives the moved content the theme's window background, so it stays opaque over a
        // see-through window. A theme without one yields 0, which removes the background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the whole content tree, so dragging it moves everything
        // the activity shows.
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // Removed before addView, since a view can have only one parent.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Lets ViewDragHelper take the gesture from the children once an edge drag starts.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event, so ViewDragHelper receives the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle begun by settleCapturedViewAt and asks for another frame until it
        // ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View view, int pointerId) {
            // Listeners hear of an edge touch even when the view is not contentView; capture needs
            // both.
            boolean edgeTouched = dragHelper.isEdgeTouched(edgeFlags, pointerId);
            if (edgeTouched) {
                // When a pointer touches several edges, left wins over right and right over
                // bottom.
                if (dragHelper.isEdgeTouched(EDGE_LEFT, pointerId)) {
                    trackingEdge = EDGE_LEFT;
                } else if (dragHelper.isEdgeTouched(EDGE_RIGHT, pointerId)) {
                    trackingEdge = EDGE_RIGHT;
                } else {
                    trackingEdge = EDGE_BOTTOM;
                }
                overThreshold = false;
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(trackingEdge);
                }
            }
            return view == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The masked flag serves as the range. edgeFlags 11 gives 3 horizontally and 8
            // vertically, while 1 gives 1 and 0, so vertical drags are not taken.
            return edgeFlags & (EDGE_LEFT | EDGE_RIGHT);
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return edgeFlags & EDGE_BOTTOM;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (trackingEdge == EDGE_LEFT) {
                // From the left edge the content moves right only, between 0 and its width.
                return Math.min(child.getWidth(), Math.max(left, 0));
            } else if (trackingEdge == EDGE_RIGHT) {
                // From the right edge it moves left only, down to minus its width.
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (trackingEdge == EDGE_BOTTOM) {
                // From the bottom edge it moves up only, down to minus its height.
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (trackingEdge == EDGE_BOTTOM) {
                // Example: content 1000 wide at left 350 gives 0.35, past the 0.3 threshold.
                scrollPercent = Math.abs((float) top / contentView.getHeight());
            } else {
                scrollPercent = Math.abs((float) left / contentView.getWidth());
            }
            if (scrollPercent < SCROLL_THRESHOLD) {
                overThreshold = false;
            } else if (!overThreshold && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            invalidate();
            // Reached at the end of a settle off screen or a drag all the way. No exit animation
            // is used since the content has already left, and isFinishing stops repeat calls.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int left = 0;
            int top = 0;
            if (trackingEdge == EDGE_LEFT) {
                // From the left edge, any rightward release velocity sends the content off to the
                // right. With zero velocity it leaves only past 0.3 of the width, and a leftward
                // velocity always brings it back.
                left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            } else if (trackingEdge == EDGE_RIGHT) {
                left = xvel < 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? -releasedChild.getWidth() : 0;
            } else if (trackingEdge == EDGE_BOTTOM) {
                top = yvel < 0 || (yvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? -releasedChild.getHeight() : 0;
            }
            // Starts the animation that computeScroll continues; arriving at full width there
            // triggers finish in onViewPositionChanged.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : listeners) {
                // Listeners get the new drag state with the progress at that moment.
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
