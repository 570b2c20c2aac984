/*
 * Fills LoginActivity's fields for the login and profile screen. The boolean warning extra is read
 * from the launching Intent, the storage bean is fetched, and once the layout is set every view is
 * looked up. Seven buttons and the password field's editor action are routed to the parent's
 * handlers. onCreate makes this instance's notifier current before registering with it, runs the
 * parent's onCreate and then restores the earlier notifier. setContentView triggers onViewChanged,
 * which ends by calling init(), and replacing the Intent re-reads the extra.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
 * Subclass that injects the extra, the storage bean and the views into LoginActivity; start it
 * through an Intent for this class.
 */
public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This key is shared by injectExtras_ and the builder's warning method, so a value set by one
     * side is read by the other.
     */
    public static final String WARNING_EXTRA = "warning";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This swap must precede init_, whose static registration targets the current notifier.
        // The earlier notifier is kept so it can be put back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before the parent's onCreate, so warning already holds the launch
        // value when that onCreate and the later init() run.
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call to setContentView notifies again, so setting a layout a second time rebinds
        // all views, re-attaches the listeners and runs init() once more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Returns a builder aimed at this class, so extras such as warning can be chained before the
     * activity is started.
     */
    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    /**
     * A lookup yields null for any id missing from the current layout, and the click and editor
     * listeners below are attached only to views that exist. init() runs last, after all fields
     * are set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        loginView = hasViews.internalFindViewById(R.id.loginView);
        userView = hasViews.internalFindViewById(R.id.userView);
        profile_image = hasViews.internalFindViewById(R.id.profile_image);
        nameTextView = hasViews.internalFindViewById(R.id.nameTextView);
        emailEditText = hasViews.internalFindViewById(R.id.emailEditText);
        passEditText = hasViews.internalFindViewById(R.id.passEditText);
        login_button = hasViews.internalFindViewById(R.id.login_button);
        emailTextView = hasViews.internalFindViewById(R.id.emailTextView);
        sexTextView = hasViews.internalFindViewById(R.id.sexTextView);
        birthTextView = hasViews.internalFindViewById(R.id.birthTextView);
        workBranchTextView = hasViews.internalFindViewById(R.id.workBranchTextView);
        workJobTextView = hasViews.internalFindViewById(R.id.workJobTextView);
        actionButton = hasViews.internalFindViewById(R.id.actionButton);
        officeTextView = hasViews.internalFindViewById(R.id.officeTextView);
        officeHeaderTv = hasViews.internalFindViewById(R.id.officeHeaderTv);
        officeLinear = hasViews.internalFindViewById(R.id.officeLinear);
        workBranchLinear = hasViews.internalFindViewById(R.id.workBranchLinear);
        workJobLinear = hasViews.internalFindViewById(R.id.workJobLinear);
        birthLinear = hasViews.internalFindViewById(R.id.birthLinear);
        View view_facebookBtn = hasViews.internalFindViewById(R.id.facebookBtn);
        if (view_facebookBtn != null) {
            view_facebookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.facebookBtn();
                }
            });
        }
        View view_twitterBtn = hasViews.internalFindViewById(R.id.twitterBtn);
        if (view_twitterBtn != null) {
            view_twitterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.twitterBtn();
                }
            });
        }
        View view_changeInfoBtn = hasViews.internalFindViewById(R.id.changeInfoBtn);
        if (view_changeInfoBtn != null) {
            view_changeInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.changeInfoBtn();
                }
            });
        }
        View view_changePassBtn = hasViews.internalFindViewById(R.id.changePassBtn);
        if (view_changePassBtn != null) {
            view_changePassBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.changePassBtn();
                }
            });
        }
        View view_registerButton = hasViews.internalFindViewById(R.id.registerButton);
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.registerButton();
                }
            });
        }
        // loginButton and login_button are different ids. Only loginButton gets a click listener
        // here, while login_button is just stored in a field.
        View view_loginButton = hasViews.internalFindViewById(R.id.loginButton);
        if (view_loginButton != null) {
            view_loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.loginButton();
                }
            });
        }
        View view_forgetPassButton = hasViews.internalFindViewById(R.id.forgetPassButton);
        if (view_forgetPassButton != null) {
            view_forgetPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.forgetPassButton();
                }
            });
        }
        TextView view_passEditText = hasViews.internalFindViewById(R.id.passEditText);
        if (view_passEditText != null) {
            view_passEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    return LoginActivity_.this.onEditorActionsOnpassEditText(view, actionId, event);
                }
            });
        }
        init();
    }

    /**
     * warning is left untouched when there are no extras or the key is absent. If the key is
     * present but holds a non-boolean value, Bundle.getBoolean returns false.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(WARNING_EXTRA)) {
                warning = extras_.getBoolean(WARNING_EXTRA);
            }
        }
    }

    /**
     * The extra is re-read whenever the Intent is replaced, so warning follows the newest Intent,
     * for example when setIntent is called from onNewIntent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context receives the result in onActivityResult under requestCode. A
            // non-Activity context starts the activity plainly, so the request code is ignored and
            // no result comes back.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the flag under WARNING_EXTRA. For example, intent(ctx).warning(true) leads
         * injectExtras_ to set warning to true in the started activity.
         */
        public LoginActivity_.IntentBuilder_ warning(boolean warning) {
            return super.extra(WARNING_EXTRA, warning);
        }

    }

}
