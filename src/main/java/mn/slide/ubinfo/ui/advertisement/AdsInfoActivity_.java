/*
 * Opens the screen that shows one ad: the intent builder packs a Zar and a position into the
 * intent, and on creation those extras are copied into the base class's fields before its own
 * onCreate runs. Whenever a content view is set, the shared notifier calls onViewChanged, which
 * looks up each view by id, wires the click handlers to the base class's methods and then calls
 * init(). A later call to setIntent refreshes the two fields from the new intent.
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

public final class AdsInfoActivity_ extends AdsInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * The same keys are used by IntentBuilder_ when writing extras and by injectExtras_ when
     * reading them, so changing a key on one side only would leave the matching field unset.
     */
    public static final String ZAR_EXTRA = "zar";
    public static final String POSITION_EXTRA = "position";

    /**
     * Holds the listener registered in init_; every setContentView fires it, so views are rebound
     * on each layout change, not just once.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier before init_ makes registerOnViewChangedListener
        // attach to it; the previous notifier is restored after super.onCreate so whatever was
        // current before is not left pointing at this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so zar, position and dataStorage are already set when the
        // base class's onCreate, and any setContentView inside it, runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // dataStorage comes from DataStorage_.getInstance_ with this activity as the context.
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached, so findViewById can reach the new
        // ids; the other two overloads follow the same order.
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
        // Unchecked cast: the type the caller assigns to must match the view with that id, or a
        // ClassCastException is thrown at the assignment; a missing id gives null.
        return (T) findViewById(id);
    }

    /**
     * Entry point for opening this screen, e.g. intent(context).zar(ad).position(3) builds an
     * intent carrying both extras before it is started.
     */
    public static AdsInfoActivity_.IntentBuilder_ intent(Context context) {
        return new AdsInfoActivity_.IntentBuilder_(context);
    }

    public static AdsInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AdsInfoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field stays null when its id is absent from the current layout, so base-class code
        // should only read them after this method has run.
        this.swipeContainer = hasViews.internalFindViewById(R.id.swipe_container);
        this.imageViewPager = hasViews.internalFindViewById(R.id.imageViewPager);
        this.indicator = hasViews.internalFindViewById(R.id.indicator);
        this.titleTextView = hasViews.internalFindViewById(R.id.titleTextView);
        this.priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        this.dateTextView = hasViews.internalFindViewById(R.id.dateTextView);
        this.descTextView = hasViews.internalFindViewById(R.id.descTextView);
        this.phoneTextView = hasViews.internalFindViewById(R.id.phoneTextView);
        this.mailTextView = hasViews.internalFindViewById(R.id.mailTextView);
        this.phoneLinear = hasViews.internalFindViewById(R.id.phoneLinear);
        this.mailLinear = hasViews.internalFindViewById(R.id.mailLinear);
        this.productDetailLinear = hasViews.internalFindViewById(R.id.productDetailLinear);
        this.productDetaiAddlLinear = hasViews.internalFindViewById(R.id.productDetaiAddlLinear);
        this.propertyAddressBox = hasViews.internalFindViewById(R.id.propertyAddressBox);
        this.editBtn = hasViews.internalFindViewById(R.id.editBtn);
        this.deleteBtn = hasViews.internalFindViewById(R.id.deleteBtn);
        {
            // A handler is attached only when the view exists; each one forwards to the base
            // method of the same name through the outer instance.
            View view = hasViews.internalFindViewById(R.id.callButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.callButton();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.mailButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.mailButton();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.reportButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.reportButton();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.shareView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.shareView();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.topBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.topBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.highLightBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.highLightBtn();
                    }
                });
            }
        }
        {
            // editBtn is also stored as a field above; the field and this listener refer to the
            // same view, and the same holds for deleteBtn below.
            View view = hasViews.internalFindViewById(R.id.editBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.editBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.deleteBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdsInfoActivity_.this.deleteBtn();
                    }
                });
            }
        }
        // init() runs only after every field and listener above is in place, and runs again on
        // each later setContentView.
        init();
    }

    private void injectExtras_() {
        // With no extras bundle, or without a given key, the field keeps its current value: an
        // intent carrying only position leaves zar untouched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ZAR_EXTRA)) {
                this.zar = extras_.getParcelable(ZAR_EXTRA);
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                this.position = extras_.getInt(POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after the base call makes zar and position follow the new intent; keys
        // missing from it keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder that fills the intent with this screen's extras and starts it from a Context
     * or from a support Fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<AdsInfoActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AdsInfoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment should be attached when
            // the builder is made; getActivity() is null otherwise.
            super(fragment.getActivity(), AdsInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment branch comes first so the result is delivered to that fragment; next an
            // Activity context starts for a result; otherwise a plain start is made and
            // requestCode is not used, since a non-Activity context gets no result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public AdsInfoActivity_.IntentBuilder_ zar(Zar zar) {
            // Zar is stored as a Parcelable and read back by injectExtras_ with getParcelable.
            return super.extra(ZAR_EXTRA, zar);
        }

        public AdsInfoActivity_.IntentBuilder_ position(int position) {
            return super.extra(POSITION_EXTRA, position);
        }
    }

}
