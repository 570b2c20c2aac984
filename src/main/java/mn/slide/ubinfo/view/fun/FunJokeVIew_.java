/*
 * The constructor registers this view as the only listener of its own notifier. onFinishInflate
 * then inflates the layout into this view and notifies that notifier. The notifier calls
 * onViewChanged, which looks up the child views and attaches the click listener. The flag makes
 * later onFinishInflate calls, such as the framework's after XML inflation, skip straight to the
 * superclass.
 */
package mn.slide.ubinfo.view.fun;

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
 * Inflates fun_joke_item into the view, fills the parent's view fields and wires the share button.
 * Create it through build(...), which runs onFinishInflate at once, so the fields are set
 * before bind is called.
 */
public final class FunJokeVIew_
    extends FunJokeVIew
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls do not add a second copy of the layout to
     * this view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FunJokeVIew_(Context context) {
        super(context);
        init_();
    }

    public FunJokeVIew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FunJokeVIew build(Context context) {
        FunJokeVIew_ instance = new FunJokeVIew_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FunJokeVIew build(Context context, AttributeSet attrs) {
        FunJokeVIew_ instance = new FunJokeVIew_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fun_joke_item, this);
            // Runs after inflate, so the lookups in onViewChanged find the layout's children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. So this view's
        // notifier is swapped in for that one call, and the previous one is put back afterwards.
        // That keeps this view's registration off any other notifier.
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
        onigooTextView = ((TextView) hasViews.internalFindViewById(R.id.onigooTextView));
        icShare = ((ImageView) hasViews.internalFindViewById(R.id.ic_share));
        // The listener is attached only when the layout has an ic_share child; without one the
        // button stays unwired instead of throwing.
        if (icShare != null) {
            icShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FunJokeVIew_.this.ic_share();
                }
            });
        }
    }

}
