/*
 * Extends CompanyInfoActivity so that the company it shows arrives as a Parcelable extra and its
 * many detail views are bound before rendering. In onCreate, init_ registers this activity with
 * its own notifier, reads company and fills dataStorage, and only then does the parent's onCreate
 * run. Whichever setContentView overload the parent uses then triggers onViewChanged, which
 * assigns the toolbar, header, address, timetable, phone and web views and calls renderView(). The
 * nested builder can be started from a Context or a support Fragment and carries the company under
 * the key injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Company;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyInfoActivity_ extends CompanyInfoActivity implements HasViews, OnViewChangedListener {

    public static final String COMPANY_EXTRA = "company";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration in init_ goes to it; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // company and dataStorage must be set before super.onCreate, since the parent can reach
        // renderView() during it through setContentView.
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
        // Each of the three overloads notifies after the content is in place, so views are bound
        // however the layout is set; calling setContentView twice repeats the lookups and
        // renderView().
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
        // The unchecked cast means a view of the wrong class under a matching id fails only when
        // assigned to its typed field.
        return (T) findViewById(id);
    }

    public static CompanyInfoActivity_.IntentBuilder_ intent(Context context) {
        return new CompanyInfoActivity_.IntentBuilder_(context);
    }

    public static CompanyInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        // Launching through a support fragment sends the result to that fragment instead of its
        // host activity.
        return new CompanyInfoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.timeTableTextView = hasViews.internalFindViewById(R.id.timeTableTextView);
        this.addressView = hasViews.internalFindViewById(R.id.addressView);
        this.addressTextView = hasViews.internalFindViewById(R.id.addressTextView);
        this.timeTableView = hasViews.internalFindViewById(R.id.timeTableView);
        this.timeView = hasViews.internalFindViewById(R.id.timeView);
        this.nameTextView = hasViews.internalFindViewById(R.id.nameTextView);
        this.lunchTv = hasViews.internalFindViewById(R.id.lunchTv);
        this.monTv = hasViews.internalFindViewById(R.id.monTv);
        this.tueTv = hasViews.internalFindViewById(R.id.tueTv);
        this.wedTv = hasViews.internalFindViewById(R.id.wedTv);
        this.thuTv = hasViews.internalFindViewById(R.id.thuTv);
        this.friTv = hasViews.internalFindViewById(R.id.friTv);
        this.satTv = hasViews.internalFindViewById(R.id.satTv);
        this.sunTv = hasViews.internalFindViewById(R.id.sunTv);
        this.lunchLabelTv = hasViews.internalFindViewById(R.id.lunchLabelTv);
        this.monLabelTv = hasViews.internalFindViewById(R.id.monLabelTv);
        this.tueLabelTv = hasViews.internalFindViewById(R.id.tueLabelTv);
        this.wedLabelTv = hasViews.internalFindViewById(R.id.wedLabelTv);
        this.thuLabelTv = hasViews.internalFindViewById(R.id.thuLabelTv);
        this.friLabelTv = hasViews.internalFindViewById(R.id.friLabelTv);
        this.satLabelTv = hasViews.internalFindViewById(R.id.satLabelTv);
        this.sunLabelTv = hasViews.internalFindViewById(R.id.sunLabelTv);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        this.webRecyclerView = hasViews.internalFindViewById(R.id.webRecyclerView);
        this.phoneView = hasViews.internalFindViewById(R.id.phoneView);
        this.webView = hasViews.internalFindViewById(R.id.webView);
        // renderView() runs only after every field above is assigned; an id missing from the
        // layout leaves its field null for renderView to face.
        renderView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The company is overwritten only when the key is present; an intent without it keeps
            // the earlier value, null at first unless the parent sets one.
            if (extras_.containsKey(COMPANY_EXTRA)) {
                this.company = extras_.getParcelable(COMPANY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps company in step with a replacement intent; the views are not re-rendered by this
        // call.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CompanyInfoActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CompanyInfoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment must already be attached, because its activity becomes the builder's
            // context and is used to build the intent.
            super(fragment.getActivity(), CompanyInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment path takes priority and passes only the intent and request code, so any
            // options set on the builder are not used here.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive a result, so requestCode is dropped and
                // the activity is simply started.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CompanyInfoActivity_.IntentBuilder_ company(Company company) {
            // Puts the Company as a Parcelable extra under COMPANY_EXTRA, matching the
            // getParcelable call in injectExtras_.
            return super.extra(COMPANY_EXTRA, company);
        }
    }

}
