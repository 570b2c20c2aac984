/*
 * Subclass that inflates R.layout.row_header_valut into this view. The constructor registers the
 * instance on its own notifier. Build then calls onFinishInflate, which inflates the layout once
 * and notifies the listener. onViewChanged looks up dateTextView, zarahTextView and awahTextView
 * by id. Obtain instances through build, since bind writes to dateTextView and needs it set.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValutRowHeaderView_ extends ValutRowHeaderView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ValutRowHeaderView_(Context context) {
        super(context);
        init_();
    }

    /**
     * onFinishInflate is invoked here because a view made in code gets no inflation callback of
     * its own.
     */
    public static ValutRowHeaderView build(Context context) {
        ValutRowHeaderView_ instance = new ValutRowHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeated onFinishInflate calls skip inflation and notification, while
        // still reaching the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_header_valut, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is replaced only around registration, so the listener attaches to this
        // instance's notifier and the earlier global one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dateTextView = (TextView) hasViews.internalFindViewById(R.id.dateTextView);
        zarahTextView = (TextView) hasViews.internalFindViewById(R.id.zarahTextView);
        awahTextView = (TextView) hasViews.internalFindViewById(R.id.awahTextView);
    }

}
