/*
 * Prepares CapitalInfoActivity before its onCreate: it reads the capital Parcelable from the
 * launching Intent, assigns the shared DataStorage_ instance and registers this activity for view
 * binding. The layout set in the parent's onCreate fires onViewChanged, which looks up the header,
 * toolbar and every detail view and then calls init(), so the record is already injected when the
 * screen is filled. Callers launch it with intent(context).capital(...), and setIntent reads the
 * extra again whenever the Intent is replaced.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the capital extra, the storage bean and the views into CapitalInfoActivity;
 * start it through an Intent for this class.
 */
public final class CapitalInfoActivity_
    extends CapitalInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder_.capital writes under this key and injectExtras_ reads from it, so both sides
     * stay in step.
     */
    public static final String CAPITAL_EXTRA = "capital";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current only while init_ and super.onCreate run, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate: the parent calls setContentView there, which triggers
        // onViewChanged and init(), and init() needs capital to be already set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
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

    public static CapitalInfoActivity_.IntentBuilder_ intent(Context context) {
        return new CapitalInfoActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        robotoTextView = hasViews.internalFindViewById(R.id.robotoTextView);
        categoryTextView = hasViews.internalFindViewById(R.id.categoryTextView);
        statusTextView = hasViews.internalFindViewById(R.id.statusTextView);
        dateTextView = hasViews.internalFindViewById(R.id.dateTextView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        voteCountTv = hasViews.internalFindViewById(R.id.voteCountTv);
        propertyAddressBox = hasViews.internalFindViewById(R.id.propertyAddressBox);
        solutionDateView = hasViews.internalFindViewById(R.id.solutionDateView);
        solutionOrgView = hasViews.internalFindViewById(R.id.solutionOrgView);
        solutionWebView = hasViews.internalFindViewById(R.id.solutionWebView);
        // Runs after all views are bound. If the Intent carried no capital extra, the field is
        // still null when init() reads it.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "capital" key, the field keeps its current value, which is null on
        // first launch. The value under the key is read back with getParcelable.
        if (extras_ != null) {
            if (extras_.containsKey(CAPITAL_EXTRA)) {
                capital = extras_.getParcelable(CAPITAL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects so the field follows the replacing Intent. The views are not rebound, so the
        // screen keeps showing the earlier record until init() runs again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CapitalInfoActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CapitalInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context starts the screen for a result with requestCode. Any other
            // Context falls back to startActivity, and the request code is then ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CapitalInfoActivity_.IntentBuilder_ capital(Capital capital) {
            // Stores the record under CAPITAL_EXTRA, where injectExtras_ reads it back with
            // getParcelable.
            return super.extra(CAPITAL_EXTRA, capital);
        }

    }

}
