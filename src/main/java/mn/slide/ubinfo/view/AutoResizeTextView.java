/*
 * Sizes its text to fit its box. Text changes, size changes and setTextSize calls raise a flag,
 * and the next onLayout then runs resizeText before the superclass lays out. resizeText starts
 * from the largest size each time and steps down by one pixel, measuring with a StaticLayout,
 * until the text fits the height and the line limit or the minimum is reached. Because each pass
 * starts from the maximum, text that gets shorter can grow back.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text size, down to a minimum, until the whole text fits its box. The
 * size set in the layout is the largest it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * The lower bound, converted to pixels in init using the display's scaled density.
     */
    private static final float MIN_TEXT_SIZE_SP = 8;

    /**
     * Upper bound in pixels; it changes only through init and the public setTextSize.
     */
    private float maxTextSize;
    private float minTextSize;
    /**
     * Set by each change that can affect the fit, and cleared only after a completed resize.
     */
    private boolean needsResize;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The text size at construction, from the layout attributes or the default, becomes the
        // largest size used.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        needsResize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
        // A layout pass is requested so onLayout runs and refits the new text.
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change in width or height marks the text for refitting.
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            // Compound padding includes padding and any compound drawables, so this is the width
            // the text can actually use.
            int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
            resizeText(width, height);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // Returns early with needsResize still set, so the fit is tried again on the next layout.
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        // A copy, so changing its size while measuring leaves the view's own paint untouched.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down one pixel each time; for example, with max 20 and a box of 50, heights of 60
        // at 20, 55 at 19 and 48 at 18 stop the loop at 18.
        while (size > minTextSize && textHeight(text, paint, width, size) > height) {
            // Math.max keeps the last step from going below the minimum when the gap is less than
            // one pixel.
            size = Math.max(size - 1, minTextSize);
        }
        // Cleared before the size is applied, so the layout request from setTextSize finds nothing
        // left to fit.
        needsResize = false;
        if (size != getTextSize()) {
            // Calls the superclass directly, because this class's setTextSize would turn the
            // fitted size into the new maximum.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private int textHeight(CharSequence text, TextPaint paint, int width, float size) {
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        // A layout with more lines than maxLines allows is reported as infinitely tall, so it
        // never counts as fitting.
        if (getMaxLines() > 0 && getMaxLines() != Integer.MAX_VALUE && layout.getLineCount() > getMaxLines()) {
            return Integer.MAX_VALUE;
        }
        return layout.getHeight();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from outside becomes the new upper bound, stored in pixels whatever unit was
        // passed.
        maxTextSize = getTextSize();
        needsResize = true;
    }
}
