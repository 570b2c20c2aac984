/*
 * dispatchDraw paints a translucent black layer after the children when pressed.
 * drawableStateChanged invalidates, so pressing and releasing both repaint.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that darkens itself, children included, while it is pressed.
 */
public class OverlayLinearLayout extends LinearLayout {

    /**
     * Alpha 60 of 255, about 24% black.
     */
    private static final int OVERLAY_COLOR = Color.argb(60, 0, 0, 0);

    public OverlayLinearLayout(Context context) {
        super(context);
    }

    public OverlayLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(OVERLAY_COLOR);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Invalidated on each state change, so the next draw adds or drops the overlay.
        invalidate();
    }
}
