/*
 * Extends ProductSearchActivity so that, before the base onCreate runs, the optional search text,
 * category, home type, shop and event are copied from the launching Intent's extras into inherited
 * fields and the storage bean is set. Views are bound once a content view is set: each
 * setContentView overload notifies the listener registered during onCreate, which looks up the
 * category list, result list, swipe container and empty view and then calls init(). IntentBuilder_
 * is the matching launcher and writes the same extras under the same keys the injector reads.
 * setIntent repeats the injection for a replacement Intent.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductSearchActivity_ extends ProductSearchActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder, which writes them, and injectExtras_, which reads them; code
     * that builds an Intent by hand must use these same strings.
     */
    public static final String SEARCH_TEXT_EXTRA = "searchText";
    public static final String CATEGORY_EXTRA = "category";
    public static final String HOME_TYPE_EXTRA = "homeType";
    public static final String SHOP_EXTRA = "shop";
    public static final String EVENT_EXTRA = "event";

    /**
     * Notifier owned by this instance; the listener registered in init_ and every setContentView
     * call use this one, so view binding is limited to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current global one so the registration in init_ lands on it, and
        // keeps the previous one so it can be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the extras and the storage bean are already in place if
        // the base onCreate sets the content view and so triggers onViewChanged and init().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the prior notifier back so later registrations in other components do not attach to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding is tied to setting the content: a field read before this point is still unbound,
        // and any later setContentView call binds again and runs init() again.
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
        // Unchecked cast: the type is inferred from the assignment target, so a view of the wrong
        // type in the layout fails with a ClassCastException at the caller, not here.
        return (T) findViewById(id);
    }

    public static ProductSearchActivity_.IntentBuilder_ intent(Context context) {
        return new ProductSearchActivity_.IntentBuilder_(context);
    }

    /**
     * Launcher for use inside a support Fragment; results of startForResult are then delivered to
     * that fragment rather than its activity.
     */
    public static ProductSearchActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ProductSearchActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the current layout has no view with that id.
        this.categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        // The empty view uses the platform id android.R.id.empty rather than an app resource id.
        this.empty = hasViews.internalFindViewById(android.R.id.empty);
        // Called only after all four fields are assigned, so init() can use them.
        init();
    }

    private void injectExtras_() {
        // When the Intent carries no extras at all, every field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each field is overwritten only when its key is present, so a missing key leaves the
            // earlier value; a key present with a null value sets the field to null.
            if (extras_.containsKey(SEARCH_TEXT_EXTRA)) {
                this.searchText = extras_.getString(SEARCH_TEXT_EXTRA);
            }
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                this.category = extras_.getParcelable(CATEGORY_EXTRA);
            }
            if (extras_.containsKey(HOME_TYPE_EXTRA)) {
                this.homeType = extras_.getParcelable(HOME_TYPE_EXTRA);
            }
            if (extras_.containsKey(SHOP_EXTRA)) {
                this.shop = extras_.getParcelable(SHOP_EXTRA);
            }
            if (extras_.containsKey(EVENT_EXTRA)) {
                this.event = extras_.getParcelable(EVENT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the replacement Intent; keys the new Intent lacks do not clear
        // values injected from the previous one.
        injectExtras_();
    }

    /**
     * Chains extras into an Intent aimed at ProductSearchActivity_; each setter returns the
     * builder so calls can be strung together before start or startForResult.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ProductSearchActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductSearchActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Uses the fragment's host activity as the Context for the Intent and keeps the
            // fragment so results can be routed to it.
            super(fragment.getActivity(), ProductSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the starter in order: the fragment first, then an Activity context, then any
            // other Context.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A plain Context cannot receive a result, so here requestCode goes unused and the
                // activity is just started with the stored options.
                context.startActivity(intent, lastOptions);
            }
            // Returned so the caller can follow up on the start using the same context.
            return new PostActivityStarter(context);
        }

        public ProductSearchActivity_.IntentBuilder_ searchText(String searchText) {
            return super.extra(SEARCH_TEXT_EXTRA, searchText);
        }

        public ProductSearchActivity_.IntentBuilder_ category(Category category) {
            return super.extra(CATEGORY_EXTRA, category);
        }

        public ProductSearchActivity_.IntentBuilder_ homeType(HomeType homeType) {
            return super.extra(HOME_TYPE_EXTRA, homeType);
        }

        public ProductSearchActivity_.IntentBuilder_ shop(Shop shop) {
            return super.extra(SHOP_EXTRA, shop);
        }

        public ProductSearchActivity_.IntentBuilder_ event(Event event) {
            return super.extra(EVENT_EXTRA, event);
        }
    }

}
