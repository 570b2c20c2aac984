/*
 * Wires CategoryActivity into the Android lifecycle. Before the parent's onCreate runs, it reads
 * the launch extras into fields and fetches the storage bean and both adapter beans. When the
 * parent sets its layout, the notifier calls onViewChanged, which binds the views, hooks the retry
 * button and then calls init(). So init() can rely on extras, beans and views all being set, as
 * long as CategoryActivity's onCreate calls setContentView(int). IntentBuilder_ writes the same
 * extra keys that injectExtras_ reads, so each value put on an Intent through it comes back into
 * its field.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.CategoryAdapter_;
import mn.slide.ubinfo.ui.ubshop.adapter.ChildCategoryAdapter_;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the adapters and the views into CategoryActivity; start it
 * through an Intent for this class.
 */
public final class CategoryActivity_
    extends CategoryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder_ writes these keys and injectExtras_ reads them. An Intent built by hand must
     * use the same strings, or the values are silently skipped.
     */
    public static final String CATEGORY_EXTRA = "category";
    public static final String SHOP_EXTRA = "shop";
    public static final String TYPE_EXTRA = "type";
    public static final String IS_ALL_EXTRA = "isAll";
    public static final String IS_COME_BACK_EXTRA = "isComeBack";
    public static final String IS_COME_BACK_SHOP_EXTRA = "isComeBackShop";
    public static final String HOME_TYPE_EXTRA = "homeType";
    /**
     * Only this activity registers on this notifier, so its notifyViewChanged reaches this
     * activity's onViewChanged and no other.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The library keeps one current notifier. This instance's notifier is installed while
        // init_ runs, so the registration inside init_ lands on it. The previous one is put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras and beans are already in place when the parent
        // sets the layout and init() follows.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // The beans are looked up with this activity as context before any view exists; init() may
        // use them.
        dataStorage = DataStorage_.getInstance_(this);
        adapter = ChildCategoryAdapter_.getInstance_(this);
        categoryAdapter = CategoryAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged, so views are bound and init() runs right after the layout is
        // inflated, still inside super.onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // assigned, and an id missing from the layout gives null.
        return ((T) findViewById(id));
    }

    public static CategoryActivity_.IntentBuilder_ intent(Context context) {
        return new CategoryActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).mErrorView = hasViews.internalFindViewById(R.id.errorView);
        ((ParentActivity) this).mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        childRecyclerView = hasViews.internalFindViewById(R.id.childRecyclerView);
        container = hasViews.internalFindViewById(R.id.container);
        categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        // These are set again without the cast. If CategoryActivity declares its own fields of
        // these names, these lines fill those fields, while the casted lines above fill
        // ParentActivity's.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // Null when the layout has no error_retry view; then no retry click is wired.
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoryActivity_.this.error_retry();
                }
            });
        }
        // Called last, so init() sees every bound view and the retry listener.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras at all, every field keeps its current value.
        if (extras_ != null) {
            // Each key is read only when present. An absent key leaves its field as it was instead
            // of resetting it to 0, false or null.
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                category = extras_.getInt(CATEGORY_EXTRA);
            }
            if (extras_.containsKey(SHOP_EXTRA)) {
                // The parcel is cast to the model class; a value of another class under this key
                // fails with ClassCastException.
                shop = ((Shop) extras_.getParcelable(SHOP_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_ALL_EXTRA)) {
                isAll = extras_.getBoolean(IS_ALL_EXTRA);
            }
            if (extras_.containsKey(IS_COME_BACK_EXTRA)) {
                isComeBack = extras_.getBoolean(IS_COME_BACK_EXTRA);
            }
            if (extras_.containsKey(IS_COME_BACK_SHOP_EXTRA)) {
                isComeBackShop = extras_.getBoolean(IS_COME_BACK_SHOP_EXTRA);
            }
            if (extras_.containsKey(HOME_TYPE_EXTRA)) {
                homeType = ((HomeType) extras_.getParcelable(HOME_TYPE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new Intent. Keys that the new Intent lacks keep their old
        // values, and neither the views nor init() are redone.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CategoryActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CategoryActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context, the result returns to its onActivityResult under
            // requestCode. Any other context just starts the screen, and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CategoryActivity_.IntentBuilder_ category(int category) {
            // Each setter returns the builder for chaining. For example,
            // intent(ctx).category(5).isAll(true) puts 5 under "category" and true under "isAll",
            // and injectExtras_ reads them back into category and isAll.
            return super.extra(CATEGORY_EXTRA, category);
        }

        public CategoryActivity_.IntentBuilder_ shop(Shop shop) {
            return super.extra(SHOP_EXTRA, shop);
        }

        public CategoryActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public CategoryActivity_.IntentBuilder_ isAll(boolean isAll) {
            return super.extra(IS_ALL_EXTRA, isAll);
        }

        public CategoryActivity_.IntentBuilder_ isComeBack(boolean isComeBack) {
            return super.extra(IS_COME_BACK_EXTRA, isComeBack);
        }

        public CategoryActivity_.IntentBuilder_ isComeBackShop(boolean isComeBackShop) {
            return super.extra(IS_COME_BACK_SHOP_EXTRA, isComeBackShop);
        }

        public CategoryActivity_.IntentBuilder_ homeType(HomeType homeType) {
            return super.extra(HOME_TYPE_EXTRA, homeType);
        }

    }

}
