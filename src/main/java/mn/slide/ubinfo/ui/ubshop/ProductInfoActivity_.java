/*
 * Wraps ProductInfoActivity so that it receives a Product or a numeric id from its Intent, its
 * storage bean, two adapters and its many views before its own code runs. onCreate makes this
 * instance's notifier current, registers as a listener, injects the extras and beans, then runs
 * the base onCreate. Inflating the layout through setContentView(int) fires onViewChanged, which
 * fills the fields, wires six clickable views and calls init(). The loader, error-view and
 * initProduct methods are overridden to post their base versions to the main thread through one
 * Handler, so any thread may call them. IntentBuilder_ builds the Intent and writes the two extras
 * under the keys read back here.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
 * Subclass that injects the extras, the adapters and the views into ProductInfoActivity, wires its
 * buttons and runs its @UiThread methods on the main thread; start it through an Intent for this
 * class. The base onCreate sets activity_product_detail itself.
 */
public final class ProductInfoActivity_
    extends ProductInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the Product parcelable; ProductSearchActivity puts its product under the same
     * literal string "product".
     */
    public static final String PRODUCT_EXTRA = "product";
    /**
     * Key for an int id, read only when present, so an Intent may carry the id, the product, or
     * both.
     */
    public static final String ID_EXTRA = "id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main Looper, so each posted Runnable runs on the UI thread whatever thread
     * posted it.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the current notifier so it can be restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras and the beans must be in place before super.onCreate, since the base code may
        // use product, id or the adapters from the start.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
        // The color and size adapters come from their own getInstance_ factories with this
        // activity as the context.
        productColorAdapter = ProductColorAdapter_.getInstance_(this);
        sizeAdapter = SizeAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged right after inflation; views are not looked up anywhere else.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; an absent id gives null, and a view of the wrong type throws at the
        // assignment.
        return ((T) findViewById(id));
    }

    public static ProductInfoActivity_.IntentBuilder_ intent(Context context) {
        return new ProductInfoActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mediaView = hasViews.internalFindViewById(R.id.mediaView);
        freeIv = hasViews.internalFindViewById(R.id.freeIv);
        imageViewPager = hasViews.internalFindViewById(R.id.imageViewPager);
        indicator = hasViews.internalFindViewById(R.id.indicator);
        soldView = hasViews.internalFindViewById(R.id.soldView);
        titleTextView = hasViews.internalFindViewById(R.id.titleTextView);
        image = hasViews.internalFindViewById(R.id.image);
        priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        salePriceTextView = hasViews.internalFindViewById(R.id.salePriceTextView);
        salePercentView = hasViews.internalFindViewById(R.id.salePercentView);
        descWebView = hasViews.internalFindViewById(R.id.descWebView);
        productAddDetailLinear = hasViews.internalFindViewById(R.id.productAddDetailLinear);
        productDetailLinear = hasViews.internalFindViewById(R.id.productDetailLinear);
        countryTv = hasViews.internalFindViewById(R.id.countryTv);
        countryIv = hasViews.internalFindViewById(R.id.countryIv);
        phoneTextView = hasViews.internalFindViewById(R.id.phoneTextView);
        colorTextView = hasViews.internalFindViewById(R.id.colorTextView);
        sizeTextView = hasViews.internalFindViewById(R.id.sizeTextView);
        // loaderView and errorView get the same views as mLoaderView and mErrorView above.
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        sizeRecyclerView = hasViews.internalFindViewById(R.id.sizeRecyclerView);
        colorRecyclerView = hasViews.internalFindViewById(R.id.colorRecyclerView);
        colorLinear = hasViews.internalFindViewById(R.id.colorLinear);
        sizeLinear = hasViews.internalFindViewById(R.id.sizeLinear);
        clockTv = hasViews.internalFindViewById(R.id.clockTv);
        cartCountTv = hasViews.internalFindViewById(R.id.cartCountTv);
        cartBtn = hasViews.internalFindViewById(R.id.cartBtn);
        optionView = hasViews.internalFindViewById(R.id.optionView);
        shopIv = hasViews.internalFindViewById(R.id.shopIv);
        shopImageView = hasViews.internalFindViewById(R.id.shopImageView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // Each clickable view is looked up again and gets a listener only when it exists in the
        // layout, so a layout without one of these ids skips that handler.
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.error_retry();
                }
            });
        }
        View view_cartBtn = hasViews.internalFindViewById(R.id.cartBtn);
        if (view_cartBtn != null) {
            view_cartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.cartBtn();
                }
            });
        }
        // The order button is wired to orderBtn() but not stored in a field here.
        View view_orderBtn = hasViews.internalFindViewById(R.id.orderBtn);
        if (view_orderBtn != null) {
            view_orderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.orderBtn();
                }
            });
        }
        View view_mediaView = hasViews.internalFindViewById(R.id.mediaView);
        if (view_mediaView != null) {
            view_mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.mediaView();
                }
            });
        }
        View view_freeIv = hasViews.internalFindViewById(R.id.freeIv);
        if (view_freeIv != null) {
            view_freeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.freeIv();
                }
            });
        }
        // A tap on the phone text calls phoneView(), not a method named after the view.
        View view_phoneTextView = hasViews.internalFindViewById(R.id.phoneTextView);
        if (view_phoneTextView != null) {
            view_phoneTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.phoneView();
                }
            });
        }
        // Runs only after all fields and click handlers are set.
        init();
    }

    @Override
    protected void showLoader() {
        // Always posted, even from the main thread, so the base method runs on a later turn of the
        // message loop, not before showLoader returns.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductInfoActivity_.super.showLoader();
            }
        });
    }

    @Override
    protected void hideLoader() {
        // Same posting as showLoader; because both use one Handler on one Looper, a show posted
        // before a hide also runs before it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductInfoActivity_.super.hideLoader();
            }
        });
    }

    @Override
    public void showErrorView() {
        // The error view is shown on the main thread whatever thread reports the failure.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductInfoActivity_.super.showErrorView();
            }
        });
    }

    @Override
    protected void showErrorView(final String errorMessage) {
        // errorMessage is final so the Runnable can carry it to the posted call.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductInfoActivity_.super.showErrorView(errorMessage);
            }
        });
    }

    @Override
    void initProduct() {
        // Product setup is also deferred to the main thread, so callers such as network callbacks
        // return before the base initProduct runs.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ProductInfoActivity_.super.initProduct();
            }
        });
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // product is set only when the key is present; otherwise it keeps its current value.
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                product = ((Product) extras_.getParcelable(PRODUCT_EXTRA));
            }
            if (extras_.containsKey(ID_EXTRA)) {
                // id is read only if the key exists, so the field's default stays when the Intent
                // carries only a product.
                id = extras_.getInt(ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new Intent re-runs the extra injection; keys missing from it leave the earlier values
        // in place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductInfoActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ProductInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Without an Activity context there is no caller to return a result to, so the screen
            // is started plainly and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ProductInfoActivity_.IntentBuilder_ product(Product product) {
            // Writes the Product under PRODUCT_EXTRA and returns the builder for chaining.
            return super.extra(PRODUCT_EXTRA, product);
        }

        public ProductInfoActivity_.IntentBuilder_ id(int id) {
            // Writes the id as an int extra under ID_EXTRA.
            return super.extra(ID_EXTRA, id);
        }

    }

}
