/*
 * Sets a text view up as a single-line marquee that never stops and keeps it running by not
 * passing on a loss of focus.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways (marquee) without needing focus.
 */
public class ScrollingTextView extends AppCompatTextView {

    public ScrollingTextView(Context context) {
        super(context);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // A selected view runs its marquee, so scrolling starts without the user touching it.
        setSelected(true);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only gains of focus reach TextView. A loss is swallowed, so the marquee keeps going when
        // another view takes focus.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // A loss of window focus, such as when a dialog covers the window, is likewise not passed
        // on.
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    // The marquee runs only on a focused view, so the view always claims focus.
    @Override
    public boolean isFocused() {
        return true;
    }
}
