/*
 * Concrete SongView that inflates R.layout.row_song into itself and then looks up its three
 * TextViews through an OnViewChangedNotifier callback. build constructs the view and calls
 * onFinishInflate by hand, so a row created in code has its TextViews assigned before SongAdapter
 * binds it. The alreadyInflated_ flag makes any later onFinishInflate call skip a second
 * inflation.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SongView_
    extends SongView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public SongView_(Context c) {
        super(c);
        init_();
    }

    public static SongView build(Context c) {
        SongView_ instance = new SongView_(c);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly inside this
            // FrameLayout.
            inflate(getContext(), R.layout.row_song, this);
            // Fires onViewChanged on this instance, which assigns codeTv, songNameTv and
            // artistNameTv from the freshly inflated children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's own notifier the current one so that the listener
        // registration lands on it, then restores whichever notifier was current before.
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
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.codeTv));
        songNameTv = ((TextView) hasViews.internalFindViewById(R.id.songNameTv));
        artistNameTv = ((TextView) hasViews.internalFindViewById(R.id.artistNameTv));
    }

}
