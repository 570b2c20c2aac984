/*
 * Binds HomeNewActivity to its layout and intent. onCreate installs its own OnViewChangedNotifier
 * while the parent's onCreate runs, so the setContentView there leads to onViewChanged, which
 * finds the views, sets the button click handlers and then calls init. Extras are read before the
 * parent's onCreate and again whenever setIntent replaces the intent; IntentBuilder_ builds
 * intents carrying the itemID extra.
 */
package mn.slide.ubinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeNewActivity_ extends HomeNewActivity implements HasViews, OnViewChangedListener {

    public static final String ITEM_ID_EXTRA = "itemID";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only during super.onCreate; the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs first so itemID and dataStorage are set before the parent's onCreate, and so
        // before init.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the content runs onViewChanged, and
        // with it init, again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HomeNewActivity_.IntentBuilder_ intent(Context context) {
        return new HomeNewActivity_.IntentBuilder_(context);
    }

    public static HomeNewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HomeNewActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The three view fields take whatever is found, possibly null; buttons missing from the layout
     * are skipped. init runs last, once fields and handlers are in place.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.bottomBar = hasViews.internalFindViewById(R.id.bottomBar);
        this.contentContainer = hasViews.internalFindViewById(R.id.contentContainer);
        this.notificationView = hasViews.internalFindViewById(R.id.notificationView);
        {
            View view = hasViews.internalFindViewById(R.id.turnOnBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeNewActivity_.this.turnOnBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.cancelBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeNewActivity_.this.cancelBtn();
                    }
                });
            }
        }
        init();
    }

    private void injectExtras_() {
        // Without an itemID extra the field keeps its value, 0 on a fresh activity.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ITEM_ID_EXTRA)) {
                this.itemID = extras_.getInt(ITEM_ID_EXTRA);
            }
        }
    }

    /**
     * Only the field is updated for the new intent; nothing here opens an article for the new id.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<HomeNewActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeNewActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeNewActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Started from the fragment when built with one, so the result comes back to it; from an
         * Activity via ActivityCompat; otherwise startActivity without a request code, since a
         * plain Context gets no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Adds the article id that injectExtras_ later reads into itemID.
         */
        public HomeNewActivity_.IntentBuilder_ itemID(int itemID) {
            return super.extra(ITEM_ID_EXTRA, itemID);
        }
    }

}
