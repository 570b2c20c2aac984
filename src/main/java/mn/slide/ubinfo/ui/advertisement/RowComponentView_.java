/*
 * Subclass of RowComponentView that inflates the row_component layout into itself and assigns its
 * two text fields. The constructor registers this instance with its own notifier. onFinishInflate
 * inflates the layout once and fires that notifier, which calls onViewChanged to find
 * componentName and componentValue. build creates an instance and calls onFinishInflate directly,
 * so rows made in code are ready for bind.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowComponentView_
        extends RowComponentView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called more than once,
     * for example by build and again by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowComponentView_(Context context) {
        super(context);
        init_();
    }

    public static RowComponentView build(Context context) {
        RowComponentView_ instance = new RowComponentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_component, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier during registration ties the listener to it alone,
        // and the previous notifier is restored afterwards.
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
        componentName = ((TextView) hasViews.internalFindViewById(R.id.componentName));
        componentValue = ((TextView) hasViews.internalFindViewById(R.id.componentValue));
    }

}
