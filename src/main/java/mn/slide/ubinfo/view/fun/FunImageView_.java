/*
 * Builds a funny-picture item from fun_image_item and hands its image views to FunImageView. Each
 * constructor registers the view with its own notifier. The first onFinishInflate inflates the
 * layout and fires it, and onViewChanged then finds the picture and share views and hooks the
 * share view's click to ic_share. build does all of this at once, so bind and the share button
 * work on what it returns.
 */
package mn.slide.ubinfo.view.fun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates fun_image_item into the view, fills the parent's view fields and wires the share button.
 * Create it through build(...), which runs onFinishInflate at once, so the fields are set
 * before bind is called.
 */
public final class FunImageView_
    extends FunImageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the click listener set only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FunImageView_(Context context) {
        super(context);
        init_();
    }

    public FunImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FunImageView build(Context context) {
        FunImageView_ instance = new FunImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FunImageView build(Context context, AttributeSet attrs) {
        FunImageView_ instance = new FunImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fun_image_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier becomes the static current one just long enough to register this
        // listener, then the previous notifier returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the type is set by the caller's own cast, which throws on a
        // mismatch.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.imageView));
        icShare = ((ImageView) hasViews.internalFindViewById(R.id.ic_share));
        // When fun_image_item has no ic_share view, no listener is set and the item simply has no
        // share action.
        if (icShare != null) {
            icShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delegates to the parent's ic_share, which reads the item stored by bind.
                    FunImageView_.this.ic_share();
                }
            });
        }
    }

}
