/*
 * Prepares CapitalRegisterActivity: before its onCreate, this activity registers for view binding
 * and dataStorage gets the shared DataStorage_ instance. The setContentView call in the parent's
 * onCreate then fires onViewChanged, which looks up the header, toolbar, e-mail and phone fields
 * and the register button. It attaches the click handler and calls init(). Callers build the
 * launch Intent with intent(context).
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
 * Subclass that injects the storage bean and the views into CapitalRegisterActivity and wires the
 * register button; start it through an Intent for this class.
 */
public final class CapitalRegisterActivity_
    extends CapitalRegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that this activity registers on in init_ and that setContentView
     * fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one only around init_ and
        // super.onCreate, then swapped back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run first, because the parent's onCreate calls setContentView, which binds the
        // views and calls init() right away.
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
        // Fires onViewChanged straight after inflation. Calling setContentView again would rebind
        // the fields and repeat init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CapitalRegisterActivity_.IntentBuilder_ intent(Context context) {
        return new CapitalRegisterActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        email = hasViews.internalFindViewById(R.id.email);
        phoneNumber = hasViews.internalFindViewById(R.id.phoneNumber);
        registerButton = hasViews.internalFindViewById(R.id.registerButton);
        // The button is looked up again as a plain View. The null check skips the handler when the
        // layout has no such id.
        View view_registerButton = hasViews.internalFindViewById(R.id.registerButton);
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalRegisterActivity_.this.registerButton();
                }
            });
        }
        // init() runs after the views and the handler are in place.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CapitalRegisterActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CapitalRegisterActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets startActivityForResult with requestCode. Any other Context
            // uses startActivity, and the code is then dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
