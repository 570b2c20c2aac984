/*
 * Prepares CapitalLoginActivity before its onCreate: it copies the isResult flag from the
 * launching Intent, assigns the shared DataStorage_ instance and registers this activity for view
 * binding. When the parent's onCreate sets the layout, onViewChanged looks up the login form, the
 * logged-in details panel and the loader and error views. It then attaches the sign-in, register
 * and forgotten-password handlers and calls init() last. Callers start it with intent(context),
 * optionally adding isResult(true), and use startForResult when they want a result back.
 */
package mn.slide.ubinfo.ui.capital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * Subclass that injects the isResult extra, the storage bean and the views into
 * CapitalLoginActivity and wires its buttons; start it through an Intent for this class.
 */
public final class CapitalLoginActivity_
    extends CapitalLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * isResult(...) writes under this key and injectExtras_ reads from it.
     */
    public static final String IS_RESULT_EXTRA = "isResult";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only during init_ and super.onCreate; the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede super.onCreate: the parent's setContentView fires onViewChanged and init(),
        // which may read isResult and dataStorage.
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CapitalLoginActivity_.IntentBuilder_ intent(Context context) {
        return new CapitalLoginActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        email = hasViews.internalFindViewById(R.id.email);
        password = hasViews.internalFindViewById(R.id.password);
        // The cast above writes the ParentActivity toolbar field. If CapitalLoginActivity declares
        // a toolbar of its own, this line sets that one instead. Either way, both names refer to
        // the R.id.toolbar view.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        email_sign_in_button = hasViews.internalFindViewById(R.id.email_sign_in_button);
        registerButton = hasViews.internalFindViewById(R.id.registerButton);
        loginView = hasViews.internalFindViewById(R.id.loginView);
        loggedView = hasViews.internalFindViewById(R.id.loggedView);
        nameValueTv = hasViews.internalFindViewById(R.id.nameValueTv);
        registerValueTv = hasViews.internalFindViewById(R.id.registerValueTv);
        phoneValueTv = hasViews.internalFindViewById(R.id.phoneValueTv);
        districtValueTv = hasViews.internalFindViewById(R.id.districtValueTv);
        addressValueTv = hasViews.internalFindViewById(R.id.addressValueTv);
        // These use the same ids as mLoaderView and mErrorView above, so each pair of fields holds
        // one and the same view.
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        View view_email_sign_in_button = hasViews.internalFindViewById(R.id.email_sign_in_button);
        if (view_email_sign_in_button != null) {
            view_email_sign_in_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalLoginActivity_.this.email_sign_in_button();
                }
            });
        }
        View view_registerButton = hasViews.internalFindViewById(R.id.registerButton);
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalLoginActivity_.this.registerButton();
                }
            });
        }
        // forgetPassButton has no field. It is looked up only to attach the handler, and the
        // handler is skipped when the layout lacks it.
        View view_forgetPassButton = hasViews.internalFindViewById(R.id.forgetPassButton);
        if (view_forgetPassButton != null) {
            view_forgetPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CapitalLoginActivity_.this.forgetPassButton();
                }
            });
        }
        // Called after every field is bound and every handler attached.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, isResult keeps whatever value it already had.
            if (extras_.containsKey(IS_RESULT_EXTRA)) {
                isResult = extras_.getBoolean(IS_RESULT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads isResult from the replacing Intent. The views are not rebound and init() is not
        // called again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CapitalLoginActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CapitalLoginActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive the result for requestCode. Any other Context
            // starts the screen without a request code.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CapitalLoginActivity_.IntentBuilder_ isResult(boolean isResult) {
            // Stored as a boolean extra under IS_RESULT_EXTRA and read back by injectExtras_ with
            // getBoolean.
            return super.extra(IS_RESULT_EXTRA, isResult);
        }

    }

}
