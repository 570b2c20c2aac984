/*
 * Wraps OrderProductActivity so that it receives the OrderList passed in its Intent, its storage
 * bean and its views before its own code runs. onCreate makes this instance's notifier current,
 * registers as a listener, reads the extras and sets dataStorage, and only then runs the base
 * onCreate. Once setContentView(int) inflates the layout, onViewChanged fills the view fields,
 * hooks the order button and calls init(). setIntent reads the extras again, so a newer Intent can
 * replace orderList. IntentBuilder_ builds the Intent for this class, and its orderList method
 * stores the list under the key that is read back here.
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
import mn.slide.ubinfo.ui.ubshop.model.OrderList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra, the storage bean and the views into OrderProductActivity; start
 * it through an Intent for this class.
 */
public final class OrderProductActivity_
    extends OrderProductActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which IntentBuilder_.orderList stores the list and injectExtras_ reads it back;
     * both sides must use the same string.
     */
    public static final String ORDER_LIST_EXTRA = "orderList";
    /**
     * Collects the listeners registered while this activity's onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous current notifier so it can be restored once the base onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and dataStorage must be set before super.onCreate, because the base code and
        // init() may read orderList and dataStorage.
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
        // The views exist only after the layout is inflated, so the field lookup is triggered
        // here, not in onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; an id missing from the layout gives null, and a view of the wrong type
        // fails at the assignment.
        return ((T) findViewById(id));
    }

    public static OrderProductActivity_.IntentBuilder_ intent(Context context) {
        return new OrderProductActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        tipView = hasViews.internalFindViewById(R.id.tipView);
        orderBtn = hasViews.internalFindViewById(R.id.orderBtn);
        allCostTextView = hasViews.internalFindViewById(R.id.allCostTextView);
        // The order button is looked up a second time just to attach its click handler.
        View view_orderBtn = hasViews.internalFindViewById(R.id.orderBtn);
        if (view_orderBtn != null) {
            view_orderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderProductActivity_.this.orderBtn();
                }
            });
        }
        // Called after all lookups, so init() sees every field assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, or without the key, orderList keeps its current value, which on first
        // creation is the field's default.
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_LIST_EXTRA)) {
                // Throws ClassCastException if something other than an OrderList was stored under
                // this key.
                orderList = ((OrderList) extras_.getParcelable(ORDER_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras of the new Intent; if the new Intent lacks the key, the old
        // orderList stays.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderProductActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, OrderProductActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the screen
            // without one and ignores requestCode.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public OrderProductActivity_.IntentBuilder_ orderList(OrderList orderList) {
            // Stores the list as an extra in the Intent being built and returns the builder for
            // chaining.
            return super.extra(ORDER_LIST_EXTRA, orderList);
        }

    }

}
