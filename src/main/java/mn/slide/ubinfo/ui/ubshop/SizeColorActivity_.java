/*
 * Extends SizeColorActivity so that a product and a live flag from the launching Intent, the
 * storage bean and the size and color adapters are set before the base onCreate runs. Setting the
 * content view triggers the listener, which binds the header, toolbar, loader and error views, the
 * option area and the size and color sections. It also binds the product name, size, color, price,
 * sale and description texts, the product image and the two lists, wires the done button to
 * doneBtn() and then calls init(). IntentBuilder_ writes the two extras under the keys
 * injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ProductColorAdapter_;
import mn.slide.ubinfo.ui.ubshop.adapter.SizeAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the adapters and the views into SizeColorActivity; start it
 * through an Intent for this class.
 */
public final class SizeColorActivity_
    extends SizeColorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by the builder and read by injectExtras_; a hand-built Intent must use the same
     * strings.
     */
    public static final String PRODUCT_EXTRA = "product";
    public static final String IS_LIVE_EXTRA = "isLive";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs before super.onCreate so the product, flag, storage and adapters are set if the
        // base onCreate sets the layout and so reaches init().
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
        // Both adapters come from their generated factories before any view exists, so they are
        // ready when init() runs.
        sizeAdapter = SizeAdapter_.getInstance_(this);
        productColorAdapter = ProductColorAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload binds views and runs init(); a layout set by resource id triggers it
        // each time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SizeColorActivity_.IntentBuilder_ intent(Context context) {
        return new SizeColorActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        // mErrorView and errorView get the same view from R.id.errorView, and mLoaderView and
        // loaderView the same from R.id.loaderView, so either name reaches one view.
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Lookups for ids missing from the current layout leave these fields null.
        optionView = hasViews.internalFindViewById(R.id.optionView);
        sizeLinear = hasViews.internalFindViewById(R.id.sizeLinear);
        colorLinear = hasViews.internalFindViewById(R.id.colorLinear);
        productNameTextView = hasViews.internalFindViewById(R.id.productNameTextView);
        sizeTextView = hasViews.internalFindViewById(R.id.sizeTextView);
        colorTextView = hasViews.internalFindViewById(R.id.colorTextView);
        priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        salePercentView = hasViews.internalFindViewById(R.id.salePercentView);
        salePriceTextView = hasViews.internalFindViewById(R.id.salePriceTextView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        productImageView = hasViews.internalFindViewById(R.id.productImageView);
        colorRecyclerView = hasViews.internalFindViewById(R.id.colorRecyclerView);
        sizeRecyclerView = hasViews.internalFindViewById(R.id.sizeRecyclerView);
        // The done button is wired only when the layout contains it.
        View view_doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        if (view_doneBtn != null) {
            view_doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through the outer instance, so an override of doneBtn in
                    // SizeColorActivity runs on click.
                    SizeColorActivity_.this.doneBtn();
                }
            });
        }
        // Runs after every field and the click listener are set.
        init();
    }

    private void injectExtras_() {
        // With no extras at all, product and isLive keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                // The product is a Parcelable cast to Product; a value of another type under this
                // key throws ClassCastException here.
                product = ((Product) extras_.getParcelable(PRODUCT_EXTRA));
            }
            if (extras_.containsKey(IS_LIVE_EXTRA)) {
                // isLive is read as a boolean; a missing key leaves it unchanged, and a
                // non-boolean value reads as false.
                isLive = extras_.getBoolean(IS_LIVE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects from the replacement Intent; keys it lacks leave the earlier values in place.
        injectExtras_();
    }

    /**
     * Launcher for SizeColorActivity_ from any Context; each setter adds one extra and returns the
     * builder for chaining.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SizeColorActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SizeColorActivity_.class);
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

        public SizeColorActivity_.IntentBuilder_ product(Product product) {
            return super.extra(PRODUCT_EXTRA, product);
        }

        /**
         * Stored as a boolean extra so getBoolean in injectExtras_ reads it back.
         */
        public SizeColorActivity_.IntentBuilder_ isLive(boolean isLive) {
            return super.extra(IS_LIVE_EXTRA, isLive);
        }

    }

}
