/*
 * Extends TimeAlertActivity so that a list of shops from the launching Intent is set before the
 * base onCreate runs. Setting the content view triggers the listener, which binds the list view,
 * wires the close and done buttons to closeButton() and doneBtn(), and then calls init().
 * IntentBuilder_ puts the list under the key injectExtras_ reads, and setIntent reads it again
 * from a replacement Intent.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra and the views into TimeAlertActivity and wires its two buttons;
 * start it through an Intent for this class.
 */
public final class TimeAlertActivity_
    extends TimeAlertActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Single key shared by the builder setter and injectExtras_.
     */
    public static final String SHOPS_EXTRA = "shops";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The shops are injected first so they are present if the base onCreate sets the layout
        // and init() runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding, the button listeners and init() all follow from this call; a layout set another
        // way leaves them undone.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static TimeAlertActivity_.IntentBuilder_ intent(Context context) {
        return new TimeAlertActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the list is kept as a field; the two buttons are looked up just to attach
        // listeners.
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        // Close and done are each wired only when present in the layout, so either can be left
        // out.
        View view_closeButton = hasViews.internalFindViewById(R.id.closeButton);
        if (view_closeButton != null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through the outer instance, so an override in TimeAlertActivity runs
                    // on click.
                    TimeAlertActivity_.this.closeButton();
                }
            });
        }
        View view_doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        if (view_doneBtn != null) {
            view_doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimeAlertActivity_.this.doneBtn();
                }
            });
        }
        // Runs after the list field and both listeners are set.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SHOPS_EXTRA)) {
                // Read with getSerializable and cast to a list of Shop without checking elements;
                // a non-list value throws ClassCastException here, while wrong element types
                // surface only when the elements are used.
                shops = ((ArrayList<Shop>) extras_.getSerializable(SHOPS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the list from the replacement Intent; if the key is missing, the earlier list
        // stays.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TimeAlertActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, TimeAlertActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                // A result can come back only when the context is an Activity; for any other
                // Context requestCode is ignored.
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public TimeAlertActivity_.IntentBuilder_ shops(ArrayList<Shop> shops) {
            // Passing null still stores the key, so injectExtras_ then sets shops to null rather
            // than keeping an earlier list.
            return super.extra(SHOPS_EXTRA, shops);
        }

    }

}
