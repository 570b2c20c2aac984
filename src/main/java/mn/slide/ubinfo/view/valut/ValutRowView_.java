/*
 * Subclass that inflates R.layout.row_valut. The constructor registers the instance on its own
 * notifier. Build then calls onFinishInflate, which inflates the layout at most once and notifies.
 * onViewChanged looks up the image, name, sell and buy views by id. Rows should come from build,
 * because bind dereferences all four fields and they stay null until this sequence has run.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValutRowView_ extends ValutRowView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ValutRowView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is made in code, so build calls onFinishInflate itself to inflate the children and
     * fill the fields.
     */
    public static ValutRowView build(Context context) {
        ValutRowView_ instance = new ValutRowView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag prevents a second inflation and a second lookup when the framework also calls
        // onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_valut, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered on this instance's notifier, and the global notifier is
        // restored afterwards so other views keep theirs.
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
        valutImage = (ImageView) hasViews.internalFindViewById(R.id.valutImage);
        valutNameTextView = (TextView) hasViews.internalFindViewById(R.id.valutNameTextView);
        zarahTextView = (TextView) hasViews.internalFindViewById(R.id.zarahTextView);
        awahTextView = (TextView) hasViews.internalFindViewById(R.id.awahTextView);
    }

}
