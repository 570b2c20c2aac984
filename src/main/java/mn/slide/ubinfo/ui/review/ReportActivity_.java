/*
 * Wires ReportActivity to its launch extras, storage bean and layout at runtime through
 * AndroidAnnotations. Before the parent's onCreate runs, init_ registers the activity as the
 * listener of its own notifier, copies the review, reportType, isZar and zar extras into fields,
 * and sets dataStorage. Setting a layout by resource ID then triggers onViewChanged, which binds
 * the spinner, the description field and the header views, attaches the send handler and calls
 * init(). setIntent re-reads the extras, and the nested builder puts the same keys into the Intent
 * it launches.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the storage bean and the views into ReportActivity and wires
 * its send button; start it through an Intent for this class.
 */
public final class ReportActivity_
    extends ReportActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder setters and injectExtras_, so the two sides always
     * agree on the names.
     */
    public static final String REVIEW_EXTRA = "review";
    public static final String REPORT_TYPE_EXTRA = "reportType";
    public static final String IS_ZAR_EXTRA = "isZar";
    public static final String ZAR_EXTRA = "zar";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the extras and dataStorage are already set when the
        // parent's code and init() read them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only the notifier owned by this instance, whose single listener is this
        // activity.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ReportActivity_.IntentBuilder_ intent(Context context) {
        return new ReportActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Writes the toolbar field found first by name lookup from this class; the cast line above
        // writes the one declared in ParentActivity.
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        typeSpinner = hasViews.internalFindViewById(R.id.typeSpinner);
        descEd = hasViews.internalFindViewById(R.id.descEd);
        View view_reportBtn = hasViews.internalFindViewById(R.id.reportBtn);
        // A layout without reportBtn leaves sending unwired instead of crashing.
        if (view_reportBtn != null) {
            view_reportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportActivity_.this.reportBtn();
                }
            });
        }
        // Invoked after the spinner and description field are bound, so init() can fill them.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A field is overwritten only when its key is present, so missing keys keep the field's
        // current value: its default on first launch, or the earlier value after setIntent.
        if (extras_ != null) {
            if (extras_.containsKey(REVIEW_EXTRA)) {
                // The stored Parcelable is cast to the field's type; a value of a different type
                // under this key throws ClassCastException.
                review = ((Review) extras_.getParcelable(REVIEW_EXTRA));
            }
            if (extras_.containsKey(REPORT_TYPE_EXTRA)) {
                reportType = ((ReportType) extras_.getParcelable(REPORT_TYPE_EXTRA));
            }
            if (extras_.containsKey(IS_ZAR_EXTRA)) {
                isZar = extras_.getBoolean(IS_ZAR_EXTRA);
            }
            if (extras_.containsKey(ZAR_EXTRA)) {
                zar = ((Zar) extras_.getParcelable(ZAR_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injection keeps the fields in step with the new Intent, but keys it lacks do not
        // reset anything; an Intent carrying only review leaves the previous reportType, isZar and
        // zar unchanged.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReportActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ReportActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the result comes back to that activity under requestCode;
            // any other context just starts the activity and gets no result.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ReportActivity_.IntentBuilder_ review(Review review) {
            // Each setter returns the builder itself, so calls can be chained before starting.
            return super.extra(REVIEW_EXTRA, review);
        }

        public ReportActivity_.IntentBuilder_ reportType(ReportType reportType) {
            return super.extra(REPORT_TYPE_EXTRA, reportType);
        }

        public ReportActivity_.IntentBuilder_ isZar(boolean isZar) {
            return super.extra(IS_ZAR_EXTRA, isZar);
        }

        public ReportActivity_.IntentBuilder_ zar(Zar zar) {
            return super.extra(ZAR_EXTRA, zar);
        }

    }

}
