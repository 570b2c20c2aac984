/*
 * Prepares CandidateActivity. It reads the areaId and partyId string extras and sets the storage
 * bean before super.onCreate. Whenever a setContentView form sets a layout, it binds the toolbar,
 * header, loader, error, recycler and swipe views and calls initView(). Extras are read again when
 * setIntent supplies a new Intent. The builder writes both ids under the same keys the injection
 * reads, and can start the screen from a Context or a support Fragment.
 */
package mn.slide.ubinfo.ui.election;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CandidateActivity_ extends CandidateActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder methods below and by injectExtras_, so values put by a caller are
     * read back under the same names.
     */
    public static final String AREA_ID_EXTRA = "areaId";
    public static final String PARTY_ID_EXTRA = "partyId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, which confines the listener
        // registration in init_ to this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so areaId and partyId are set before the layout is set and
        // initView() runs.
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The View-based forms also notify, so the views are bound whichever overload sets the layout.
     */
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
        // Unchecked cast. A missing id gives null, and a view of another type fails with
        // ClassCastException where it is assigned.
        return (T) findViewById(id);
    }

    public static CandidateActivity_.IntentBuilder_ intent(Context context) {
        return new CandidateActivity_.IntentBuilder_(context);
    }

    public static CandidateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CandidateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        // This screen's setup method is initView(), called here after all fields above are bound.
        initView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(AREA_ID_EXTRA)) {
                // Each key is read only if present, and a missing one keeps the field's current
                // value. getString gives null if the key was stored with a null value.
                this.areaId = extras_.getString(AREA_ID_EXTRA);
            }
            if (extras_.containsKey(PARTY_ID_EXTRA)) {
                this.partyId = extras_.getString(PARTY_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keys absent from the new Intent keep their earlier values.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CandidateActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CandidateActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity becomes the Intent's context. The fragment itself is kept so
            // startForResult can launch through it.
            super(fragment.getActivity(), CandidateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The result goes to the fragment's onActivityResult, and the options bundle is
                // not passed on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-Activity context gets no result, so requestCode has no effect here.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CandidateActivity_.IntentBuilder_ areaId(String areaId) {
            // For example, areaId("12") stores "12" under "areaId", and injectExtras_ reads it
            // back with getString.
            return super.extra(AREA_ID_EXTRA, areaId);
        }

        public CandidateActivity_.IntentBuilder_ partyId(String partyId) {
            // Same pattern for the party: the value is stored as a String extra under "partyId".
            return super.extra(PARTY_ID_EXTRA, partyId);
        }
    }

}
