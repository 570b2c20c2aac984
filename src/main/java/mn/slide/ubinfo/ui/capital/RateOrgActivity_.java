/*
 * Binds RateOrgActivity's header, loader, error, toolbar and list views, and injects the storage
 * and adapter beans. The adapter is set in init_ before super.onCreate. That onCreate calls
 * setContentView, which triggers onViewChanged and then init(), and init() attaches the adapter to
 * the list and starts a load at once. The notifier swap in onCreate limits the listener
 * registration to this activity's setup. The nested builder starts the screen.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.RateOrgAdapter_;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean, the adapter bean and the views into RateOrgActivity;
 * start it through an Intent for this class.
 */
public final class RateOrgActivity_
    extends RateOrgActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(this);
        // Must come before super.onCreate. The setContentView made there leads to init() and
        // load(), which both use the adapter straight away.
        adapter = RateOrgAdapter_.getInstance_(this);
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

    public static RateOrgActivity_.IntentBuilder_ intent(Context context) {
        return new RateOrgActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        listView = hasViews.internalFindViewById(R.id.listView);
        // init() starts the first network load, so the list fetch begins as soon as the layout is
        // set.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RateOrgActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, RateOrgActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                // Only when started from an Activity does the request code come back to
                // onActivityResult. Otherwise the screen opens without a result.
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
