/*
 * Builds an explore tile from item_explore and fills all five view fields of ExploreItemView. Each
 * constructor registers the view with its own notifier. The first onFinishInflate inflates the
 * layout and fires that notifier, whose callback onViewChanged looks up the background image,
 * name, both dividers and the card. build runs this straight away, so bind can be called on what
 * build returns.
 */
package mn.slide.ubinfo.view.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates item_explore into the view and fills the parent's view fields. Create it through
 * build(...), which runs onFinishInflate at once, so the fields are set before bind is called.
 */
public final class ExploreItemView_
    extends ExploreItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from inflating item_explore into the tile again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExploreItemView_(Context context) {
        super(context);
        init_();
    }

    public ExploreItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ExploreItemView build(Context context) {
        ExploreItemView_ instance = new ExploreItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ExploreItemView build(Context context, AttributeSet attrs) {
        ExploreItemView_ instance = new ExploreItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Using this as the root puts the tile's views directly inside this LinearLayout.
            inflate(getContext(), R.layout.item_explore, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // For the moment of registration this view's notifier is the static current one; restoring
        // the previous one afterwards keeps other views' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Generic and unchecked: the caller's cast fixes the type, and a wrong one throws there.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches item_explore as inflated into this tile; an id it lacks yields
        // null.
        backgroundImageView = ((ImageView) hasViews.internalFindViewById(R.id.backgroundImageView));
        categoryTextView = ((TextView) hasViews.internalFindViewById(R.id.categoryTextView));
        footerDivider = ((View) hasViews.internalFindViewById(R.id.footerDivider));
        headerDivider = ((View) hasViews.internalFindViewById(R.id.headerDivider));
        rippleView = ((CardView) hasViews.internalFindViewById(R.id.rippleView));
    }

}
