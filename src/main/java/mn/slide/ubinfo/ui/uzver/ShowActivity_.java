/*
 * Extends ShowActivity so that its fields are filled in around the parent's own setup. onCreate
 * makes this instance's notifier current. init_ registers the activity on it, reads the parcelable
 * show extra and fetches the storage bean, and then the parent onCreate runs. When the layout is
 * set, onViewChanged looks up the header, loader, error and detail views by id and then calls
 * init(). IntentBuilder_.show writes the show under the same key that injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.uzver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.uzver.Show;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra, the storage bean and the views into ShowActivity; start it
 * through an Intent for this class.
 */
public final class ShowActivity_
    extends ShowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.show and injectExtras_; both sides must use the same value.
     */
    public static final String SHOW_EXTRA = "show";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ goes to the notifier that is current, so this one is
        // swapped in first and the previous one is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the parent onCreate, so show is already set if the parent uses
        // it.
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection is tied to this call; the view fields stay null until a layout is set through
        // it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a field whose declared type does not match the found view fails at its
        // assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static ShowActivity_.IntentBuilder_ intent(Context context) {
        return new ShowActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Both the ParentActivity field, through the cast above, and the toolbar field as resolved
        // from this class receive the same view.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        showImageView = hasViews.internalFindViewById(R.id.showImageView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        nameTextView = hasViews.internalFindViewById(R.id.nameTextView);
        timeTextView = hasViews.internalFindViewById(R.id.timeTextView);
        whereTextView = hasViews.internalFindViewById(R.id.whereTextView);
        propertyAddressBox = hasViews.internalFindViewById(R.id.propertyAddressBox);
        // init() runs only after every view field above has been assigned.
        init();
    }

    private void injectExtras_() {
        // If the extras or the show key are missing, show is left unchanged, which is null on a
        // first create.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SHOW_EXTRA)) {
                show = ((Show) extras_.getParcelable(SHOW_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent is read again so show follows it; an intent without the key keeps the
        // old show.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShowActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ShowActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results need an Activity, so any other context starts the screen plainly and
            // requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ShowActivity_.IntentBuilder_ show(Show show) {
            // The show is stored as a parcelable extra under SHOW_EXTRA.
            return super.extra(SHOW_EXTRA, show);
        }

    }

}
