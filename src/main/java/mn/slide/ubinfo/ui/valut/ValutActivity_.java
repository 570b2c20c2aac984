/*
 * Extends ValutActivity to supply its storage bean and views and to route connection() through the
 * main thread. In onCreate, this instance's notifier is made current, the activity registers on it
 * and fetches the storage bean, and then the parent onCreate runs. Setting the layout fires
 * onViewChanged, which assigns the views, wires the retry button, forwards edits of the amount
 * field to afterTextChangedOnEditText, and calls init(). connection() posts the parent's body to a
 * main-looper handler instead of running it at once.
 */
package mn.slide.ubinfo.ui.valut;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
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
 * Subclass that injects the storage bean and the views into ValutActivity, wires the retry button
 * and the amount field, and runs connection on the main thread; start it through an Intent for this
 * class.
 */
public final class ValutActivity_
    extends ValutActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work always runs on the UI thread, whichever thread
     * calls connection().
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to the current notifier, so this one is swapped in first
        // and the previous one is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the parent onCreate, so the storage bean is available to the parent's setup
        // and to init().
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // View injection depends on this call; until a layout is set here, the view fields stay
        // null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a field whose type does not match the found view fails at its
        // assignment.
        return ((T) findViewById(id));
    }

    public static ValutActivity_.IntentBuilder_ intent(Context context) {
        return new ValutActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        tabs = hasViews.internalFindViewById(R.id.tabs);
        pager = hasViews.internalFindViewById(R.id.pager);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // loaderView and errorView are looked up by the same ids as mLoaderView and mErrorView
        // above, so each pair refers to the same view.
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        editText = hasViews.internalFindViewById(R.id.editText);
        editText1 = hasViews.internalFindViewById(R.id.editText1);
        firstNameTextView = hasViews.internalFindViewById(R.id.firstNameTextView);
        secondTextView = hasViews.internalFindViewById(R.id.secondTextView);
        firstImage = hasViews.internalFindViewById(R.id.firstImage);
        secondImage = hasViews.internalFindViewById(R.id.secondImage);
        footer = hasViews.internalFindViewById(R.id.footer);
        nonCashButton = hasViews.internalFindViewById(R.id.nonCashButton);
        cashButton = hasViews.internalFindViewById(R.id.cashButton);
        // Without a retry view in the layout, no handler is set and error_retry is not reached
        // from here.
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValutActivity_.this.error_retry();
                }
            });
        }
        // The same editText is fetched again as a TextView so that it can be passed on to the
        // handler.
        TextView view_editText = hasViews.internalFindViewById(R.id.editText);
        if (view_editText != null) {
            view_editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the after-change callback is forwarded, once per edit, with the whole
                    // current text and the field itself.
                    ValutActivity_.this.afterTextChangedOnEditText(s, view_editText);
                }
            });
        }
        // Called after all assignments and listeners, so init() sees every view in place.
        init();
    }

    @Override
    void connection() {
        // Returns at once even on the main thread; the parent's body runs later on the next pass
        // of the main queue, so callers must not expect its effects when this call returns.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Qualified super call runs ValutActivity's own body rather than this override, so
                // the work is posted once and not over and over.
                ValutActivity_.super.connection();
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ValutActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ValutActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result can only come back to an Activity, so other contexts start the screen
            // plainly and requestCode is lost.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
