/*
 * Subclasses CategoryActivity to add its AndroidAnnotations wiring. onCreate makes this instance's
 * notifier current, reads the "title" string and the "source" PostImage extras, and fetches the
 * storage bean before the base onCreate runs. Any setContentView overload triggers onViewChanged.
 * That method binds the header, loader, error, toolbar, refresh, recycler and continue-button
 * views, sends continue taps to continueBtn, and then calls renderView. IntentBuilder_ lets
 * callers set both extras and start the screen.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryActivity_ extends CategoryActivity implements HasViews, OnViewChangedListener {

    public static final String TITLE_EXTRA = "title";
    /**
     * The source object travels in the bundle as a Parcelable, under a key separate from the
     * title.
     */
    public static final String SOURCE_EXTRA = "source";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ targets the current notifier, so this instance's
        // notifier is installed first and the old one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so title and source are already set whenever
        // renderView later runs.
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
        // The cast is unchecked, so a wrong view type throws ClassCastException at the field
        // assignment.
        return (T) findViewById(id);
    }

    public static CategoryActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryActivity_.IntentBuilder_(context);
    }

    public static CategoryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CategoryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.swipeRefreshView = hasViews.internalFindViewById(R.id.swipeRefreshView);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        // continueBtn is both kept in a field and given the click listener below, and both lookups
        // use the same id.
        this.continueBtn = hasViews.internalFindViewById(R.id.continueBtn);
        {
            View view = hasViews.internalFindViewById(R.id.continueBtn);
            // The listener is attached only when the layout defines the button.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CategoryActivity_.this.continueBtn();
                    }
                });
            }
        }
        // renderView runs only once every view field and listener above is set.
        renderView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked on its own. A missing key leaves that field untouched, so an
            // intent carrying only a title keeps an earlier source.
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(SOURCE_EXTRA)) {
                // A Parcelable of a different type under this key fails with ClassCastException at
                // this assignment.
                this.source = extras_.getParcelable(SOURCE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras so the fields follow the newest intent.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CategoryActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CategoryActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CategoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives its own result. An Activity context uses ActivityCompat with the
            // stored options. A plain context starts without a request code, so no result returns.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CategoryActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public CategoryActivity_.IntentBuilder_ source(PostImage source) {
            // Chains with title, for example intent(ctx).title(t).source(img), so both extras go
            // on one intent.
            return super.extra(SOURCE_EXTRA, source);
        }
    }

}
