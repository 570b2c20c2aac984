/*
 * Prepares and starts the product detail screen. IntentBuilder_ stores a review and a product
 * under the same keys that injectExtras_ reads back into the fields. onCreate installs this
 * instance's notifier and registers it before the parent's onCreate, so the parent's
 * setContentView leads to onViewChanged. That method binds the image and text views, attaches the
 * back button, and calls init() with the extras already set.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras and the views into ProductInfoActivity and wires its back
 * button; start it through an Intent for this class.
 */
public final class ProductInfoActivity_
    extends ProductInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key used both by the builder's review() and by injectExtras_; the two must match, or the
     * field stays unset.
     */
    public static final String REVIEW_EXTRA = "review";
    public static final String PRODUCT_EXTRA = "product";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this notifier current through init_ and the parent's onCreate, so the layout set
        // there reaches onViewChanged; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so init() can use review and product.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ProductInfoActivity_.IntentBuilder_ intent(Context context) {
        return new ProductInfoActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        reviewImageView = hasViews.internalFindViewById(R.id.reviewImageView);
        productImageView = hasViews.internalFindViewById(R.id.productImageView);
        nameTextView = hasViews.internalFindViewById(R.id.nameTextView);
        productNameTextView = hasViews.internalFindViewById(R.id.productNameTextView);
        priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        // The back-button click is attached only when the layout has that button.
        View view_backButton = hasViews.internalFindViewById(R.id.backButton);
        if (view_backButton != null) {
            view_backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductInfoActivity_.this.backButton();
                }
            });
        }
        // init() runs after all views are bound.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing key leaves its field as it was; with no extras at all, both fields keep their
        // previous values.
        if (extras_ != null) {
            if (extras_.containsKey(REVIEW_EXTRA)) {
                review = ((Review) extras_.getParcelable(REVIEW_EXTRA));
            }
            if (extras_.containsKey(PRODUCT_EXTRA)) {
                product = ((Product) extras_.getParcelable(PRODUCT_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the fields without running init() again.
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
            // Only an Activity context can receive a result for requestCode; any other context
            // starts the screen without one.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ProductInfoActivity_.IntentBuilder_ review(Review review) {
            return super.extra(REVIEW_EXTRA, review);
        }

        public ProductInfoActivity_.IntentBuilder_ product(Product product) {
            return super.extra(PRODUCT_EXTRA, product);
        }

    }

}
