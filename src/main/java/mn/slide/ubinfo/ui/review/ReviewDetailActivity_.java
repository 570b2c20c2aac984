/*
 * Wires ReviewDetailActivity to its launch extras, adapters, storage bean and layout at runtime
 * through AndroidAnnotations. Before the parent's onCreate runs, init_ registers the activity with
 * its own notifier, reads the position, review and isProduct extras, sets dataStorage and creates
 * the comment and product adapters. When a layout is set by resource ID, onViewChanged binds the
 * list, swipe and state views, attaches the retry handler and finally calls init(). setIntent
 * re-reads the extras, and the nested builder writes them into the Intent it launches under the
 * same keys.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.adapter.CommentAdapter_;
import mn.slide.ubinfo.ui.review.product.MyProductAdapter;
import mn.slide.ubinfo.ui.review.product.ProductAdapter;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the adapters, the storage bean and the views into
 * ReviewDetailActivity and wires its retry button; start it through an Intent for this class.
 */
public final class ReviewDetailActivity_
    extends ReviewDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder setters and injectExtras_; renaming one side alone
     * would silently drop that extra.
     */
    public static final String POSITION_EXTRA = "position";
    public static final String REVIEW_EXTRA = "review";
    public static final String IS_PRODUCT_EXTRA = "isProduct";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first means the listener registered in init_ is attached to it,
        // so the parent's setContentView reaches this onViewChanged; the prior notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
        // The adapters are built before super.onCreate, so they already exist when the parent's
        // onCreate and init() run; both product adapters take this activity as their context.
        commentAdapter = CommentAdapter_.getInstance_(this);
        productAdapter = new ProductAdapter(this);
        myProductAdapter = new MyProductAdapter(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After inflation, the listener binds the views and then calls init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null for a missing ID; the unchecked cast defers any type error to
        // the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static ReviewDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ReviewDetailActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // The toolbar field that name lookup reaches from this class; the cast line above
        // separately sets ParentActivity's own field.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        product_container = hasViews.internalFindViewById(R.id.product_container);
        listView = hasViews.internalFindViewById(R.id.listView);
        productListView = hasViews.internalFindViewById(R.id.productListView);
        // errorView and loaderView receive the same views as mErrorView and mLoaderView, so both
        // names in each pair refer to one view.
        errorView = hasViews.internalFindViewById(R.id.errorView);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        // With no error_retry view in the layout, retry is simply left unwired.
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewDetailActivity_.this.error_retry();
                }
            });
        }
        // Runs only after every field above is bound, so init() sees the lists, containers and
        // state views.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A null Bundle or a missing key leaves the field as it was; an absent position keeps its
        // current int rather than reading 0 from the Bundle.
        if (extras_ != null) {
            if (extras_.containsKey(POSITION_EXTRA)) {
                position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(REVIEW_EXTRA)) {
                // The Parcelable is cast to Review, so a different type stored under this key
                // throws ClassCastException.
                review = ((Review) extras_.getParcelable(REVIEW_EXTRA));
            }
            if (extras_.containsKey(IS_PRODUCT_EXTRA)) {
                isProduct = extras_.getBoolean(IS_PRODUCT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Fields follow the new Intent only for keys it contains; for example, an Intent carrying
        // just review keeps the earlier position and isProduct.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReviewDetailActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ReviewDetailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets the result back under requestCode; any other context simply
            // starts the activity, dropping requestCode.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ReviewDetailActivity_.IntentBuilder_ position(int position) {
            // Stores the int under POSITION_EXTRA and returns the builder, so setters can be
            // chained in any order.
            return super.extra(POSITION_EXTRA, position);
        }

        public ReviewDetailActivity_.IntentBuilder_ review(Review review) {
            return super.extra(REVIEW_EXTRA, review);
        }

        public ReviewDetailActivity_.IntentBuilder_ isProduct(boolean isProduct) {
            return super.extra(IS_PRODUCT_EXTRA, isProduct);
        }

    }

}
