/*
 * Sets RegisterActivity's storage bean in onCreate. After the layout is set, it binds the email
 * and two password fields, the loader, and the success view with its text and animation. It then
 * routes the register button click and the first password field's editor action to the parent,
 * before calling init(). The notifier swap in onCreate makes registration reach this instance's
 * notifier, and the previous notifier is restored afterwards.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Context;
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
 * Subclass that injects the storage bean and the views into RegisterActivity and wires its button
 * and editor action; start it through an Intent for this class.
 */
public final class RegisterActivity_
    extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_, because registration there goes to whatever notifier is current;
        // the returned one is restored after the parent's onCreate.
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type surfaces as ClassCastException at the
        // field assignment, and a missing id gives null.
        return ((T) findViewById(id));
    }

    public static RegisterActivity_.IntentBuilder_ intent(Context context) {
        return new RegisterActivity_.IntentBuilder_(context);
    }

    /**
     * Bindings come before the listeners and init(), so both can rely on the fields. Any id
     * missing from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        emailEditText = hasViews.internalFindViewById(R.id.emailEditText);
        passEditText = hasViews.internalFindViewById(R.id.passEditText);
        trypassEditText = hasViews.internalFindViewById(R.id.trypassEditText);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        successView = hasViews.internalFindViewById(R.id.successView);
        successTextView = hasViews.internalFindViewById(R.id.successTextView);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        View view_registerButton = hasViews.internalFindViewById(R.id.registerButton);
        // Without this check, a layout lacking the button would throw NullPointerException here.
        if (view_registerButton != null) {
            view_registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.registerButton();
                }
            });
        }
        // The editor action is hooked to passEditText, not trypassEditText. The handler's boolean
        // return tells the framework whether the action was consumed.
        TextView view_passEditText = hasViews.internalFindViewById(R.id.passEditText);
        if (view_passEditText != null) {
            view_passEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    return RegisterActivity_.this.onEditorActionsOnpassEditText(view, actionId, event);
                }
            });
        }
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegisterActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, RegisterActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context receives the outcome in onActivityResult with requestCode. Other
            // contexts start the activity without any result.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
