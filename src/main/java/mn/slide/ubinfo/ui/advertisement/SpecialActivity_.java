/*
 * Wires SpecialActivity's intent extras, views, done handler and DataStorage bean. Before the
 * superclass onCreate, init_ registers the activity on its own notifier, reads the zar and isInfo
 * extras into fields and sets dataStorage. Each setContentView then fires onViewChanged, which
 * binds the header, state, special and highlight views, hooks the done button and calls init().
 * IntentBuilder_ writes the two keys that injectExtras_ reads, and setIntent reads them again when
 * the intent is replaced.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.Zar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialActivity_ extends SpecialActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the builder setters and injectExtras_, so both sides must change
     * together.
     */
    public static final String ZAR_EXTRA = "zar";
    public static final String IS_INFO_EXTRA = "isInfo";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to this instance's notifier. The previous notifier is
        // restored after onCreate, while setContentView keeps notifying through the field.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // zar, isInfo and dataStorage are already set when the superclass onCreate runs.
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
        // Binding follows the layout change, since views are found through findViewById.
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

    public static SpecialActivity_.IntentBuilder_ intent(Context context) {
        return new SpecialActivity_.IntentBuilder_(context);
    }

    public static SpecialActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SpecialActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.specialView = hasViews.internalFindViewById(R.id.specialView);
        this.highLightView = hasViews.internalFindViewById(R.id.highLightView);
        this.specialTv = hasViews.internalFindViewById(R.id.specialTv);
        this.highLightTv = hasViews.internalFindViewById(R.id.highLightTv);
        {
            // doneBtn is looked up only to attach its listener and is not stored in a field.
            View view = hasViews.internalFindViewById(R.id.doneBtn);
            // If the layout has no doneBtn, no handler is attached and nothing throws.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SpecialActivity_.this.doneBtn();
                    }
                });
            }
        }
        // init() runs after every field and the done handler are in place.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A launch with no extras leaves zar and isInfo untouched.
        if (extras_ != null) {
            if (extras_.containsKey(ZAR_EXTRA)) {
                this.zar = extras_.getParcelable(ZAR_EXTRA);
            }
            // isInfo is written only when its key is present, so a replacement intent without it
            // keeps the earlier value.
            if (extras_.containsKey(IS_INFO_EXTRA)) {
                this.isInfo = extras_.getBoolean(IS_INFO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is stored first so injectExtras_ reads the new extras.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SpecialActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SpecialActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SpecialActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Going through the fragment delivers the result to it. An Activity context starts for
            // result with the last options. Other contexts get a plain start, where requestCode is
            // unused.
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
         * Stored under ZAR_EXTRA and read back with getParcelable, so Zar travels as a Parcelable
         * extra.
         */
        public SpecialActivity_.IntentBuilder_ zar(Zar zar) {
            return super.extra(ZAR_EXTRA, zar);
        }

        public SpecialActivity_.IntentBuilder_ isInfo(boolean isInfo) {
            return super.extra(IS_INFO_EXTRA, isInfo);
        }
    }

}
