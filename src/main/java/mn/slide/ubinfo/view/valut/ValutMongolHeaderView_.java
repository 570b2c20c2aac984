/*
 * Subclass that inflates the header layout itself and fills dateTextView. The constructor
 * registers the instance on its own notifier. Build then calls onFinishInflate, which inflates
 * R.layout.row_header_valut_mongol into this view. That notifier then calls onViewChanged, which
 * looks up the child view. Callers should obtain instances through build so the field is set
 * before bind is called.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValutMongolHeaderView_ extends ValutMongolHeaderView implements HasViews, OnViewChangedListener {

    /**
     * This flag lets the layout be inflated only once, even when onFinishInflate runs both from
     * build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ValutMongolHeaderView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is created in code, not from XML, so onFinishInflate is called here by hand to
     * inflate the children and bind the field.
     */
    public static ValutMongolHeaderView build(Context context) {
        ValutMongolHeaderView_ instance = new ValutMongolHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_header_valut_mongol, this);
            // Inflation must come first, because onViewChanged looks up child views that exist
            // only after inflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This swaps in this instance's notifier just long enough to register the listener on it,
        // then restores the previous one so other views are unaffected.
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
    }

}
