/*
 * Inflates the item_order_pizza layout into a PizzaOrderView and fills the parent's view fields
 * from it. The constructor registers the instance with its own notifier. build then calls
 * onFinishInflate, which inflates the layout, and the notifier calls back onViewChanged, which
 * finds each child by id. Create rows through build so that bind has views to write to.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PizzaOrderView_
    extends PizzaOrderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set once the layout has been inflated into this view, so its children are never added twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PizzaOrderView_(Context context) {
        super(context);
        init_();
    }

    /**
     * This runs onFinishInflate itself, because a view built in code never gets that call from a
     * layout inflater.
     */
    public static PizzaOrderView build(Context context) {
        PizzaOrderView_ instance = new PizzaOrderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // onFinishInflate can run from build and again from an inflater. Only the first run
        // inflates and notifies.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_order_pizza, this);
            // This triggers onViewChanged on this instance, which was registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is static and shared. Swapping it in, registering and then restoring the
        // previous one ties this listener only to this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own tree and returns null when the id is absent.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup assumes the id exists in item_order_pizza. A missing id leaves its field
        // null.
        pizzaImageView = hasViews.internalFindViewById(R.id.pizzaImageView);
        pizzaTitleTextView = hasViews.internalFindViewById(R.id.pizzaTitleTextView);
        pizzaPriceTextView = hasViews.internalFindViewById(R.id.pizzaPriceTextView);
        tooSpinner = hasViews.internalFindViewById(R.id.tooSpinner);
    }

}
