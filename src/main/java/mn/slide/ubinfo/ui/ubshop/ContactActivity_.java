/*
 * Wires ContactActivity into the lifecycle. The storage bean is set before the parent's onCreate.
 * Once the layout is set, onViewChanged binds the list, empty view, swipe container and header,
 * wires the add-address button and calls init(). The screen reads no extras, so its builder only
 * fixes the target class.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean and the views into ContactActivity; start it through an
 * Intent for this class.
 */
public final class ContactActivity_
    extends ContactActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity registers on this notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier for the registration inside init_, and restores the
        // earlier one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The only bean; it is set before super.onCreate so that init() can use it.
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding and init() run here, inside the parent's onCreate, when it sets the layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ContactActivity_.IntentBuilder_ intent(Context context) {
        return new ContactActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).mErrorView = hasViews.internalFindViewById(R.id.errorView);
        ((ParentActivity) this).mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        // The casted lines above fill ParentActivity's fields from the loaderView and errorView
        // ids, while these unqualified lines use the mLoaderView and mErrorView ids. If
        // ContactActivity declares its own fields of these names, the two sets hold different
        // views.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        empty = hasViews.internalFindViewById(R.id.empty);
        mSearchResults = hasViews.internalFindViewById(R.id.mSearchResults);
        mLoaderView = hasViews.internalFindViewById(R.id.mLoaderView);
        mErrorView = hasViews.internalFindViewById(R.id.mErrorView);
        swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        View view_addAddressBtn = hasViews.internalFindViewById(R.id.addAddressBtn);
        // Left without a handler when the layout has no addAddressBtn.
        if (view_addAddressBtn != null) {
            view_addAddressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactActivity_.this.addAddressBtn();
                }
            });
        }
        // Called after every view is bound.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ContactActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ContactActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result comes back only with an Activity context; otherwise requestCode is
            // ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
