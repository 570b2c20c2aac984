/*
 * Builds a radio row from radio_item_card and gives its children to RadioView's fields. The
 * constructors register the view with a private notifier. onFinishInflate inflates the layout a
 * single time and fires that notifier, which calls onViewChanged to find playBtn, the logo and the
 * name view. bind in RadioView needs those fields, so it can be used only after build or after the
 * framework has finished inflation.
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
 * Inflates radio_item_card into the view and fills the parent's view fields. Create it through
 * build(...), which runs onFinishInflate at once, so the fields are set before bind is called.
 */
public final class RadioView_
    extends RadioView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflation below, so a repeated onFinishInflate adds no second copy of the row's
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RadioView_(Context context) {
        super(context);
        init_();
    }

    public RadioView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RadioView build(Context context) {
        RadioView_ instance = new RadioView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static RadioView build(Context context, AttributeSet attrs) {
        RadioView_ instance = new RadioView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views directly under this
            // LinearLayout, which stacks them vertically.
            inflate(getContext(), R.layout.radio_item_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier briefly becomes the static current one so
        // registerOnViewChangedListener adds this listener to it; the previous notifier is then
        // restored.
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
        // Each lookup must find its id in radio_item_card, or the field stays null.
        playBtn = ((ImageView) hasViews.internalFindViewById(R.id.playBtn));
        publisherLogoImageView = ((ImageView) hasViews.internalFindViewById(R.id.publisherLogoImageView));
        pubNameTextView = ((TextView) hasViews.internalFindViewById(R.id.pubNameTextView));
    }

}
