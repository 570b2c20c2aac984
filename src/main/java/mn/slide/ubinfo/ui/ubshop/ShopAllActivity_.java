/*
 * Extends ShopAllActivity so that a come-back flag and a category id from the launching Intent,
 * plus the storage bean and the shop adapter, are set before the base onCreate runs. When the
 * content view is set, the registered listener binds the header texts, toolbar, shop and category
 * lists and the loader and error views. It then hooks the error retry button to error_retry() and
 * calls init(). IntentBuilder_ writes the two extras under the keys injectExtras_ reads, and
 * setIntent repeats the injection for a replacement Intent.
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
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the shop adapter and the views into ShopAllActivity; start it
 * through an Intent for this class.
 */
public final class ShopAllActivity_
    extends ShopAllActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys read by injectExtras_ and written by the builder setters; both sides must use these
     * constants.
     */
    public static final String IS_COME_BACK_EXTRA = "isComeBack";
    public static final String CATEGORY_ID_EXTRA = "categoryId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so categoryId, isComeBack, dataStorage and shopAdapter are
        // set if the base onCreate sets the layout and so reaches init().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
        // The adapter comes from its generated factory with this activity as context, so it is
        // ready before any view is bound.
        shopAdapter = ShopAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload notifies, so binding and init() follow only a layout set by resource
        // id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ShopAllActivity_.IntentBuilder_ intent(Context context) {
        return new ShopAllActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).mErrorView = hasViews.internalFindViewById(R.id.errorView);
        ((ParentActivity) this).mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // The toolbar, loader and error views are written both through the ParentActivity view of
        // this object and directly, so whichever field the plain names resolve to holds the same
        // view.
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        // The retry button is looked up separately and wired only when present, so a layout
        // without it just gets no listener.
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through the outer instance, so an override of error_retry in
                    // ShopAllActivity runs on click.
                    ShopAllActivity_.this.error_retry();
                }
            });
        }
        // Called last, after every field and the click listener are set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Primitive extras are copied only when their key exists; otherwise isComeBack and
            // categoryId keep whatever value the fields already hold.
            if (extras_.containsKey(IS_COME_BACK_EXTRA)) {
                isComeBack = extras_.getBoolean(IS_COME_BACK_EXTRA);
            }
            if (extras_.containsKey(CATEGORY_ID_EXTRA)) {
                categoryId = extras_.getInt(CATEGORY_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects from the replacement Intent; keys it lacks leave the earlier values in place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShopAllActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ShopAllActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Without a fragment variant, a result can come back only when the context is an
            // Activity; any other Context just starts the activity and ignores requestCode.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ShopAllActivity_.IntentBuilder_ isComeBack(boolean isComeBack) {
            return super.extra(IS_COME_BACK_EXTRA, isComeBack);
        }

        public ShopAllActivity_.IntentBuilder_ categoryId(int categoryId) {
            // Stored as an int extra and read back with getInt, so the types on both sides match.
            return super.extra(CATEGORY_ID_EXTRA, categoryId);
        }

    }

}
