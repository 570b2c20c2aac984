/*
 * Extends KareokeActivity so that setup happens in a fixed order around the parent's onCreate.
 * First init_ registers this activity with its own notifier, reads the type extra and fills
 * dataStorage. Then super.onCreate runs, and a later setContentView(int) fires onViewChanged,
 * which looks up the views, attaches click handlers and finally calls init(). The builder returned
 * by intent(context) writes the type extra under the same key that injectExtras_ reads back.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * Subclass that injects the type extra, the storage bean and the views into KareokeActivity
 * and wires its buttons; start it through an Intent for this class.
 */
public final class KareokeActivity_
    extends KareokeActivity
    implements HasViews, OnViewChangedListener
{

    public static final String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_ so that registerOnViewChangedListener
        // adds this activity to its own notifier; the previous one is put back afterwards so
        // registrations made elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so type and dataStorage are already set when the parent's
        // onCreate uses them.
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
        // In this class only the int overload is overridden, so a layout set through a View
        // overload would leave the view fields unset and init() uncalled.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if a view's id matches but its class does not, a
        // ClassCastException surfaces at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static KareokeActivity_.IntentBuilder_ intent(Context context) {
        return new KareokeActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        floating_search_view = hasViews.internalFindViewById(R.id.floating_search_view);
        headerView = hasViews.internalFindViewById(R.id.headerView);
        singerView = hasViews.internalFindViewById(R.id.singerView);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        // A click handler is attached only when the layout contains the view, so a layout without
        // singerView or error_retry just runs without that handler.
        if (singerView != null) {
            singerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KareokeActivity_.this.singerView();
                }
            });
        }
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KareokeActivity_.this.error_retry();
                }
            });
        }
        // init() comes last, so every field above is assigned when it runs; a field whose id is
        // absent from the layout stays null.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The field is written only when the key exists, so an intent without it leaves type
            // at its earlier value.
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getString(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras after the intent is replaced so type follows the new one, but views are
        // not looked up again and init() is not rerun.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<KareokeActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, KareokeActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the result returns to that activity's onActivityResult; any
            // other context starts the activity plainly and requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public KareokeActivity_.IntentBuilder_ type(String type) {
            // Stores the value under TYPE_EXTRA; for example, intent(ctx).type("x") followed by a
            // start leaves type equal to "x" in the new activity before its onCreate.
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
