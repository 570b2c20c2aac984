/*
 * Wires CheckDeliveryActivity into the lifecycle. The single data extra and the storage bean are
 * set before the parent's onCreate. When the parent sets its layout, onViewChanged binds the
 * header, toolbar, list and the three cost text views, wires the close and done buttons, and then
 * calls init(). IntentBuilder_.data writes the same key that injectExtras_ reads, so a
 * CheckDelivery parcel passed through it arrives in the data field.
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
import mn.slide.ubinfo.ui.ubshop.model.CheckDelivery;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra, the storage bean and the views into CheckDeliveryActivity and
 * wires its two buttons; start it through an Intent for this class.
 */
public final class CheckDeliveryActivity_
    extends CheckDeliveryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The only extra key; IntentBuilder_.data writes it and injectExtras_ reads it.
     */
    public static final String DATA_EXTRA = "data";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration inside init_ goes to it; the
        // earlier notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so data is set by the time init() runs from the layout
        // callback.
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
        // Binding and init() happen here, inside the parent's onCreate, when it sets the layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong view type fails at the assignment, and a missing id gives null.
        return ((T) findViewById(id));
    }

    public static CheckDeliveryActivity_.IntentBuilder_ intent(Context context) {
        return new CheckDeliveryActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        priceTv = hasViews.internalFindViewById(R.id.priceTv);
        deliveryTv = hasViews.internalFindViewById(R.id.deliveryTv);
        allCostTextView = hasViews.internalFindViewById(R.id.allCostTextView);
        View view_closeButton = hasViews.internalFindViewById(R.id.closeButton);
        // Each button is wired only when its view exists in the layout; a missing id leaves that
        // action without a handler.
        if (view_closeButton != null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckDeliveryActivity_.this.closeButton();
                }
            });
        }
        View view_done = hasViews.internalFindViewById(R.id.done);
        if (view_done != null) {
            view_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckDeliveryActivity_.this.done();
                }
            });
        }
        // Runs after all bindings and both listeners are in place.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no data key, data keeps its previous value.
        if (extras_ != null) {
            if (extras_.containsKey(DATA_EXTRA)) {
                data = ((CheckDelivery) extras_.getParcelable(DATA_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new Intent replaces data only if it carries the key; the views and init() are not
        // redone.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CheckDeliveryActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CheckDeliveryActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes back to the caller only when context is an Activity; otherwise
            // requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CheckDeliveryActivity_.IntentBuilder_ data(CheckDelivery data) {
            // Puts the parcel under "data" and returns the builder for chaining.
            return super.extra(DATA_EXTRA, data);
        }

    }

}
