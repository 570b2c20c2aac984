/*
 * Injects the podcast passed in the launching Intent and the shared DataStorage_ instance into
 * CommentActivity, then binds its views and click handlers once a layout is set. In onCreate these
 * fields are filled before the parent's onCreate runs, and this instance's notifier is made
 * current so init_ can register the activity as its own view listener. Setting a layout by
 * resource id fires onViewChanged, which looks up every view field, attaches the button listeners
 * and finally calls init(), so init() can rely on bound views. IntentBuilder_ builds the launching
 * Intent with the podcast under PODCAST_EXTRA, the key injectExtras_ reads back.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.podcast.model.Podcast;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the podcast extra, the storage bean and the views into CommentActivity
 * and wires its buttons; start it through an Intent for this class.
 */
public final class CommentActivity_
    extends CommentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.podcast() when writing the extra and by injectExtras_ when
     * reading it.
     */
    public static final String PODCAST_EXTRA = "podcast";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only for the span of init_ and the parent's onCreate, so
        // the static registration in init_ lands on this instance's notifier; the previous one is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so podcast and dataStorage are already set by the time the
        // parent's onCreate runs.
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
        // Only this overload notifies, so views and click handlers are bound only when the layout
        // is set by resource id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the assigned field's type decides the result, and a view of another type
        // fails with ClassCastException on assignment.
        return ((T) findViewById(id));
    }

    public static CommentActivity_.IntentBuilder_ intent(Context context) {
        return new CommentActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        swipe_container = hasViews.internalFindViewById(R.id.swipe_container);
        commentBtn = hasViews.internalFindViewById(R.id.commentBtn);
        // Null checks keep a layout that lacks the button from crashing; the handler is then
        // simply not attached.
        if (commentBtn != null) {
            commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentActivity_.this.commentBtn();
                }
            });
        }
        View view_error_retry = hasViews.internalFindViewById(R.id.error_retry);
        if (view_error_retry != null) {
            view_error_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentActivity_.this.error_retry();
                }
            });
        }
        // Called last, after all view fields are assigned; a view missing from the layout leaves
        // its field null.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras or without the key, podcast keeps its previous value rather than being
        // cleared.
        if (extras_ != null) {
            if (extras_.containsKey(PODCAST_EXTRA)) {
                podcast = extras_.getParcelable(PODCAST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so podcast follows the replacing Intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CommentActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, CommentActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive the result; from any other Context the request code is
            // dropped and the activity is started plainly.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CommentActivity_.IntentBuilder_ podcast(Podcast podcast) {
            // Returns the builder, so calls can be chained before start().
            return super.extra(PODCAST_EXTRA, podcast);
        }

    }

}
