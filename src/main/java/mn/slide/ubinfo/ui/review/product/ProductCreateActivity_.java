/*
 * Prepares and starts the product-creation screen. A caller builds the intent with IntentBuilder_,
 * which stores the review, product and position under the same keys that injectExtras_ later reads
 * back into the fields. During onCreate this instance installs its own view notifier and registers
 * itself before the parent's onCreate runs. When the parent then sets its layout, onViewChanged
 * looks up the views, attaches the photo and save clicks, and calls init(). The extras and the
 * storage bean are already in place by then, so init() can use them.
 */
package mn.slide.ubinfo.ui.review.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the storage bean and the views into ProductCreateActivity and
 * wires its buttons; start it through an Intent for this class.
 */
public final class ProductCreateActivity_
    extends ProductCreateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's property() and injectExtras_; both sides must use the same
     * string, or the field is never set.
     */
    public static final String PROPERTY_EXTRA = "property";
    public static final String PRODUCT_EXTRA = "product";
    public static final String POSITION_EXTRA = "position";
    /**
     * Receives the layout notification for this instance only; onCreate makes it the current
     * notifier while the parent's onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap both init_ and super.onCreate. The registration in init_ goes to
        // this notifier, and the parent's setContentView inside super.onCreate is what triggers
        // onViewChanged. Putting the previous notifier back afterwards stops views built later
        // from reporting here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras and the storage bean are set here, before any layout exists, so init() already
        // sees them when onViewChanged calls it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout set by resource id binds every view field again and calls init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ProductCreateActivity_.IntentBuilder_ intent(Context context) {
        return new ProductCreateActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        productNameEd = hasViews.internalFindViewById(R.id.productNameEd);
        descEd = hasViews.internalFindViewById(R.id.descEd);
        priceEd = hasViews.internalFindViewById(R.id.priceEd);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        successView = hasViews.internalFindViewById(R.id.successView);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        successTextView = hasViews.internalFindViewById(R.id.successTextView);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        // A button missing from the layout is skipped instead of failing, so the other views still
        // bind.
        View view_btnTipPhoto = hasViews.internalFindViewById(R.id.btnTipPhoto);
        if (view_btnTipPhoto != null) {
            view_btnTipPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductCreateActivity_.this.btnTipPhoto();
                }
            });
        }
        View view_saveBtn = hasViews.internalFindViewById(R.id.saveBtn);
        if (view_saveBtn != null) {
            view_saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductCreateActivity_.this.saveBtn();
                }
            });
        }
        // init() runs last, after every field above is bound.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present are copied; a missing key leaves its field unchanged, so
        // position keeps its previous value when it is not passed.
        if (extras_ != null) {
            if (extras_.containsKey(PROPERTY_EXTRA)) {
                property = ((Review) extras_.getParcelable(PROPERTY_EXTRA));
            }
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                product = ((Product) extras_.getParcelable(PRODUCT_EXTRA));
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                position = extras_.getInt(POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras when a new intent is set, so the fields follow it; init() is not run
        // again here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductCreateActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ProductCreateActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context, the started screen can return a result to that activity
            // under requestCode. Any other context just starts it, and no result comes back.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ProductCreateActivity_.IntentBuilder_ property(Review property) {
            return super.extra(PROPERTY_EXTRA, property);
        }

        public ProductCreateActivity_.IntentBuilder_ product(Product product) {
            return super.extra(PRODUCT_EXTRA, product);
        }

        public ProductCreateActivity_.IntentBuilder_ position(int position) {
            return super.extra(POSITION_EXTRA, position);
        }

    }

}
