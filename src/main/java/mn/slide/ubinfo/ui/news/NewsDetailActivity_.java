/*
 * Adds view binding, extra injection and a launch builder to NewsDetailActivity. onCreate
 * temporarily installs a private notifier so init_ can register this activity as a listener, read
 * typed extras (parcelable candidate, category and publisher, int itemID and position, boolean
 * isRelatedNews) and obtain DataStorage. All of this happens before the superclass onCreate. When
 * content is set, onViewChanged binds the container, toolbar, publisher, date, read, follow and
 * progress views and calls init(), with no click wiring here. IntentBuilder_ offers one typed
 * setter per extra, each writing under the key constant that injectExtras_ reads back.
 */
package mn.slide.ubinfo.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.election.model.Candidate;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsDetailActivity_ extends NewsDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * These six keys are shared between the builder setters and injectExtras_; the value type used
     * on each side must also match.
     */
    public static final String CANDIDATE_EXTRA = "candidate";
    public static final String ITEM_ID_EXTRA = "itemID";
    public static final String POSITION_EXTRA = "position";
    public static final String CATEGORY_EXTRA = "category";
    public static final String IS_RELATED_NEWS_EXTRA = "isRelatedNews";
    public static final String PUBLISHER_EXTRA = "publisher";

    /**
     * Made current only during onCreate, so the registration in init_ binds this activity to its
     * own notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is kept so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and dataStorage are set before super.onCreate, so they are available if the
        // superclass sets the layout and init() runs from onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Only this single dataStorage assignment is made here, from DataStorage_.getInstance_
        // with this activity as context.
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is attached, so the view lookups in
        // onViewChanged can succeed.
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
        // T comes from the assignment target; a mismatched view type throws ClassCastException,
        // and an unknown id returns null.
        return (T) findViewById(id);
    }

    public static NewsDetailActivity_.IntentBuilder_ intent(Context context) {
        return new NewsDetailActivity_.IntentBuilder_(context);
    }

    public static NewsDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NewsDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when the layout lacks its id.
        this.container = hasViews.internalFindViewById(R.id.container);
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.publisherLogoImageView = hasViews.internalFindViewById(R.id.publisherLogoImageView);
        this.publisherNameTv = hasViews.internalFindViewById(R.id.publisherNameTv);
        this.newsDateTextView = hasViews.internalFindViewById(R.id.newsDateTextView);
        this.readSekrTv = hasViews.internalFindViewById(R.id.readSekrTv);
        this.followBtn = hasViews.internalFindViewById(R.id.followBtn);
        this.readLinear = hasViews.internalFindViewById(R.id.readLinear);
        this.progressBar = hasViews.internalFindViewById(R.id.progressBar);
        // init() is called after all nine fields are bound.
        init();
    }

    private void injectExtras_() {
        // Without an extras bundle every field keeps its existing value, including the primitive
        // defaults.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(CANDIDATE_EXTRA)) {
                // getParcelable is cast to the Candidate field type, so a different Parcelable
                // under this key fails with ClassCastException.
                this.candidate = extras_.getParcelable(CANDIDATE_EXTRA);
            }
            if (extras_.containsKey(ITEM_ID_EXTRA)) {
                // getInt gives 0 if the key holds a non-int value, so itemID 0 cannot be told
                // apart from a bad value.
                this.itemID = extras_.getInt(ITEM_ID_EXTRA);
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                // position follows the same rule, reading as 0 when the stored value is not an
                // int.
                this.position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                this.category = extras_.getParcelable(CATEGORY_EXTRA);
            }
            if (extras_.containsKey(IS_RELATED_NEWS_EXTRA)) {
                // getBoolean gives false when the stored value is not a boolean.
                this.isRelatedNews = extras_.getBoolean(IS_RELATED_NEWS_EXTRA);
            }
            if (extras_.containsKey(PUBLISHER_EXTRA)) {
                this.publisher = extras_.getParcelable(PUBLISHER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is re-read, so every key it carries overwrites the field, and absent keys
        // keep the earlier values.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<NewsDetailActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewsDetailActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // fragment.getActivity() is null for a fragment that is not attached, so the builder
            // then has no context.
            super(fragment.getActivity(), NewsDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result without lastOptions; an Activity gets it with the options
            // via ActivityCompat; another context starts without a result, so requestCode is
            // unused.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public NewsDetailActivity_.IntentBuilder_ candidate(Candidate candidate) {
            // Stored as a Parcelable under CANDIDATE_EXTRA, which injectExtras_ reads back with
            // getParcelable.
            return super.extra(CANDIDATE_EXTRA, candidate);
        }

        public NewsDetailActivity_.IntentBuilder_ itemID(int itemID) {
            // Stored as an int, matching the getInt read; for example itemID(42) arrives as itemID
            // == 42.
            return super.extra(ITEM_ID_EXTRA, itemID);
        }

        public NewsDetailActivity_.IntentBuilder_ position(int position) {
            return super.extra(POSITION_EXTRA, position);
        }

        public NewsDetailActivity_.IntentBuilder_ category(Category category) {
            return super.extra(CATEGORY_EXTRA, category);
        }

        public NewsDetailActivity_.IntentBuilder_ isRelatedNews(boolean isRelatedNews) {
            // Stored as a boolean under IS_RELATED_NEWS_EXTRA; when the setter is never called,
            // the key is absent and the field keeps its default.
            return super.extra(IS_RELATED_NEWS_EXTRA, isRelatedNews);
        }

        public NewsDetailActivity_.IntentBuilder_ publisher(Publisher publisher) {
            return super.extra(PUBLISHER_EXTRA, publisher);
        }
    }

}
