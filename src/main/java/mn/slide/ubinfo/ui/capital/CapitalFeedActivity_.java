/*
 * Wraps CapitalFeedActivity so that, before its onCreate runs, this activity is registered as the
 * view listener and the shared DataStorage_ instance is assigned to dataStorage. Once the layout
 * is set, onViewChanged looks up the header, toolbar, list, scroll layout, pager and the two
 * buttons, attaches the click handlers and then calls init(). onCreate makes this instance's
 * OnViewChangedNotifier current only for the length of super.onCreate, so the setContentView call
 * made there is what triggers the binding. Callers build the launch Intent with intent(context).
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean and the views into CapitalFeedActivity and wires the send
 * and rate buttons; start it through an Intent for this class.
 */
public final class CapitalFeedActivity_
    extends CapitalFeedActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: init_ registers this activity on it, and setContentView fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ registers the listener, the static current notifier must be this instance's
        // one. The previous notifier is kept so it can be restored after super.onCreate, which
        // leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent's onCreate calls setContentView, and that
        // call fires onViewChanged and then init(). dataStorage and the listener must already be
        // in place by then.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows straight after the layout is inflated. A second setContentView call
        // would rebind every field and run init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type of the receiving field decides T. A mismatched id and field
        // type fails with ClassCastException at the assignment, not here.
        return ((T) findViewById(id));
    }

    public static CapitalFeedActivity_.IntentBuilder_ intent(Context context) {
        return new CapitalFeedActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        scrollableLayout = hasViews.internalFindViewById(R.id.scrollableLayout);
        sendButton = hasViews.internalFindViewById(R.id.sendButton);
        rateButton = hasViews.internalFindViewById(R.id.rateButton);
        vhlViewpager = hasViews.internalFindViewById(R.id.vhl_viewpager);
        // The same view is fetched again as a plain View. The null check skips the listener when
        // the layout has no sendButton.
        View view_sendButton = hasViews.internalFindViewById(R.id.sendButton);
        if (view_sendButton != null) {
            view_sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalFeedActivity_.this.sendButton();
                }
            });
        }
        View view_rateButton = hasViews.internalFindViewById(R.id.rateButton);
        if (view_rateButton != null) {
            view_rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalFeedActivity_.this.rateButton();
                }
            });
        }
        // init() runs last, so it sees every bound view with the click handlers already attached.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CapitalFeedActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CapitalFeedActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the request code is honoured and a result can come back.
            // Any other Context gets a plain startActivity, so requestCode is ignored and no
            // result is delivered.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
