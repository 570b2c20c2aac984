/*
 * Binds CapitalUserActivity's views and storage bean, and sends clicks on the save button to its
 * saveBtn method. onCreate makes this activity's notifier current, registers itself and sets the
 * storage bean. It then runs the superclass onCreate and puts the previous notifier back. Any
 * setContentView in that window triggers onViewChanged, which looks up every view by id and ends
 * by calling init(). The nested builder makes the Intent that starts this class.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean and the views into CapitalUserActivity and wires the save
 * button; start it through an Intent for this class.
 */
public final class CapitalUserActivity_
    extends CapitalUserActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_. Each setContentView fires it, so the views are bound
     * again after every layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this activity's
        // notifier is made current first. The notifier it replaces is saved here and restored
        // after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the listener and dataStorage are already in place for any
        // setContentView made inside it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. findViewById gives null for an id not in the layout. A view of another
        // type fails with ClassCastException where the result is assigned to a typed field.
        return ((T) findViewById(id));
    }

    public static CapitalUserActivity_.IntentBuilder_ intent(Context context) {
        return new CapitalUserActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        lastNameEd = hasViews.internalFindViewById(R.id.lastNameEd);
        firstnameEd = hasViews.internalFindViewById(R.id.firstnameEd);
        registerEd = hasViews.internalFindViewById(R.id.registerEd);
        phoneNumber = hasViews.internalFindViewById(R.id.phoneNumber);
        addressEd = hasViews.internalFindViewById(R.id.addressEd);
        districtSpinner = hasViews.internalFindViewById(R.id.districtSpinner);
        saveBtn = hasViews.internalFindViewById(R.id.saveBtn);
        // The save button is looked up again as a plain View. If the layout has no such id, no
        // listener is attached and saveBtn() is never reached.
        View view_saveBtn = hasViews.internalFindViewById(R.id.saveBtn);
        if (view_saveBtn != null) {
            view_saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalUserActivity_.this.saveBtn();
                }
            });
        }
        // Called last, after every field above is bound, so init() can use any of them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CapitalUserActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CapitalUserActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result. Any other context opens the screen
            // plainly, and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // Returned so the caller can chain further calls that act on the starting context
            // after launch.
            return new PostActivityStarter(context);
        }

    }

}
