/*
 * Extends the podcast detail screen with its startup wiring. Before the parent's onCreate runs, it
 * reads the podcast and isPublisher extras from the launching intent and fetches the DataStorage_
 * instance. Each setContentView call then leads to onViewChanged, which looks up the screen's
 * views by id, attaches click handlers that forward to the parent's methods, and finally calls
 * renderView. The nested IntentBuilder_ builds the launching intent and stores extras under the
 * same keys that injectExtras_ reads back. setIntent re-reads the extras so the fields follow a
 * replacement intent.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.podcast.model.Podcast;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodCastInfoActivity_ extends PodCastInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * Key shared by IntentBuilder_.podcast and injectExtras_. Changing it on only one side would
     * leave podcast unset when the screen opens.
     */
    public static final String PODCAST_EXTRA = "podcast";
    /**
     * Key shared by IntentBuilder_.isPublisher and injectExtras_, in the same way as
     * PODCAST_EXTRA.
     */
    public static final String IS_PUBLISHER_EXTRA = "isPublisher";

    /**
     * Per-instance notifier. The setContentView overrides call its notifyViewChanged, which
     * reaches onViewChanged because init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static notifier for this instance's own, so the registration inside init_
        // lands on onViewChangedNotifier_ rather than on whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extras and dataStorage are already set before any parent
        // code runs, including a setContentView call that would trigger onViewChanged and
        // renderView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so registrations made later are not
        // added to this activity's notifier.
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
        // Notifies only after the layout is installed, because onViewChanged finds views through
        // findViewById and would get null before.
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
        // The cast is unchecked: T is decided by the caller's target type, so a view of another
        // class fails with ClassCastException at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    /**
     * Starts building an intent for this screen from any Context; chain podcast(...) and
     * isPublisher(...) before starting.
     */
    public static PodCastInfoActivity_.IntentBuilder_ intent(Context context) {
        return new PodCastInfoActivity_.IntentBuilder_(context);
    }

    /**
     * Fragment variant: startForResult on this builder delivers the result to the fragment rather
     * than to its activity.
     */
    public static PodCastInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PodCastInfoActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Runs on every setContentView. Each lookup gives null when the current layout has no view
     * with that id, and the field is then null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.baseLayout = hasViews.internalFindViewById(R.id.baseLayout);
        this.titleTv = hasViews.internalFindViewById(R.id.titleTv);
        this.playpauseBtn = hasViews.internalFindViewById(R.id.playpauseBtn);
        this.imageView = hasViews.internalFindViewById(R.id.imageView);
        this.backgroundView = hasViews.internalFindViewById(R.id.backgroundView);
        this.likeButton = hasViews.internalFindViewById(R.id.likeButton);
        this.song_elapsed_time = hasViews.internalFindViewById(R.id.song_elapsed_time);
        this.song_duration = hasViews.internalFindViewById(R.id.song_duration);
        this.publisherTv = hasViews.internalFindViewById(R.id.publisherTv);
        this.speedBtn = hasViews.internalFindViewById(R.id.speedBtn);
        this.commentCountTv = hasViews.internalFindViewById(R.id.commentCountTv);
        this.likeCountTv = hasViews.internalFindViewById(R.id.likeCountTv);
        this.timeBar = hasViews.internalFindViewById(R.id.timeBar);
        {
            // A listener is attached only when the view exists, so a layout without closeBtn
            // simply has no close handler instead of failing.
            View view = hasViews.internalFindViewById(R.id.closeBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.closeBtn();
                    }
                });
            }
        }
        {
            // publisherTv is both kept as a field above and given a click handler here; both
            // lookups return the same view.
            View view = hasViews.internalFindViewById(R.id.publisherTv);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.publisherTv();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.replayBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.replayBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.forwardBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.forwardBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.playpausewrapper);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.playpausewrapper();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.likeView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.likeView();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.commentView);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.commentView();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.infoBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.infoBtn();
                    }
                });
            }
        }
        {
            // Like publisherTv, speedBtn is both bound as a field and given a click handler.
            View view = hasViews.internalFindViewById(R.id.speedBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.speedBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.shareBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PodCastInfoActivity_.this.shareBtn();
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
                        PodCastInfoActivity_.this.error_retry();
                    }
                });
            }
        }
        // Called last, so every view field and click handler is in place before the parent
        // renders.
        renderView();
    }

    /**
     * A field is overwritten only when its key is present. With no extras, or a missing key, the
     * field keeps its earlier value, so a replacement intent without "podcast" leaves the previous
     * podcast in place.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PODCAST_EXTRA)) {
                this.podcast = extras_.getParcelable(PODCAST_EXTRA);
            }
            if (extras_.containsKey(IS_PUBLISHER_EXTRA)) {
                this.isPublisher = extras_.getBoolean(IS_PUBLISHER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras after the new intent is stored, because injectExtras_ reads them
        // from getIntent().
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PodCastInfoActivity_.IntentBuilder_> {

        /**
         * Set only by the fragment constructor. When it is non-null, startForResult starts through
         * the fragment.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PodCastInfoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must already be
            // attached; otherwise getActivity() returns null.
            super(fragment.getActivity(), PodCastInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses how to start. A given fragment is used so that its onActivityResult gets the
            // result. An Activity context goes through ActivityCompat with the stored options. Any
            // other context falls back to a plain startActivity, where requestCode is not used and
            // no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public PodCastInfoActivity_.IntentBuilder_ podcast(Podcast podcast) {
            // Podcast is Parcelable, so it travels in the intent as a parcel, and injectExtras_
            // reads it back with getParcelable under the same key.
            return super.extra(PODCAST_EXTRA, podcast);
        }

        public PodCastInfoActivity_.IntentBuilder_ isPublisher(boolean isPublisher) {
            return super.extra(IS_PUBLISHER_EXTRA, isPublisher);
        }
    }

}
