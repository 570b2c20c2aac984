/*
 * Builds an add-category row from item_explore_add and fills ExploreAddView's two fields. The
 * constructors register the view with a notifier kept per instance. onFinishInflate inflates once
 * and fires that notifier, and onViewChanged then finds the add sign and the name view.
 * ExploreAddView's bind relies on those fields, so it must follow build.
 */
package mn.slide.ubinfo.view.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates item_explore_add into the view and fills the parent's view fields. Create it through
 * build(...), which runs onFinishInflate at once, so the fields are set before bind is called.
 */
public final class ExploreAddView_
    extends ExploreAddView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen at most once per view, whichever path calls onFinishInflate first.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExploreAddView_(Context context) {
        super(context);
        init_();
    }

    public ExploreAddView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ExploreAddView build(Context context) {
        ExploreAddView_ instance = new ExploreAddView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ExploreAddView build(Context context, AttributeSet attrs) {
        ExploreAddView_ instance = new ExploreAddView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The inflated children are attached under this vertical LinearLayout rather than
            // returned separately.
            inflate(getContext(), R.layout.item_explore_add, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The old static notifier is swapped out only while this view registers and then put back,
        // so the listener is tied to this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and bind would then fail on it.
        addButton = ((ImageView) hasViews.internalFindViewById(R.id.addButton));
        categoryTextView = ((TextView) hasViews.internalFindViewById(R.id.categoryTextView));
    }

}
