/*
 * Inflates the view_image_upload layout into UploadImageView and assigns its imageUpload,
 * productType and progressBar fields through the AndroidAnnotations view-change notifier. It also
 * makes the delete button call deleteBtn. The constructor registers this instance on its own
 * notifier, and build calls onFinishInflate, which inflates once and then notifies.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadImageView_ extends UploadImageView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadImageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * build is the path that calls onFinishInflate; a bare constructor leaves the layout
     * uninflated and the child fields unset.
     */
    public static UploadImageView build(Context context) {
        UploadImageView_ instance = new UploadImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice when onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_image_upload, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only while registering, so the listener lands on this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageUpload = hasViews.internalFindViewById(R.id.imageUpload);
        productType = hasViews.internalFindViewById(R.id.productType);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        View view_deleteBtn = hasViews.internalFindViewById(R.id.deleteBtn);
        // If the layout has no deleteBtn view, no delete listener is set.
        if (view_deleteBtn!=null) {
            view_deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadImageView_.this.deleteBtn();
                }
            });
        }
    }
}
