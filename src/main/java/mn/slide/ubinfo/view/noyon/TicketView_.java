/*
 * Inflates the item_ticket layout into a TicketView and assigns its image, title, date and
 * subtitle fields. The constructor registers the instance with a private notifier. build then
 * calls onFinishInflate, which inflates once and notifies, which runs onViewChanged to look up the
 * children by id.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketView_
    extends TicketView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate call from adding item_ticket's children again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TicketView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate from an inflater, so build makes that call
     * itself.
     */
    public static TicketView build(Context context) {
        TicketView_ instance = new TicketView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_ticket, this);
            // This runs onViewChanged on this registered instance to fill the fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static. This swaps in this view's own notifier, registers, and
        // restores the old one so that other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns a child from this view's tree, or null if the id is not present.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ticketImageView = hasViews.internalFindViewById(R.id.ticketImageView);
        ticketTitleTextView = hasViews.internalFindViewById(R.id.ticketTitleTextView);
        dateTextView = hasViews.internalFindViewById(R.id.dateTextView);
        subTitle = hasViews.internalFindViewById(R.id.subTitle);
    }

}
