/*
 * A FrameLayout that adds nothing of its own: each of the four constructors passes its arguments
 * straight to the matching FrameLayout constructor, so the view can be inflated from XML or built
 * in code.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MiniFrameLayout extends FrameLayout {

    public MiniFrameLayout(Context context) {
        super(context);
    }

    public MiniFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MiniFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
