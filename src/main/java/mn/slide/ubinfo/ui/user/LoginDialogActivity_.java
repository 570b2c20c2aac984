/*
 * Fills LoginDialogActivity's fields. The storage bean is set during onCreate, and once the layout
 * is set the header, toolbar, login form and loader views are looked up. Five buttons and the
 * password field's editor action are routed to the parent's handlers, then init() runs. onCreate
 * swaps in this instance's notifier, registers with it, runs the parent's onCreate and restores
 * the earlier notifier. visibleLoginView is overridden so that the parent's version runs later as
 * a message on the main thread.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the storage bean and the views into LoginDialogActivity, wires its buttons
 * and runs visibleLoginView on the main thread; start it through an Intent for this class.
 */
public final class LoginDialogActivity_
    extends LoginDialogActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main Looper, so runnables posted here execute on the UI thread whichever thread
     * posts them.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done first because init_ registers with whatever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Notifies the listener registered in init_, so onViewChanged binds views after the layout
        // is inflated; any later setContentView call binds them again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T comes from the assignment target, so a view of an unexpected type throws
        // ClassCastException there, and an absent id gives null.
        return ((T) findViewById(id));
    }

    public static LoginDialogActivity_.IntentBuilder_ intent(Context context) {
        return new LoginDialogActivity_.IntentBuilder_(context);
    }

    /**
     * Views absent from the layout leave their fields null and get no listener. mLoaderView and
     * loaderView both refer to the loaderView view.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        userView = hasViews.internalFindViewById(R.id.userView);
        passEditText = hasViews.internalFindViewById(R.id.passEditText);
        emailEditText = hasViews.internalFindViewById(R.id.emailEditText);
        LoginBox = hasViews.internalFindViewById(R.id.LoginBox);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        View view_facebookBtn = hasViews.internalFindViewById(R.id.facebookBtn);
        if (view_facebookBtn != null) {
            view_facebookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialogActivity_.this.facebookBtn();
                }
            });
        }
        View view_twitterBtn = hasViews.internalFindViewById(R.id.twitterBtn);
        if (view_twitterBtn != null) {
            view_twitterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialogActivity_.this.twitterBtn();
                }
            });
        }
        View view_registerButton = hasViews.internalFindViewById(R.id.registerButton);
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialogActivity_.this.registerButton();
                }
            });
        }
        View view_loginButton = hasViews.internalFindViewById(R.id.loginButton);
        if (view_loginButton != null) {
            view_loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialogActivity_.this.loginButton();
                }
            });
        }
        View view_forgetPassButton = hasViews.internalFindViewById(R.id.forgetPassButton);
        if (view_forgetPassButton != null) {
            view_forgetPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginDialogActivity_.this.forgetPassButton();
                }
            });
        }
        TextView view_passEditText = hasViews.internalFindViewById(R.id.passEditText);
        if (view_passEditText != null) {
            view_passEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    return LoginDialogActivity_.this.onEditorActionsOnpassEditText(view, actionId, event);
                }
            });
        }
        init();
    }

    /**
     * Posting defers the work even when called on the main thread. The call returns at once and
     * the parent's visibleLoginView runs on a later turn of the main loop, so callers cannot rely
     * on the view being shown on return.
     */
    @Override
    void visibleLoginView() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches the parent implementation rather than this
                // override, so the work runs once instead of being posted again and again.
                LoginDialogActivity_.super.visibleLoginView();
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginDialogActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, LoginDialogActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the started screen can return a result under requestCode.
            // Otherwise it is started plainly, and requestCode has no effect.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
