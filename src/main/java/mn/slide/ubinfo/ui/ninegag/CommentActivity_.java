/*
 * Subclasses CommentActivity in this package to add its AndroidAnnotations wiring. onCreate makes
 * this instance's notifier current, reads the PostComment "comment" and string "post" extras, and
 * fetches the storage bean before the base onCreate runs. Any setContentView overload triggers
 * onViewChanged. That method binds the toolbar, header, media, comment-entry and comment-display
 * views, wires the continue, delete, post and meme buttons, and finally calls renderView.
 * IntentBuilder_ starts the screen with those two extras.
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
import mn.slide.ubinfo.ui.ninegag.model.PostComment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentActivity_ extends CommentActivity implements HasViews, OnViewChangedListener {

    public static final String COMMENT_EXTRA = "comment";
    /**
     * The "post" key carries a String here but a Post Parcelable in CommentImageActivity_, so the
     * value a builder stores has to match the activity that reads it.
     */
    public static final String POST_EXTRA = "post";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, which is why the swap comes
        // first. The previous notifier is restored after the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras and the storage bean are ready before super.onCreate, which may set the layout
        // and so trigger view binding.
        injectExtras_();
        this.dataStorage = mn.slide.ubinfo.ui.DataStorage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call lets onViewChanged find views in the newly set layout.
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
        // The cast is unchecked, so a field of the wrong view type throws ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }

    public static CommentActivity_.IntentBuilder_ intent(Context context) {
        return new CommentActivity_.IntentBuilder_(context);
    }

    public static CommentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        // The fragment has to be attached, because its activity is used as the intent's context.
        return new CommentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar is assigned directly on this class, with no ParentActivity cast.
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Any of these ids missing from the layout leaves its field null instead of failing here.
        this.fb_video_player = hasViews.internalFindViewById(R.id.fb_video_player);
        this.commentEd = hasViews.internalFindViewById(R.id.commentEd);
        this.commentView = hasViews.internalFindViewById(R.id.commentView);
        this.imageContainer = hasViews.internalFindViewById(R.id.imageContainer);
        this.mediaContainer = hasViews.internalFindViewById(R.id.mediaContainer);
        this.postImageView = hasViews.internalFindViewById(R.id.postImageView);
        this.nameTv = hasViews.internalFindViewById(R.id.nameTv);
        this.commentTv = hasViews.internalFindViewById(R.id.commentTv);
        this.commentIv = hasViews.internalFindViewById(R.id.commentIv);
        this.addBtn = hasViews.internalFindViewById(R.id.addBtn);
        this.profile_image = hasViews.internalFindViewById(R.id.profile_image);
        this.dateTv = hasViews.internalFindViewById(R.id.dateTv);
        this.colorView = hasViews.internalFindViewById(R.id.colorView);
        {
            // The continue button is looked up only to attach its listener and is not stored in a
            // field.
            View view = hasViews.internalFindViewById(R.id.continueBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity_.this.continueBtn();
                    }
                });
            }
        }
        {
            // Each button is wired independently, so a layout lacking one button still gets
            // listeners on the others.
            View view = hasViews.internalFindViewById(R.id.deleteBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity_.this.deleteBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.postBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity_.this.postBtn();
                    }
                });
            }
        }
        {
            // A tap on the meme button calls memeBtn on this activity.
            View view = hasViews.internalFindViewById(R.id.memeBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentActivity_.this.memeBtn();
                    }
                });
            }
        }
        // renderView runs last, once all fields and listeners are set.
        renderView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is optional, and a missing key leaves its field at its earlier value.
            if (extras_.containsKey(COMMENT_EXTRA)) {
                this.comment = extras_.getParcelable(COMMENT_EXTRA);
            }
            if (extras_.containsKey(POST_EXTRA)) {
                // getString gives null if this key holds a value that is not a string.
                this.post = extras_.getString(POST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects so comment and post follow the newest intent.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CommentActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CommentActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CommentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives its own result. An Activity context uses ActivityCompat with the
            // options. Any other context starts with no request code, so nothing is returned.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public CommentActivity_.IntentBuilder_ comment(PostComment comment) {
            // PostComment is stored as a Parcelable, matching the getParcelable read in
            // injectExtras_.
            return super.extra(COMMENT_EXTRA, comment);
        }

        public CommentActivity_.IntentBuilder_ post(String post) {
            // Chains with comment, for example intent(ctx).comment(c).post(p).
            return super.extra(POST_EXTRA, post);
        }
    }

}
