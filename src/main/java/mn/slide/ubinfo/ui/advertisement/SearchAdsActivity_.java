/*
 * Wires SearchAdsActivity's intent extras, views, retry handler and DataStorage bean. Before the
 * superclass onCreate, init_ registers the activity on its own notifier, copies the zarSearch,
 * category and isSub extras into fields and sets dataStorage. After it, onCreate sets the search
 * layout, which fires onViewChanged to bind the views, hook the error view and call init().
 * IntentBuilder_ writes the same three keys that injectExtras_ reads, and setIntent reads them
 * again when the intent is replaced.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchAdsActivity_ extends SearchAdsActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the builder setters and injectExtras_; renaming one side alone
     * makes the extra silently ignored.
     */
    public static final String ZAR_SEARCH_EXTRA = "zarSearch";
    public static final String CATEGORY_EXTRA = "category";
    public static final String IS_SUB_EXTRA = "isSub";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in init_ land on this instance's notifier.
        // The old one is restored before the layout is set, and the layout still notifies through
        // the instance field.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate returns; this call fires onViewChanged, so the
        // view fields and init() are ready from this point on.
        setContentView(R.layout.activity_search_ads);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate, so the superclass can already read them.
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        return (T) findViewById(id);
    }

    public static SearchAdsActivity_.IntentBuilder_ intent(Context context) {
        return new SearchAdsActivity_.IntentBuilder_(context);
    }

    public static SearchAdsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SearchAdsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.floating_search_view = hasViews.internalFindViewById(R.id.floating_search_view);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.empty_view = hasViews.internalFindViewById(R.id.empty_view);
        this.filterLinear = hasViews.internalFindViewById(R.id.filterLinear);
        this.stickyView = hasViews.internalFindViewById(R.id.stickyView);
        // loaderView and errorView repeat the ids of mLoaderView and mErrorView, so each pair
        // refers to one view.
        this.loaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.errorView = hasViews.internalFindViewById(R.id.errorView);
        {
            View view = hasViews.internalFindViewById(R.id.errorView);
            if (view != null) {
                // The whole error view is the retry target: a tap anywhere on it calls
                // error_retry().
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchAdsActivity_.this.error_retry();
                    }
                });
            }
        }
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // An intent with no extras leaves every field as it was.
        if (extras_ != null) {
            // Each field is written only when its key is present. For example, if the first intent
            // had isSub true and a later one passed to setIntent has no isSub, the field stays
            // true.
            if (extras_.containsKey(ZAR_SEARCH_EXTRA)) {
                this.zarSearch = extras_.getParcelable(ZAR_SEARCH_EXTRA);
            }
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                this.category = extras_.getParcelable(CATEGORY_EXTRA);
            }
            if (extras_.containsKey(IS_SUB_EXTRA)) {
                this.isSub = extras_.getBoolean(IS_SUB_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is stored first, because injectExtras_ reads it back through getIntent().
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SearchAdsActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SearchAdsActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SearchAdsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment branch routes the result to that fragment. An Activity context starts
            // for result through ActivityCompat. Other contexts get a plain start, where
            // requestCode has no effect.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public SearchAdsActivity_.IntentBuilder_ zarSearch(ZarSearch zarSearch) {
            // Stored under the key injectExtras_ reads; ZarSearch is read back with getParcelable,
            // so it travels as a Parcelable extra.
            return super.extra(ZAR_SEARCH_EXTRA, zarSearch);
        }

        public SearchAdsActivity_.IntentBuilder_ category(AdsCategory category) {
            return super.extra(CATEGORY_EXTRA, category);
        }

        public SearchAdsActivity_.IntentBuilder_ isSub(boolean isSub) {
            return super.extra(IS_SUB_EXTRA, isSub);
        }
    }

}
