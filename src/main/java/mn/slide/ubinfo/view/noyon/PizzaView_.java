/*
 * Inflates the item_pizza layout into a PizzaView and assigns all seven of its view fields. The
 * instance registers with its own notifier when it is constructed. Calling build runs
 * onFinishInflate, which inflates once and fires onViewChanged. That callback looks up each child
 * by id, so bind and the public buttons are ready only after build returns.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PizzaView_
    extends PizzaView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating item_pizza into this view more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PizzaView_(Context context) {
        super(context);
        init_();
    }

    /**
     * This calls onFinishInflate directly, because code-built views never receive it from an
     * inflater, and the fields would otherwise stay null.
     */
    public static PizzaView build(Context context) {
        PizzaView_ instance = new PizzaView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_pizza, this);
            // Fires onViewChanged for this view, which was registered during init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This temporarily makes this view's notifier the static current one, so
        // registerOnViewChangedListener binds to it, then restores whatever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only inside this view's tree and returns null for an unknown id.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pizzaImageView = hasViews.internalFindViewById(R.id.pizzaImageView);
        pizzaTitleTextView = hasViews.internalFindViewById(R.id.pizzaTitleTextView);
        pizzaPriceTextView = hasViews.internalFindViewById(R.id.pizzaPriceTextView);
        subTitle = hasViews.internalFindViewById(R.id.subTitle);
        // The count label and both buttons are looked up here too, so callers can use them right
        // after build.
        countTextView = hasViews.internalFindViewById(R.id.countTextView);
        addBtn = hasViews.internalFindViewById(R.id.addBtn);
        removeBtn = hasViews.internalFindViewById(R.id.removeBtn);
    }

}
