/*
 * Wires PostActivity to its views, its continue button and its DataStorage bean, and carries its
 * launch arguments in Intent extras. Callers chain IntentBuilder_ setters, each writing one extra
 * under the key constants below. On create, injectExtras_ copies those extras into the activity's
 * fields before the parent's onCreate runs, and setIntent repeats the copy for a new Intent. Once
 * a content view is set, onViewChanged binds the text, image, counter and edit views, attaches the
 * continue handler and calls renderView.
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
import mn.slide.ubinfo.ui.ninegag.model.Template;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostActivity_ extends PostActivity implements HasViews, OnViewChangedListener {

    /**
     * The builder setters and injectExtras_ both use these keys, so each value written by a setter
     * is read back into the field of the same name.
     */
    public static final String URI_EXTRA = "uri";
    public static final String TEMPLATE_EXTRA = "template";
    public static final String TOP_TEXT_EXTRA = "topText";
    public static final String BOTTOM_TEXT_EXTRA = "bottomText";
    public static final String TEXT_SIZE_TOP_EXTRA = "textSizeTop";
    public static final String VIDEO_URI_EXTRA = "videoUri";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected in init_, ahead of this call, so the parent's onCreate already sees
        // uri, template, the texts, textSizeTop and videoUri.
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
        // Binding starts once a content view exists, and each later call binds every field again
        // from the new hierarchy.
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
        // Gives null for an absent id. A type mismatch fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    public static PostActivity_.IntentBuilder_ intent(Context context) {
        return new PostActivity_.IntentBuilder_(context);
    }

    public static PostActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PostActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        this.headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        this.mErrorView = hasViews.internalFindViewById(R.id.errorView);
        this.mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        // Assigns this class's visible toolbar field. The cast at the top of the method wrote
        // ParentActivity's field with the same view.
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.topTv = hasViews.internalFindViewById(R.id.topTv);
        this.bottomTv = hasViews.internalFindViewById(R.id.btmTv);
        this.postImageView = hasViews.internalFindViewById(R.id.postImageView);
        this.countTv = hasViews.internalFindViewById(R.id.countTv);
        this.postEd = hasViews.internalFindViewById(R.id.postEd);
        {
            View view = hasViews.internalFindViewById(R.id.continueBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PostActivity_.this.continueBtn();
                    }
                });
            }
        }
        // Runs after the fields and the continue handler are set, so renderView can use any of
        // them.
        renderView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, every field keeps its current value; otherwise only keys that are
        // present overwrite a field. For example, an Intent built by intent(ctx).uri(u).topText(t)
        // sets uri and topText and leaves template, bottomText, textSizeTop and videoUri
        // unchanged.
        if (extras_ != null) {
            if (extras_.containsKey(URI_EXTRA)) {
                this.uri = extras_.getString(URI_EXTRA);
            }
            if (extras_.containsKey(TEMPLATE_EXTRA)) {
                this.template = extras_.getParcelable(TEMPLATE_EXTRA);
            }
            if (extras_.containsKey(TOP_TEXT_EXTRA)) {
                this.topText = extras_.getString(TOP_TEXT_EXTRA);
            }
            if (extras_.containsKey(BOTTOM_TEXT_EXTRA)) {
                this.bottomText = extras_.getString(BOTTOM_TEXT_EXTRA);
            }
            if (extras_.containsKey(TEXT_SIZE_TOP_EXTRA)) {
                // textSizeTop(float) stores a float, so the types match. A value of another type
                // under this key would read as 0.0 through Bundle.getFloat.
                this.textSizeTop = extras_.getFloat(TEXT_SIZE_TOP_EXTRA);
            }
            if (extras_.containsKey(VIDEO_URI_EXTRA)) {
                this.videoUri = extras_.getString(VIDEO_URI_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Injecting again means a new Intent replaces only the fields whose keys it carries.
        // Fields whose keys it lacks keep their earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PostActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PostActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PostActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment caller gets the result in its own onActivityResult, and an Activity
            // context gets it through ActivityCompat with any options. Any other context can only
            // start the activity, and requestCode is dropped.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public PostActivity_.IntentBuilder_ uri(String uri) {
            // Each setter returns this builder, so calls can be chained. The value goes into the
            // builder's Intent under the matching key constant.
            return super.extra(URI_EXTRA, uri);
        }

        public PostActivity_.IntentBuilder_ template(Template template) {
            return super.extra(TEMPLATE_EXTRA, template);
        }

        public PostActivity_.IntentBuilder_ topText(String topText) {
            return super.extra(TOP_TEXT_EXTRA, topText);
        }

        public PostActivity_.IntentBuilder_ bottomText(String bottomText) {
            return super.extra(BOTTOM_TEXT_EXTRA, bottomText);
        }

        public PostActivity_.IntentBuilder_ textSizeTop(float textSizeTop) {
            return super.extra(TEXT_SIZE_TOP_EXTRA, textSizeTop);
        }

        public PostActivity_.IntentBuilder_ videoUri(String videoUri) {
            return super.extra(VIDEO_URI_EXTRA, videoUri);
        }
    }

}
