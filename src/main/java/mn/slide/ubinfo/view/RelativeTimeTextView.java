/*
 * Keeps a text view worded relative to a stored time by formatting it through MyDateUtils at once
 * and then every minute from a main-thread Handler. setReferenceTime, onAttachedToWindow and
 * onDetachedFromWindow share the attached flag and the queued updater, so a new time replaces the
 * queued refresh and detaching drops it.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import mn.slide.ubinfo.utils.MyDateUtils;

/**
 * Shows how long ago the reference time was, in the words of MyDateUtils, and refreshes it every
 * minute while the view is attached to a window.
 */
public class RelativeTimeTextView extends AppCompatTextView {

    /**
     * -1 means no time has been set; updateText then leaves the text as it is.
     */
    private long referenceTime = -1;
    /**
     * Bound to the main looper because setText must run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateText();
            // The runnable reposts itself, giving one refresh a minute until removeCallbacks stops
            // it.
            handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        }
    };
    private boolean attached;

    public RelativeTimeTextView(Context context) {
        super(context);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        // Drops the queued refresh so the next one comes a full minute after the new time is
        // shown. The refresh is reposted only while attached, because onAttachedToWindow starts
        // the chain otherwise.
        handler.removeCallbacks(updater);
        updateText();
        if (attached) {
            handler.postDelayed(updater, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    private void updateText() {
        if (referenceTime == -1) {
            return;
        }
        // MINUTE_IN_MILLIS is the smallest unit the wording uses, matching the one-minute refresh.
        setText(MyDateUtils.getRelativeTimeSpanString(referenceTime, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE, getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (referenceTime != -1) {
            updater.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        handler.removeCallbacks(updater);
    }
}
