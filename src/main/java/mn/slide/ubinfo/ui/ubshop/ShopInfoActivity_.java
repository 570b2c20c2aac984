/*
 * Extends ShopInfoActivity so that eight optional values from the launching Intent and the storage
 * bean are set before the base onCreate runs. The values are a shop, category, event, search text,
 * home type, an int type, a from-category flag and an int id. Setting the content view triggers
 * the listener, which binds the header, toolbar, two lists with their swipe containers, the
 * floating search view, the category and shop views with their images and the loader and error
 * views. It then wires four clickable views to shopView(), clear_btn(), categoryBtn() and
 * error_retry() before calling init(). IntentBuilder_ writes the same eight keys, and setIntent
 * re-injects them for a replacement Intent.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the storage bean and the views into ShopInfoActivity and wires
 * its buttons; start it through an Intent for this class.
 */
public final class ShopInfoActivity_
    extends ShopInfoActivity
    implements HasViews, OnViewChangedListener
{

    public static final String SHOP_EXTRA = "shop";
    public static final String CATEGORY_EXTRA = "category";
    public static final String EVENT_EXTRA = "event";
    /**
     * Search text uses the key "search" for this activity; callers building the Intent by hand
     * must use this constant, not the "searchText" key of ProductSearchActivity_.
     */
    public static final String SEARCH_TEXT_EXTRA = "search";
    public static final String HOME_TYPE_EXTRA = "homeType";
    /**
     * type and id are read with getInt and isFromCategory with getBoolean; a value stored under
     * one of these keys as another type reads back as 0 or false.
     */
    public static final String TYPE_EXTRA = "type";
    public static final String IS_FROM_CATEGORY_EXTRA = "isFromCategory";
    public static final String ID_EXTRA = "id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and storage are injected first, so init() sees them if the base onCreate sets the
        // layout.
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
        // Each layout set through this overload binds the views, attaches the four click listeners
        // and runs init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ShopInfoActivity_.IntentBuilder_ intent(Context context) {
        return new ShopInfoActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).mErrorView = hasViews.internalFindViewById(R.id.errorView);
        ((ParentActivity) this).mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Lookups return null for ids missing from the layout; the fields then stay null while
        // init() still runs.
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        empty = hasViews.internalFindViewById(R.id.empty);
        recyclerView1 = hasViews.internalFindViewById(R.id.recyclerView1);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        floating_search_view = hasViews.internalFindViewById(R.id.floating_search_view);
        swipe_container1 = hasViews.internalFindViewById(R.id.swipe_container);
        swipe_container = hasViews.internalFindViewById(R.id.swipe_container1);
        // The views with ids category and shop are stored here and looked up again below to attach
        // click listeners; both lookups yield the same views.
        categoryTv = hasViews.internalFindViewById(R.id.category);
        shopIv = hasViews.internalFindViewById(R.id.shop);
        categoryImageView = hasViews.internalFindViewById(R.id.categoryImageView);
        shopImageView = hasViews.internalFindViewById(R.id.shopImageView);
        clear_btn = hasViews.internalFindViewById(R.id.clear_btn);
        mLoaderView = hasViews.internalFindViewById(R.id.mLoaderView);
        mErrorView = hasViews.internalFindViewById(R.id.mErrorView);
        // Click wiring uses a fresh lookup and is skipped when the id is absent, so optional
        // buttons can be left out of a layout.
        View view_shop = hasViews.internalFindViewById(R.id.shop);
        if (view_shop != null) {
            view_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through the outer instance, so overrides in ShopInfoActivity run on
                    // click.
                    ShopInfoActivity_.this.shopView();
                }
            });
        }
        View view_clear_btn = hasViews.internalFindViewById(R.id.clear_btn);
        if (view_clear_btn != null) {
            view_clear_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopInfoActivity_.this.clear_btn();
                }
            });
        }
        View view_category = hasViews.internalFindViewById(R.id.category);
        if (view_category != null) {
            view_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopInfoActivity_.this.categoryBtn();
                }
            });
        }
        // The retry action is bound to the errorBtn id, not to the error view itself.
        View view_errorBtn = hasViews.internalFindViewById(R.id.errorBtn);
        if (view_errorBtn != null) {
            view_errorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopInfoActivity_.this.error_retry();
                }
            });
        }
        // Runs after all views and listeners are in place.
        init();
    }

    private void injectExtras_() {
        // With no extras at all, all eight fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SHOP_EXTRA)) {
                // Parcelables are cast to their model type; a value of another type under this key
                // throws ClassCastException here, during onCreate or setIntent.
                shop = ((Shop) extras_.getParcelable(SHOP_EXTRA));
            }
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                category = ((Category) extras_.getParcelable(CATEGORY_EXTRA));
            }
            if (extras_.containsKey(EVENT_EXTRA)) {
                event = ((Event) extras_.getParcelable(EVENT_EXTRA));
            }
            if (extras_.containsKey(SEARCH_TEXT_EXTRA)) {
                searchText = extras_.getString(SEARCH_TEXT_EXTRA);
            }
            if (extras_.containsKey(HOME_TYPE_EXTRA)) {
                homeType = ((HomeType) extras_.getParcelable(HOME_TYPE_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_CATEGORY_EXTRA)) {
                isFromCategory = extras_.getBoolean(IS_FROM_CATEGORY_EXTRA);
            }
            if (extras_.containsKey(ID_EXTRA)) {
                // As with the other keys, id is overwritten only when present, so a missing key
                // keeps the earlier value rather than resetting it to 0.
                id = extras_.getInt(ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads all eight keys from the replacement Intent; keys it lacks keep the values from
        // the previous one.
        injectExtras_();
    }

    /**
     * Launcher for ShopInfoActivity_ from any Context; each setter adds one extra and returns the
     * builder for chaining.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShopInfoActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ShopInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result can come back only when the context is an Activity; for any other Context
            // requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ShopInfoActivity_.IntentBuilder_ shop(Shop shop) {
            return super.extra(SHOP_EXTRA, shop);
        }

        public ShopInfoActivity_.IntentBuilder_ category(Category category) {
            return super.extra(CATEGORY_EXTRA, category);
        }

        public ShopInfoActivity_.IntentBuilder_ event(Event event) {
            return super.extra(EVENT_EXTRA, event);
        }

        public ShopInfoActivity_.IntentBuilder_ searchText(String searchText) {
            return super.extra(SEARCH_TEXT_EXTRA, searchText);
        }

        public ShopInfoActivity_.IntentBuilder_ homeType(HomeType homeType) {
            return super.extra(HOME_TYPE_EXTRA, homeType);
        }

        /**
         * Stored with the int overload so getInt in injectExtras_ reads it back.
         */
        public ShopInfoActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public ShopInfoActivity_.IntentBuilder_ isFromCategory(boolean isFromCategory) {
            return super.extra(IS_FROM_CATEGORY_EXTRA, isFromCategory);
        }

        public ShopInfoActivity_.IntentBuilder_ id(int id) {
            return super.extra(ID_EXTRA, id);
        }

    }

}
