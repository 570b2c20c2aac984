/*
 * Fills SearchActivity's fields from the intent and the layout, then starts it. IntentBuilder_
 * stores the search text under the key that injectExtras_ reads back. onCreate makes this
 * instance's notifier current and registers the instance before the parent's onCreate. When the
 * layout is set, onViewChanged binds the toolbar, header, error, loader and list views, attaches
 * the retry click, and calls init(). The storage and adapter beans are assigned first, so init()
 * finds the adapter ready.
 */
package mn.slide.ubinfo.ui.search;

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

public final class SearchActivity_ extends SearchActivity implements HasViews, OnViewChangedListener {

    /**
     * Key written by the builder's searchText() and read by injectExtras_.
     */
    public static final String SEARCH_TEXT_EXTRA = "searchText";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier stays current through init_ and the parent's onCreate, so the parent's
        // setContentView reaches onViewChanged; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // The beans are set before the layout, because init() hands smallListAdapter to the list
        // as soon as the views are bound.
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
        this.smallListAdapter = mn.slide.ubinfo.home.NewsItemSmallListAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView forms notify, so the views bind whichever form the parent uses.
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

    public static SearchActivity_.IntentBuilder_ intent(Context context) {
        return new SearchActivity_.IntentBuilder_(context);
    }

    /**
     * Starting from a fragment lets the result go back to that fragment rather than to its
     * activity.
     */
    public static SearchActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SearchActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.listView = hasViews.internalFindViewById(R.id.listView);
        {
            // The retry view reruns the search with the current searchText.
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchActivity_.this.error_retry();
                    }
                });
            }
        }
        // init() runs after the list view is bound, since it sets the adapter on it.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the key, searchText keeps its value, and init() then asks for the text in a
        // dialog.
        if (extras_ != null) {
            if (extras_.containsKey(SEARCH_TEXT_EXTRA)) {
                this.searchText = extras_.getString(SEARCH_TEXT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SearchActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SearchActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The context comes from the fragment's activity, and the fragment is kept so that
            // startForResult can route the result to it.
            super(fragment.getActivity(), SearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built intent is started from the fragment, so its result goes there;
            // lastOptions is not passed on this path. Otherwise the rule is the same as for
            // contexts: only an Activity gets a result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public SearchActivity_.IntentBuilder_ searchText(String searchText) {
            return super.extra(SEARCH_TEXT_EXTRA, searchText);
        }
    }

}
