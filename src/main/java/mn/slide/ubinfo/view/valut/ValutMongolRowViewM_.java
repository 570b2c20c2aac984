/*
 * Subclass that builds the rate row. The constructor registers the instance on its own notifier.
 * Build then calls onFinishInflate, which inflates R.layout.row_valut_mongol at most once. The
 * notifier then invokes onViewChanged, which fills valutImage, valutNameTextView and
 * zarahTextView. Callers should obtain rows through build, because bind reads these fields and
 * they are null before that sequence runs.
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

public final class ValutMongolRowViewM_ extends ValutMongolRowViewM implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ValutMongolRowViewM_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is not created from XML, so onFinishInflate is called directly to inflate it and
     * look up its children.
     */
    public static ValutMongolRowViewM build(Context context) {
        ValutMongolRowViewM_ instance = new ValutMongolRowViewM_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag guards against inflating a second copy of the layout if onFinishInflate is
        // called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_valut_mongol, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier, and the previous global notifier is
        // restored right after, so only this view receives its own onViewChanged.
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
    }

}
