/*
 * Inflates row_zar into ZarView and fills its three @ViewById fields in the same
 * register-then-inflate order as the other view classes here. The constructor registers this view
 * on its own notifier, and build's call to onFinishInflate inflates once and triggers
 * onViewChanged.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZarView_
        extends ZarView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps row_zar from being inflated twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ZarView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use build rather than the constructor alone; without the onFinishInflate call the layout is
     * never inflated and the fields stay null.
     */
    public static ZarView build(Context context) {
        ZarView_ instance = new ZarView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_zar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only to register the listener, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's type must match the view at that id.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productImageView = (ImageView) hasViews.internalFindViewById(R.id.productImageView);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.titleTextView);
        priceTextView = (TextView) hasViews.internalFindViewById(R.id.priceTextView);
    }
}
