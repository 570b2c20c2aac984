/*
 * Binds ZuudSearchActivity to its search field, result list, toolbar, and loader and error views.
 * onCreate swaps in this instance's notifier just long enough for the activity to register with
 * it, then restores the previous one. When a layout is set through setContentView(int), the
 * notifier calls onViewChanged. That assigns the five views, forwards taps on a result row to
 * onItemClicked with the row position, and then runs init. intent() gives a builder that launches
 * this class.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the views into ZuudSearchActivity and wires a tap on a result row; start it
 * through an Intent for this class.
 */
public final class ZuudSearchActivity_
    extends ZuudSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to the current notifier, so this instance's notifier is
        // installed first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later objects register with it rather than with this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout has to exist before the lookups that notifyViewChanged triggers.
        super.setContentView(layoutResID);
        // Only this layout-id overload triggers binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout.
        return ((T) findViewById(id));
    }

    public static ZuudSearchActivity_.IntentBuilder_ intent(Context context) {
        return new ZuudSearchActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        floating_search_view = hasViews.internalFindViewById(R.id.floating_search_view);
        mSearchResults = hasViews.internalFindViewById(R.id.mSearchResults);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        errorView = hasViews.internalFindViewById(R.id.errorView);
        // mSearchResults is looked up again as an AdapterView because item click listeners exist
        // only on that type.
        AdapterView<?> view_mSearchResults = hasViews.internalFindViewById(R.id.mSearchResults);
        // If the layout has no result list, no listener is attached and taps are not forwarded.
        if (view_mSearchResults != null) {
            view_mSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Forwards only the position; the view and the row id are not used.
                    ZuudSearchActivity_.this.onItemClicked(position);
                }
            });
        }
        // The click listener is already attached when init runs.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZuudSearchActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            // The Intent names this class so the launched activity gets its views bound.
            super(context, ZuudSearchActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result, so requestCode is used only here.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // Otherwise the request code is lost and the activity starts normally.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
