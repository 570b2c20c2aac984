/*
 * Extends PublisherNewActivity with AndroidAnnotations wiring: it reads the publisher extra from
 * the launching intent, injects the storage and small news list adapter beans, binds views once
 * content is set, and routes retry clicks and list item clicks to the parent's handlers. Extras
 * are injected in init_ before super.onCreate, so the publisher field is ready when the parent's
 * code runs. setContentView triggers onViewChanged, which binds the views and then calls init().
 * IntentBuilder_ puts the publisher into the intent under the same key that injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublisherNewActivity_ extends PublisherNewActivity implements HasViews, OnViewChangedListener {

    /**
     * The key shared by IntentBuilder_.publisher and injectExtras_; changing it on only one side
     * would leave the publisher field unset.
     */
    public static final String PUBLISHER_EXTRA = "publisher";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs with this notifier as the current one, so the listener
        // registered in init_ belongs to this activity; the prior notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read first, so the publisher field is set before any other step of creation.
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
        this.smallListAdapter = mn.slide.ubinfo.home.NewsItemSmallListAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies the listener now that the layout's views exist, which leads to onViewChanged
        // and then init().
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

    public static PublisherNewActivity_.IntentBuilder_ intent(Context context) {
        return new PublisherNewActivity_.IntentBuilder_(context);
    }

    public static PublisherNewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PublisherNewActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds each field by view id, and any id absent from the layout leaves its field null. The
     * toolbar, error and loader views are each stored in two fields that end up holding the same
     * view.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.mListView = hasViews.internalFindViewById(R.id.mListView);
        this.loaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.errorView = hasViews.internalFindViewById(R.id.errorView);
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        this.newsFeedBtn = hasViews.internalFindViewById(R.id.newsFeedBtn);
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PublisherNewActivity_.this.error_retry();
                    }
                });
            }
        }
        {
            // The same mListView is looked up again, this time as an AdapterView, to attach the
            // item click listener.
            android.widget.AdapterView<?> view = hasViews.internalFindViewById(R.id.mListView);
            if (view != null) {
                view.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // Only the clicked position reaches the handler; the parent view, row view
                        // and row id are dropped.
                        PublisherNewActivity_.this.mListViewItemClicked(position);
                    }
                });
            }
        }
        init();
    }

    private void injectExtras_() {
        // With no extras, or with extras that lack the key, publisher keeps its current value
        // rather than being cleared.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PUBLISHER_EXTRA)) {
                // getParcelable rebuilds the object through its CREATOR. The type is the news
                // model Publisher imported above, not the podcast model Publisher.
                this.publisher = extras_.getParcelable(PUBLISHER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again whenever the intent is replaced, so publisher follows the new
        // intent; a new intent without the key keeps the old publisher.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PublisherNewActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PublisherNewActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PublisherNewActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses among three ways to start: through the fragment, through ActivityCompat for an
         * Activity context, or a plain start that cannot return a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the publisher under PUBLISHER_EXTRA and returns this builder, so calls can be
         * chained.
         */
        public PublisherNewActivity_.IntentBuilder_ publisher(Publisher publisher) {
            return super.extra(PUBLISHER_EXTRA, publisher);
        }
    }

}
