/*
 * Builds a menu item view from menu_item_card and hands its children to the fields declared in
 * MenuView. Each constructor registers the view with a notifier of its own. onFinishInflate then
 * inflates the layout once and fires that notifier, whose callback onViewChanged looks up
 * dividerView, publisherLogoImageView and pubNameTextView. Code in MenuView that reads those
 * fields must therefore run only after inflation.
 */
package mn.slide.ubinfo.view;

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
 * Inflates menu_item_card into the view and fills the parent's view fields. Create it through
 * build(...), which runs onFinishInflate at once, so the fields are set before bind is called.
 */
public final class MenuView_
    extends MenuView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so a repeated call neither adds the layout's children a
     * second time nor looks the fields up again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuView_(Context context) {
        super(context);
        init_();
    }

    public MenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MenuView build(Context context) {
        MenuView_ instance = new MenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MenuView build(Context context, AttributeSet attrs) {
        MenuView_ instance = new MenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_item_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this view's notifier the static current one and returns the old
        // one. The listener therefore registers with this instance only, and the old notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the type the caller casts to decides; a wrong type fails at
        // that cast with a ClassCastException.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from menu_item_card makes findViewById return null, and that field stays
        // null.
        dividerView = ((View) hasViews.internalFindViewById(R.id.dividerView));
        publisherLogoImageView = ((ImageView) hasViews.internalFindViewById(R.id.publisherLogoImageView));
        pubNameTextView = ((TextView) hasViews.internalFindViewById(R.id.pubNameTextView));
    }

}
