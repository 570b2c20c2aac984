/*
 * Binds the change-password screen's views into ChangePassActivity's fields once the layout is
 * set, and routes the button click and the confirm field's editor action to the parent's handlers.
 * onCreate first makes this instance's notifier current, then registers the activity with it and
 * sets the storage bean, all before the parent's onCreate runs. setContentView then fires
 * onViewChanged, which looks up each view, attaches the listeners and calls init() last. The
 * notifier that was current on entry is put back once the parent's onCreate returns.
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
 * Subclass that injects the storage bean and the views into ChangePassActivity and wires its
 * button and editor action; start it through an Intent for this class.
 */
public final class ChangePassActivity_
    extends ChangePassActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ attaches to whichever notifier is current at that
        // moment, so this swap must come first; without it the activity would be registered with
        // another notifier and never receive onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current on entry, so later lookups of the current
        // notifier see the one from before this call.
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
        // Unchecked cast in which T is inferred from the field being assigned: a layout view of
        // another type fails with ClassCastException at that assignment, and an id missing from
        // the layout yields null.
        return ((T) findViewById(id));
    }

    public static ChangePassActivity_.IntentBuilder_ intent(Context context) {
        return new ChangePassActivity_.IntentBuilder_(context);
    }

    /**
     * Runs each time setContentView notifies. A lookup returns null for an id the layout lacks,
     * and init() is called last so it sees every field already bound. mLoaderView and loaderView
     * both end up holding the same loaderView view.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        loginButton = hasViews.internalFindViewById(R.id.loginButton);
        loginView = hasViews.internalFindViewById(R.id.loginView);
        oldpasswordEditText = hasViews.internalFindViewById(R.id.oldpasswordEditText);
        newpasswordEditText = hasViews.internalFindViewById(R.id.newpasswordEditText);
        trypasswordEditText = hasViews.internalFindViewById(R.id.trypasswordEditText);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        View view_loginButton = hasViews.internalFindViewById(R.id.loginButton);
        // The click listener is attached only when the button exists, so a layout without it skips
        // the wiring instead of throwing.
        if (view_loginButton != null) {
            view_loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePassActivity_.this.loginButton();
                }
            });
        }
        TextView view_trypasswordEditText = hasViews.internalFindViewById(R.id.trypasswordEditText);
        if (view_trypasswordEditText != null) {
            view_trypasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    return ChangePassActivity_.this.onEditorActionsOnpassEditText(view, actionId, event);
                }
            });
        }
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChangePassActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ChangePassActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets the result back through onActivityResult under requestCode.
            // Any other context starts the activity plainly, so requestCode is dropped and no
            // result returns.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
