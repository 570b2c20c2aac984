/*
 * Prepares SendCapitalActivity. It sets the storage bean before super.onCreate. When the layout is
 * set, it binds the header, loader, error, toolbar, animation, spinner, text, image, button and
 * success views, wires the photo and send buttons, and calls init(). init() reads dataStorage to
 * fill the spinner, so the bean must be set in init_ first. The notifier swap in onCreate limits
 * this activity's listener registration to its own setup. The nested builder starts the screen.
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
 * Subclass that injects the storage bean and the views into SendCapitalActivity and wires the photo
 * and send buttons; start it through an Intent for this class.
 */
public final class SendCapitalActivity_
    extends SendCapitalActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved notifier is put back after super.onCreate, so only setContentView calls made
        // during this setup reach the listener registered in init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate because SendCapitalActivity.onCreate sets the layout, and the
        // init() that follows reads categories from dataStorage at once.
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

    public static SendCapitalActivity_.IntentBuilder_ intent(Context context) {
        return new SendCapitalActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        categorySpinner = hasViews.internalFindViewById(R.id.categorySpinner);
        descEd = hasViews.internalFindViewById(R.id.descEd);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        // This LinearLayout field is the same view that gets the click listener below.
        // sendButton() disables and enables it through this field.
        sendButton = hasViews.internalFindViewById(R.id.sendButton);
        successTextView = hasViews.internalFindViewById(R.id.successTextView);
        successView = hasViews.internalFindViewById(R.id.successView);
        // Buttons without a matching id in the layout stay unwired, and their methods are never
        // called.
        View view_btnTipPhoto = hasViews.internalFindViewById(R.id.btnTipPhoto);
        if (view_btnTipPhoto != null) {
            view_btnTipPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SendCapitalActivity_.this.btnTipPhoto();
                }
            });
        }
        View view_sendButton = hasViews.internalFindViewById(R.id.sendButton);
        if (view_sendButton != null) {
            view_sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SendCapitalActivity_.this.sendButton();
                }
            });
        }
        // Called after every field above is set, since init() fills categorySpinner.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SendCapitalActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SendCapitalActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                // Only from an Activity does the request code come back to onActivityResult. Any
                // other context opens the screen without a result.
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
