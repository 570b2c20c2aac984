/*
 * Prepares RateOrgPopActivity. It reads the organizationId extra and sets the storage bean. Once
 * the layout is set, it binds the error, loader and rating views and wires the back and comment
 * buttons. Extras are read in init_, before super.onCreate, so organizationId is already set when
 * the layout appears. They are read again whenever setIntent supplies a new Intent. Unlike the
 * list screens, onViewChanged here calls no init method. The builder's organizationId method
 * writes the id under the same key that the injection reads.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the organizationId extra, the storage bean and the views into
 * RateOrgPopActivity and wires its buttons; start it through an Intent for this class.
 */
public final class RateOrgPopActivity_
    extends RateOrgPopActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder and injectExtras_. Both sides use it, so the id put by the caller
     * is the one read here.
     */
    public static final String ORGANIZATION_ID_EXTRA = "organizationId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so organizationId already holds the caller's value by the
        // time any click can send it.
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

    public static RateOrgPopActivity_.IntentBuilder_ intent(Context context) {
        return new RateOrgPopActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mainRatingBar = hasViews.internalFindViewById(R.id.mainRatingBar);
        // Each button is wired only if its id exists in the layout. A missing one is left without
        // a listener.
        View view_backButton = hasViews.internalFindViewById(R.id.backButton);
        if (view_backButton != null) {
            view_backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RateOrgPopActivity_.this.backButton();
                }
            });
        }
        // commentBtn() reads mainRatingBar, so the rating bar is bound above before this listener
        // can ever fire.
        View view_commentBtn = hasViews.internalFindViewById(R.id.commentBtn);
        if (view_commentBtn != null) {
            view_commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RateOrgPopActivity_.this.commentBtn();
                }
            });
        }
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ORGANIZATION_ID_EXTRA)) {
                // getInt is called only when the key is present. A missing key keeps the field's
                // current value, which is 0 on a new instance.
                organizationId = extras_.getInt(ORGANIZATION_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again after the Intent changes. Keys absent from the new Intent leave
        // organizationId as it was.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RateOrgPopActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, RateOrgPopActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public RateOrgPopActivity_.IntentBuilder_ organizationId(int organizationId) {
            // Stores the id as an int extra. For example, organizationId(42) puts 42 under
            // "organizationId", and getInt reads it back.
            return super.extra(ORGANIZATION_ID_EXTRA, organizationId);
        }

    }

}
