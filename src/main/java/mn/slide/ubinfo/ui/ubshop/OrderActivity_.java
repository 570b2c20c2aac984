/*
 * Work happens in this order: during onCreate and before OrderActivity's own onCreate body, the
 * product, size and colour are read from the launching Intent, the storage bean is set and this
 * activity registers for view-change events. Setting the layout by resource id then runs
 * onViewChanged, which binds the order form, attaches the five button handlers and calls init().
 * The builder writes the three extras under the same keys that injectExtras_ reads, and setIntent
 * re-reads them when the Intent is replaced.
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
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the storage bean and the views into OrderActivity and wires
 * its buttons; start it through an Intent for this class.
 */
public final class OrderActivity_
    extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by injectExtras_ and the builder methods. A value stored under any other key is
     * never read.
     */
    public static final String PRODUCT_EXTRA = "product";
    public static final String PRODUCT_SIZE_EXTRA = "productSize";
    public static final String PRODUCT_COLOR_EXTRA = "productColor";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current for the length of onCreate, so the registration
        // in init_ attaches to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the parent's onCreate, so product, productSize and productColor
        // are set before any of the parent's code uses them.
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload is overridden, so the layout must be set by resource id for the views
        // to be bound and init() to run.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a field of the wrong view type fails at its assignment below.
        return ((T) findViewById(id));
    }

    public static OrderActivity_.IntentBuilder_ intent(Context context) {
        return new OrderActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // The cast on the line above makes the access resolve to the toolbar field declared in
        // ParentActivity. The plain toolbar assignment further down resolves to the nearest
        // declaration visible here, and both receive the same view.
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        // The errorView and loaderView ids are each bound to two fields, so both names refer to
        // the same view.
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        successView = hasViews.internalFindViewById(R.id.successView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        productNameTextView = hasViews.internalFindViewById(R.id.productNameTextView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        colorTextView = hasViews.internalFindViewById(R.id.colorTextView);
        sizeTextView = hasViews.internalFindViewById(R.id.sizeTextView);
        addressView = hasViews.internalFindViewById(R.id.addressView);
        allCostTextView = hasViews.internalFindViewById(R.id.allCostTextView);
        priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        moreAddressBtn = hasViews.internalFindViewById(R.id.moreAddressBtn);
        salePriceTextView = hasViews.internalFindViewById(R.id.salePriceTextView);
        salePercentView = hasViews.internalFindViewById(R.id.salePercentView);
        productImageView = hasViews.internalFindViewById(R.id.productImageView);
        freeIv = hasViews.internalFindViewById(R.id.freeIv);
        cashRadio = hasViews.internalFindViewById(R.id.cashRadio);
        humanRadio = hasViews.internalFindViewById(R.id.humanRadio);
        sizeLinear = hasViews.internalFindViewById(R.id.sizeLinear);
        colorLinear = hasViews.internalFindViewById(R.id.colorLinear);
        addLinear = hasViews.internalFindViewById(R.id.addLinear);
        productView = hasViews.internalFindViewById(R.id.productView);
        // Each click listener is attached only when the layout contains that id; a missing button
        // is skipped without error.
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.error_retry();
                }
            });
        }
        View view_moreAddressBtn = hasViews.internalFindViewById(R.id.moreAddressBtn);
        if (view_moreAddressBtn != null) {
            view_moreAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.moreAddressBtn();
                }
            });
        }
        View view_orderBtn = hasViews.internalFindViewById(R.id.orderBtn);
        if (view_orderBtn != null) {
            view_orderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.orderBtn();
                }
            });
        }
        View view_addNewAddressBtn = hasViews.internalFindViewById(R.id.addNewAddressBtn);
        if (view_addNewAddressBtn != null) {
            view_addNewAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.addNewAddressBtn();
                }
            });
        }
        View view_continueBtn = hasViews.internalFindViewById(R.id.continueBtn);
        if (view_continueBtn != null) {
            view_continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderActivity_.this.continueBtn();
                }
            });
        }
        // Runs after all views and listeners are bound, so init() may use any of them.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras at all, the three fields keep their current values.
        if (extras_ != null) {
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                // Only keys that are present overwrite a field; an absent key leaves it as it was,
                // for example null on first launch. The stored value must be a Parcelable of the
                // expected class, or the cast throws.
                product = ((Product) extras_.getParcelable(PRODUCT_EXTRA));
            }
            if (extras_.containsKey(PRODUCT_SIZE_EXTRA)) {
                productSize = ((ProductSize) extras_.getParcelable(PRODUCT_SIZE_EXTRA));
            }
            if (extras_.containsKey(PRODUCT_COLOR_EXTRA)) {
                productColor = ((ProductColor) extras_.getParcelable(PRODUCT_COLOR_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the three fields in step with the replacement Intent. Only the fields change here;
        // init() is not run again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, OrderActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Started from an Activity, the result returns to it with the request code. From any
            // other Context the plain start is used and no result comes back.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public OrderActivity_.IntentBuilder_ product(Product product) {
            // Stored under PRODUCT_EXTRA, the key injectExtras_ reads. The same builder is
            // returned, so productSize and productColor can be chained after it.
            return super.extra(PRODUCT_EXTRA, product);
        }

        public OrderActivity_.IntentBuilder_ productSize(ProductSize productSize) {
            return super.extra(PRODUCT_SIZE_EXTRA, productSize);
        }

        public OrderActivity_.IntentBuilder_ productColor(ProductColor productColor) {
            return super.extra(PRODUCT_COLOR_EXTRA, productColor);
        }

    }

}
