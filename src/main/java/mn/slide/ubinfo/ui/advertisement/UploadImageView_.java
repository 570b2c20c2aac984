/*
 * Makes UploadImageView usable by inflating view_zar_image into itself, filling the @ViewById
 * fields and wiring the delete button to deleteBtn. The constructor registers this view as its own
 * view-change listener. build then calls onFinishInflate, which inflates once and notifies that
 * listener so onViewChanged runs over the new children.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadImageView_
        extends UploadImageView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadImageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * build is the way to get a working tile; the constructor alone registers the listener but
     * inflates nothing.
     */
    public static UploadImageView build(Context context) {
        UploadImageView_ instance = new UploadImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_zar_image, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped in only long enough to register this view, then the
        // previous one is restored, so the registration lands on this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageUpload = (ImageView) hasViews.internalFindViewById(R.id.imageUpload);
        liveImageView = (ImageView) hasViews.internalFindViewById(R.id.liveImageView);
        deleteBtn = (ImageButton) hasViews.internalFindViewById(R.id.deleteBtn);
        productType = (TextView) hasViews.internalFindViewById(R.id.productType);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        // With no deleteBtn in the layout, no click handler is set.
        if (deleteBtn != null) {
            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadImageView_.this.deleteBtn();
                }
            });
        }
    }
}
