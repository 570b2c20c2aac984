/*
 * Wires BigBannerActivity. onCreate injects the four extras and the shared DataStorage, and the
 * parent's setContentView then triggers onViewChanged, which binds the WebView and the back button
 * and calls init. IntentBuilder_ puts the same four keys into an Intent and starts the activity
 * from a context or a support fragment. setIntent re-reads the extras so a replaced intent updates
 * the fields.
 */
package mn.slide.ubinfo.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.BigBanner;
import mn.slide.ubinfo.model.news.News;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BigBannerActivity_ extends BigBannerActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by injectExtras_ and IntentBuilder_. A sender that uses other keys
     * leaves the matching fields null, and content then falls through to the next source.
     */
    public static final String BIG_BANNER_EXTRA = "bigBanner";
    public static final String NEWS_ITEM_EXTRA = "newsItem";
    public static final String BANNER_EXTRA = "banner";
    public static final String HTML_EXTRA = "html";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed before init_ so that the static
        // registerOnViewChangedListener in init_ attaches to it. The previous notifier is restored
        // afterwards so that nested views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate calls setContentView, and the override below fires
        // notifyViewChanged, so onViewChanged and init both finish before onCreate returns.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // getInstance_ returns the one store tied to the application context, so this screen
        // shares its data with every other.
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set means the lookups in onViewChanged find the inflated
        // views.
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
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) findViewById(id);
    }

    public static BigBannerActivity_.IntentBuilder_ intent(Context context) {
        return new BigBannerActivity_.IntentBuilder_(context);
    }

    public static BigBannerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BigBannerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init needs container, so the layout must include R.id.container. The back button is
        // optional and is wired only when it is present.
        this.container = hasViews.internalFindViewById(R.id.container);
        {
            View view = hasViews.internalFindViewById(R.id.backButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BigBannerActivity_.this.backButton();
                    }
                });
            }
        }
        // init runs on every notifyViewChanged, so each setContentView call repeats the WebView
        // setup and the load.
        init();
    }

    private void injectExtras_() {
        // Keys missing from the intent leave their fields as they were, which is null on first
        // creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(BIG_BANNER_EXTRA)) {
                this.bigBanner = extras_.getParcelable(BIG_BANNER_EXTRA);
            }
            if (extras_.containsKey(NEWS_ITEM_EXTRA)) {
                this.newsItem = extras_.getParcelable(NEWS_ITEM_EXTRA);
            }
            if (extras_.containsKey(BANNER_EXTRA)) {
                this.banner = extras_.getParcelable(BANNER_EXTRA);
            }
            if (extras_.containsKey(HTML_EXTRA)) {
                this.html = extras_.getString(HTML_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects so the fields follow the new intent. A field whose key the new intent lacks
        // keeps its old value.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<BigBannerActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BigBannerActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), BigBannerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting through the fragment sends the result to the fragment's onActivityResult.
            // An Activity context starts for a result with the stored options. Any other context
            // can only start plainly, and the request code is lost.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public BigBannerActivity_.IntentBuilder_ bigBanner(BigBanner bigBanner) {
            // Each extra setter returns the builder, so calls chain, for example
            // intent(this).html(page).start().
            return super.extra(BIG_BANNER_EXTRA, bigBanner);
        }

        public BigBannerActivity_.IntentBuilder_ newsItem(News newsItem) {
            return super.extra(NEWS_ITEM_EXTRA, newsItem);
        }

        public BigBannerActivity_.IntentBuilder_ banner(Banner banner) {
            return super.extra(BANNER_EXTRA, banner);
        }

        public BigBannerActivity_.IntentBuilder_ html(String html) {
            return super.extra(HTML_EXTRA, html);
        }
    }

}
