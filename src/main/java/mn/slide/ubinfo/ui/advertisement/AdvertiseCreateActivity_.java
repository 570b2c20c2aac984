/*
 * Opens the screen for creating or editing an ad, taking an ad id, a position and a code string
 * from the intent. Before the base class's onCreate runs, extras, dataStorage and the image
 * adapter are filled in; each setContentView then triggers onViewChanged, which binds the form's
 * views, attaches click handlers and finally calls init(). addViewField is rerouted through a
 * main-thread Handler so the base implementation runs on the UI thread whichever thread calls it.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.ZarParentComponent;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvertiseCreateActivity_ extends AdvertiseCreateActivity implements HasViews, OnViewChangedListener {

    /**
     * Shared by IntentBuilder_ when writing and injectExtras_ when reading; both sides must use
     * the same key string or the field stays unset.
     */
    public static final String ZAR_ID_EXTRA = "zarId";
    public static final String POSITION_EXTRA = "position";
    public static final String CODE_EXTRA = "code";

    /**
     * Receives the listener registered in init_ and is fired by every setContentView overload
     * below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ ensures registerOnViewChangedListener attaches
        // to it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extras, dataStorage and imageAdapter are available to the
        // base class's onCreate and to init().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
        // imageAdapter comes from ZarImageAdapter_.getInstance_ with this activity as the context.
        this.imageAdapter = mn.slide.ubinfo.ui.advertisement.adapter.ZarImageAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets findViewById reach the new ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the assigned field's type must match the view with that id or a
        // ClassCastException is thrown; a missing id yields null.
        return (T) findViewById(id);
    }

    /**
     * Entry point for opening this screen, e.g. intent(context).zarId(12).position(0) carries both
     * ints in the intent.
     */
    public static AdvertiseCreateActivity_.IntentBuilder_ intent(Context context) {
        return new AdvertiseCreateActivity_.IntentBuilder_(context);
    }

    public static AdvertiseCreateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AdvertiseCreateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // Fields stay null when their id is absent from the current layout.
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        // The errorView and loaderView ids each fill two fields, mErrorView and errorView,
        // mLoaderView and loaderView, so either name reaches the same view.
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // The cast assignment above reaches the toolbar field as declared in ParentActivity; this
        // line sets whichever field this.toolbar resolves to, so both hold the same view even if a
        // subclass field hides the parent's.
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.loaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.errorView = hasViews.internalFindViewById(R.id.errorView);
        this.priceEd = hasViews.internalFindViewById(R.id.priceEd);
        this.descEd = hasViews.internalFindViewById(R.id.descEd);
        this.productNameEd = hasViews.internalFindViewById(R.id.productNameEd);
        this.priceView = hasViews.internalFindViewById(R.id.priceView);
        this.mailEd = hasViews.internalFindViewById(R.id.mailEd);
        this.phoneNumberEd = hasViews.internalFindViewById(R.id.phoneNumberEd);
        this.phoneNumberEd1 = hasViews.internalFindViewById(R.id.phoneNumberEd1);
        this.phoneNumberEd2 = hasViews.internalFindViewById(R.id.phoneNumberEd2);
        this.categorySelect = hasViews.internalFindViewById(R.id.categorySelect);
        this.phoneNumberRL1 = hasViews.internalFindViewById(R.id.phoneNumberRL1);
        this.phoneNumberRL2 = hasViews.internalFindViewById(R.id.phoneNumberRL2);
        this.imageRecycler = hasViews.internalFindViewById(R.id.imageRecycler);
        this.animationView = hasViews.internalFindViewById(R.id.animationView);
        this.successView = hasViews.internalFindViewById(R.id.successView);
        this.propertyFieldLinear = hasViews.internalFindViewById(R.id.propertyFieldLinear);
        this.successTextView = hasViews.internalFindViewById(R.id.successTextView);
        {
            // categorySelect is also stored as a field above; the field and this listener refer to
            // the same view.
            View view = hasViews.internalFindViewById(R.id.categorySelect);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.categorySelect();
                    }
                });
            }
        }
        {
            // This view has no field; it is looked up only to attach its click handler.
            View view = hasViews.internalFindViewById(R.id.lottieAnimatioView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.lottieAnimatioView();
                    }
                });
            }
        }
        {
            // Each handler is attached only when its view exists and forwards to the base method
            // of the same name.
            View view = hasViews.internalFindViewById(R.id.addNumberBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.addNumberBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.removeNumberBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.removeNumberBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.removeNumber1Btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.removeNumber1Btn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.skip3Btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.skip3Btn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertiseCreateActivity_.this.error_retry();
                    }
                });
            }
        }
        // init() runs after all fields and listeners are bound, and again on each later
        // setContentView.
        init();
    }

    private void injectExtras_() {
        // With no bundle, or without a given key, the field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ZAR_ID_EXTRA)) {
                this.zarId = extras_.getInt(ZAR_ID_EXTRA);
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                this.position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(CODE_EXTRA)) {
                // Bundle.getString returns null if the value under this key is not a String.
                this.code = extras_.getString(CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after the base call makes zarId, position and code follow the new intent;
        // missing keys keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    void addViewField(final List<ZarParentComponent> zarComponents) {
        // post queues the work and returns at once, so the caller does not wait; several calls run
        // in the order posted, and the list is captured by reference, so changes made to it before
        // the runnable runs are what the base method sees.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Calling the super method directly avoids this override, which would otherwise
                // post again instead of doing the work.
                AdvertiseCreateActivity_.super.addViewField(zarComponents);
            }
        });
    }

    /**
     * Fluent builder that fills the intent with zarId and position and starts this screen from a
     * Context or a support Fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<AdvertiseCreateActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AdvertiseCreateActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity is the context, so the fragment should be attached here;
            // getActivity() is null otherwise.
            super(fragment.getActivity(), AdvertiseCreateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; an Activity context starts for a result; any
            // other context starts the screen plainly and requestCode is not used.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public AdvertiseCreateActivity_.IntentBuilder_ zarId(int zarId) {
            // Stored as an int and read back with getInt, e.g. zarId(12) sets zarId to 12 in the
            // opened activity.
            return super.extra(ZAR_ID_EXTRA, zarId);
        }

        public AdvertiseCreateActivity_.IntentBuilder_ position(int position) {
            return super.extra(POSITION_EXTRA, position);
        }
    }

}
