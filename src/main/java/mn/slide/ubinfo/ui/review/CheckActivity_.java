/*
 * Extends CheckActivity so that the launch flags isFirst and isMenu, the storage bean and the
 * layout views are set before the parent's init() runs. onCreate swaps in this activity's
 * notifier, and init_ registers it and injects the extras before the parent onCreate runs. A
 * setContentView call with a layout id then triggers onViewChanged, which binds the views,
 * attaches four click handlers and calls init(). The intent builder writes the two flags under the
 * keys that injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.review;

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
 * Subclass that injects the extras, the storage bean and the views into CheckActivity and wires
 * its buttons; start it through an Intent for this class.
 */
public final class CheckActivity_
    extends CheckActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are used both by the builder methods and by injectExtras_; if the two sides
     * disagree, the flags are never set from the intent.
     */
    public static final String IS_FIRST_EXTRA = "isFirst";
    public static final String IS_MENU_EXTRA = "isMenu";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one for the length of creation, then restores the old
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so isFirst and isMenu hold the launch values when
        // the parent's code runs.
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    /**
     * Only the layout-id overload is overridden, so setting content by passing a View object does
     * not trigger onViewChanged here.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Unchecked cast to the assignment's type; a view of a mismatched class throws
     * ClassCastException there.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CheckActivity_.IntentBuilder_ intent(Context context) {
        return new CheckActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        done = hasViews.internalFindViewById(R.id.done);
        hideView = hasViews.internalFindViewById(R.id.hideView);
        // closeButto1 and done are stored as fields and also given click handlers below, where
        // each is looked up by the same id a second time.
        closeButto1 = hasViews.internalFindViewById(R.id.closeButto1);
        mineLocationTextView = hasViews.internalFindViewById(R.id.mineLocationTextView);
        View view_closeButto1 = hasViews.internalFindViewById(R.id.closeButto1);
        if (view_closeButto1 != null) {
            view_closeButto1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckActivity_.this.closeButto1();
                }
            });
        }
        // closeButton gets no field and is only wired to its handler; if the layout lacks it, the
        // listener is skipped.
        View view_closeButton = hasViews.internalFindViewById(R.id.closeButton);
        if (view_closeButton != null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckActivity_.this.closeButton();
                }
            });
        }
        View view_ongpsBtn = hasViews.internalFindViewById(R.id.ongpsBtn);
        if (view_ongpsBtn != null) {
            view_ongpsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckActivity_.this.ongpsBtn();
                }
            });
        }
        View view_done = hasViews.internalFindViewById(R.id.done);
        if (view_done != null) {
            view_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckActivity_.this.done();
                }
            });
        }
        // Runs after every view and handler is in place.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(IS_FIRST_EXTRA)) {
                // A missing key skips the assignment, so the field keeps its prior value.
                isFirst = extras_.getBoolean(IS_FIRST_EXTRA);
            }
            if (extras_.containsKey(IS_MENU_EXTRA)) {
                isMenu = extras_.getBoolean(IS_MENU_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the flags again whenever the intent changes; any flag absent from the new intent
        // keeps its old value.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CheckActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CheckActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // This builder only takes a Context, so there is no fragment branch. An Activity
            // starts for a result through ActivityCompat, and any other context starts plainly,
            // losing the request code.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its flag under its key and returns this builder, so calls chain, for
         * example intent(ctx).isFirst(true).isMenu(false).
         */
        public CheckActivity_.IntentBuilder_ isFirst(boolean isFirst) {
            return super.extra(IS_FIRST_EXTRA, isFirst);
        }

        public CheckActivity_.IntentBuilder_ isMenu(boolean isMenu) {
            return super.extra(IS_MENU_EXTRA, isMenu);
        }

    }

}
