/*
 * The class that AgaarInfoActivity runs as. init_ registers for view changes and copies the Agaar
 * extra into the agaar field before the parent's onCreate, and setIntent copies it again for a
 * replacing intent. After setContentView, onViewChanged binds the text views and the main view,
 * hooks up the back button and calls init. The builder's agaar method writes the extra under the
 * same key that injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.agaar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Agaar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgaarInfoActivity_ extends AgaarInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * Key shared by the builder's agaar method and injectExtras_; both sides must use this same
     * string.
     */
    public static final String AGAAR_EXTRA = "agaar";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected here, before super.onCreate, so agaar is set by the time init runs
        // from setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the content is set means the fields are ready before the parent's
        // onCreate continues.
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
        // Searches the current window content and returns null for ids it does not contain.
        return (T) findViewById(id);
    }

    public static AgaarInfoActivity_.IntentBuilder_ intent(Context context) {
        return new AgaarInfoActivity_.IntentBuilder_(context);
    }

    public static AgaarInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AgaarInfoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleTextView = hasViews.internalFindViewById(R.id.titleTextView);
        this.descTextView = hasViews.internalFindViewById(R.id.descTextView);
        this.consultingTextView = hasViews.internalFindViewById(R.id.consultingTextView);
        this.mainView = hasViews.internalFindViewById(R.id.mainView);
        {
            View view = hasViews.internalFindViewById(R.id.backButton);
            // The listener is attached only when the layout has a backButton.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AgaarInfoActivity_.this.backButton();
                    }
                });
            }
        }
        // Called after all four view fields are bound.
        init();
    }

    private void injectExtras_() {
        // With no extras, or without the key, agaar keeps its current value, which is null on a
        // first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(AGAAR_EXTRA)) {
                // Read as a Parcelable, matching how the builder's agaar method stores it.
                this.agaar = extras_.getParcelable(AGAAR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects after the intent is replaced, so agaar follows the new intent; views already
        // filled by init are not refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AgaarInfoActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AgaarInfoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AgaarInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment when one was given, otherwise to an Activity
            // context; a plain Context only starts the screen.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public AgaarInfoActivity_.IntentBuilder_ agaar(Agaar agaar) {
            // Stores the Agaar as a Parcelable extra under AGAAR_EXTRA and returns this builder
            // for chaining.
            return super.extra(AGAAR_EXTRA, agaar);
        }
    }

}
