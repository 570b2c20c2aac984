/*
 * Extends CandidateInfoActivity so its fields are filled before and after the layout is set.
 * During onCreate it reads the Candidate passed in the launch intent and obtains dataStorage. Each
 * setContentView call then finds the views by id, wires the party and retry clicks and calls
 * renderView. An OnViewChangedNotifier owned by the instance links setContentView to
 * onViewChanged. A main-looper Handler makes connection and connectionNews run their parent code
 * on the main thread, and the nested IntentBuilder_ opens this screen with a Candidate under the
 * key the activity reads back.
 */
package mn.slide.ubinfo.ui.election;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.CandidateInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CandidateInfoActivity_ extends CandidateInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * IntentBuilder_.candidate writes this bundle key and injectExtras_ reads it, so changing it
     * on one side alone leaves candidate unset.
     */
    public static final String CANDIDATE_EXTRA = "candidate";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current so that init_ registers this activity with its own
        // notifier, and the previous one is restored after super.onCreate so later components
        // don't bind to this activity. init_ runs before super.onCreate, so candidate and
        // dataStorage are already set when the parent's onCreate code runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // Views exist only once content is set, so each setContentView overload fires
        // onViewChanged right after calling super.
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

    public static CandidateInfoActivity_.IntentBuilder_ intent(Context context) {
        return new CandidateInfoActivity_.IntentBuilder_(context);
    }

    public static CandidateInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CandidateInfoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout leaves its field null, because findViewById
        // returns null for it.
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.imageView = hasViews.internalFindViewById(R.id.imageView);
        this.nameTv = hasViews.internalFindViewById(R.id.nameTv);
        this.partyTv = hasViews.internalFindViewById(R.id.partyTv);
        this.descTv = hasViews.internalFindViewById(R.id.descTv);
        this.swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        {
            // partyTv is looked up again to attach its click handler, and the null check skips
            // wiring when the layout lacks the id.
            View view = hasViews.internalFindViewById(R.id.partyTv);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CandidateInfoActivity_.this.partyTv();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.error_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CandidateInfoActivity_.this.error_retry();
                    }
                });
            }
        }
        // Runs last so renderView sees every field bound above, as well as candidate injected
        // earlier from the intent.
        renderView();
    }

    private void injectExtras_() {
        // With no extras or no candidate key, candidate keeps its current value, so a later
        // setIntent without the key leaves the earlier candidate in place.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(CANDIDATE_EXTRA)) {
                this.candidate = extras_.getParcelable(CANDIDATE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so candidate follows an intent replaced through setIntent.
        injectExtras_();
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread calls
     * connection or connectionNews.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    void connection() {
        // Returns at once, and the parent implementation runs later as a queued main-thread
        // message.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CandidateInfoActivity_.super.connection();
            }
        });
    }

    @Override
    void connectionNews(final CandidateInfo c) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                CandidateInfoActivity_.super.connectionNews(c);
            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CandidateInfoActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CandidateInfoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CandidateInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment caller receives the result itself, and an activity context gets it
            // through ActivityCompat with any options. Any other context only starts the screen,
            // where requestCode has no effect.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CandidateInfoActivity_.IntentBuilder_ candidate(Candidate candidate) {
            return super.extra(CANDIDATE_EXTRA, candidate);
        }
    }

}
