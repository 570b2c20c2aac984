/*
 * Binds TvSearchActivity. onCreate reads the channel list from the intent extras into tvs and
 * registers for view changes, so setContentView binds the toolbar, the floating search view and
 * the results view and then calls init. setIntent reads the extras again, keeping tvs in step with
 * the latest intent.
 */
package mn.slide.ubinfo.ui.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.tv.TV;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the channel list and the views into TvSearchActivity; start it through an
 * Intent for this class.
 */
public final class TvSearchActivity_
    extends TvSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra key for the parcelable channel list; callers must store the list under this name.
     */
    public static final String TVS_EXTRA = "tvs";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected inside init_, before super.onCreate, so tvs is already set when the
        // base onCreate and init run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static TvSearchActivity_.IntentBuilder_ intent(Context context) {
        return new TvSearchActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        floating_search_view = hasViews.internalFindViewById(R.id.floating_search_view);
        mSearchResults = hasViews.internalFindViewById(R.id.mSearchResults);
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Missing extras or a missing key leave tvs unchanged.
            if (extras_.containsKey(TVS_EXTRA)) {
                tvs = extras_.getParcelableArrayList(TVS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here means a new intent given to a running instance replaces tvs, but only
        // when that intent carries the key.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TvSearchActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, TvSearchActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a non-Activity context the request code is not used and no result is delivered.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
