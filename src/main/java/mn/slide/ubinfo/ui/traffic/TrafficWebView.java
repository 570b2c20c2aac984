/*
 * A WebView that reports its content width and height from its horizontal and vertical scroll
 * ranges, keeping the latest values in public fields.
 */
package mn.slide.ubinfo.ui.traffic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class TrafficWebView extends WebView {
    /**
     * Holds the last result of getContentWidth and stays 0 until that method runs;
     * rawContentHeight works the same way for getContentHeight.
     */
    public int rawContentWidth = 0;
    public int rawContentHeight = 0;
    Context mContext = null;
    public float displayHeight;

    public TrafficWebView(Context context) {
        super(context);
    }

    public TrafficWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = getContext();
    }

    public TrafficWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = getContext();
    }

    // defStyleRes is not passed on to the super constructor
    public TrafficWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        mContext = getContext();
    }

    @Override
    public int getContentWidth() {
        // Each call recomputes the range and overwrites the cached field.
        rawContentWidth = super.computeHorizontalScrollRange();
        return rawContentWidth;
    }

    @Override
    public int getContentHeight() {
        rawContentHeight = super.computeVerticalScrollRange();
        return rawContentHeight;
    }
}
