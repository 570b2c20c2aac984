/*
 * Subclasses CommentImageActivity to add its AndroidAnnotations wiring. onCreate makes this
 * instance's notifier current, reads the NotificationInfo and Post Parcelable extras, and fetches
 * the storage bean before the base onCreate runs. Any setContentView overload triggers
 * onViewChanged. That method binds the toolbar, header, loader, error, refresh and recycler views,
 * routes comment-button taps to commentBtn, and then calls renderView. IntentBuilder_ starts the
 * screen with either extra.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.NotificationInfo;
import mn.slide.ubinfo.ui.ninegag.model.Post;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentImageActivity_ extends CommentImageActivity implements HasViews, OnViewChangedListener {

    public static final String NOTIFICATION_INFO_EXTRA = "notificationInfo";
    /**
     * The "post" key here holds a Post Parcelable, while CommentActivity_ in this package reads
     * the same key as a String.
     */
    public static final String POST_EXTRA = "post";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap precedes init_ because the listener registration there targets the current
        // notifier. The old notifier comes back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both extras are read before the base onCreate, so renderView sees them whenever the
        // layout is set.
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the super call so the views already exist when onViewChanged looks
        // them up.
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
        // The cast is unchecked, so a mismatched view type fails with ClassCastException at the
        // receiving field.
        return (T) findViewById(id);
    }

    public static CommentImageActivity_.IntentBuilder_ intent(Context context) {
        return new CommentImageActivity_.IntentBuilder_(context);
    }

    public static CommentImageActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        // Requires an attached fragment, because its activity becomes the intent's context.
        return new CommentImageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        this.swipeRefreshView = hasViews.internalFindViewById(R.id.swipeRefreshView);
        // A missing id leaves its field null rather than throwing here.
        this.recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        {
            View view = hasViews.internalFindViewById(R.id.commentBtn);
            // The comment button gets its listener only when the layout contains it, and it is not
            // kept in a field.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentImageActivity_.this.commentBtn();
                    }
                });
            }
        }
        // renderView runs after every field and the listener are in place.
        renderView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(NOTIFICATION_INFO_EXTRA)) {
                // Each extra is optional. A missing key leaves its field at the earlier value, so
                // an intent with only a post keeps any earlier notificationInfo.
                this.notificationInfo = extras_.getParcelable(NOTIFICATION_INFO_EXTRA);
            }
            if (extras_.containsKey(POST_EXTRA)) {
                this.post = extras_.getParcelable(POST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras so the fields track the newest intent.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CommentImageActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CommentImageActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CommentImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives its own result. An Activity context goes through ActivityCompat
            // with the options. Any other context starts without a request code.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CommentImageActivity_.IntentBuilder_ notificationInfo(NotificationInfo notificationInfo) {
            return super.extra(NOTIFICATION_INFO_EXTRA, notificationInfo);
        }

        public CommentImageActivity_.IntentBuilder_ post(Post post) {
            // Chains with notificationInfo, for example intent(ctx).notificationInfo(n).post(p),
            // so both extras go on one intent.
            return super.extra(POST_EXTRA, post);
        }
    }

}
