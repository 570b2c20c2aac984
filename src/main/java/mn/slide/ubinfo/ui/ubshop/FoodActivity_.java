/*
 * Wires FoodActivity into the lifecycle. The storage bean is set before the parent's onCreate.
 * When the layout is set, onViewChanged binds the category strip, grid, swipe container and clear
 * button, wires the clear and location clicks, and then calls init(). The builder can start the
 * screen from a Context or from a support Fragment; with a fragment, the result of startForResult
 * goes back to that fragment.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoodActivity_ extends FoodActivity implements HasViews, OnViewChangedListener {

    /**
     * Private to this instance; only this activity registers on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier for the registration inside init_, and puts the
        // previous one back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so it exists when init() runs.
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form notifies, so binding and init() follow whichever one
        // FoodActivity calls.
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
        // A wrong view type fails at the assignment, and a missing id gives null.
        return (T) findViewById(id);
    }

    public static FoodActivity_.IntentBuilder_ intent(Context context) {
        return new FoodActivity_.IntentBuilder_(context);
    }

    /**
     * Starts from a support Fragment, using its host activity as the context.
     */
    public static FoodActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FoodActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.categoryRecycler = hasViews.internalFindViewById(R.id.categoryRecycler);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        // Stored for init() to toggle its visibility; the same id is looked up again below to
        // attach the click.
        this.clearBtn = hasViews.internalFindViewById(R.id.clearBtn);
        {
            View view = hasViews.internalFindViewById(R.id.clearBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FoodActivity_.this.clearBtn();
                    }
                });
            }
        }
        {
            // Opens the map to pick a location; a layout without locationBtn gets no handler.
            View view = hasViews.internalFindViewById(R.id.locationBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FoodActivity_.this.locationBtn();
                    }
                });
            }
        }
        // Called after both listeners are attached, so init() sees the finished view set.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<FoodActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FoodActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FoodActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is checked first so the result reaches the fragment's onActivityResult;
            // this branch does not pass lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // With a non-Activity context, the screen starts but no result comes back.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
