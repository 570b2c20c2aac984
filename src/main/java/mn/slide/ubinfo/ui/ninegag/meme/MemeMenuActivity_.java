/*
 * The extra and the storage are set in init_ before MemeMenuActivity's onCreate runs. That
 * onCreate calls setContentView with a layout id, and the override here then fires onViewChanged,
 * which binds the fields, hooks up addBtn and calls init. Only the layout-id form of
 * setContentView is overridden, so only that form leads to view binding. IntentBuilder_ writes
 * isComment under the same key that injectExtras_ reads.
 */
package mn.slide.ubinfo.ui.ninegag.meme;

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
 * Subclass that injects the isComment extra, the storage bean and the views into MemeMenuActivity
 * and wires addBtn; start it through an Intent for this class.
 */
public final class MemeMenuActivity_
    extends MemeMenuActivity
    implements HasViews, OnViewChangedListener
{

    public static final String IS_COMMENT_EXTRA = "isComment";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier current during onCreate is what lets init_ register
        // onViewChanged with it; the old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MemeMenuActivity_.IntentBuilder_ intent(Context context) {
        return new MemeMenuActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        tabLayout = hasViews.internalFindViewById(R.id.tabLayout);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        // If the layout lacks addBtn, the field is null and no click handler is set.
        addBtn = hasViews.internalFindViewById(R.id.addBtn);
        View view_addBtn = hasViews.internalFindViewById(R.id.addBtn);
        if (view_addBtn != null) {
            view_addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemeMenuActivity_.this.addBtn();
                }
            });
        }
        // init comes last because it uses viewPager and tabLayout, which are bound just above.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, isComment stays false, so the screen starts a new post instead of
            // returning a result.
            if (extras_.containsKey(IS_COMMENT_EXTRA)) {
                isComment = extras_.getBoolean(IS_COMMENT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing Intent updates isComment. createMeme reads it only when continueBtn is
        // tapped, so the new value applies to the next meme.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MemeMenuActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, MemeMenuActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context, the result comes back under requestCode. Any other Context
            // starts the screen without a result. This matters when isComment is set, since the
            // meme is then delivered only through setResult.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Use true together with startForResult, so the caller receives topText, bottomText,
         * textSizeTop and either uri or template in its onActivityResult.
         */
        public MemeMenuActivity_.IntentBuilder_ isComment(boolean isComment) {
            return super.extra(IS_COMMENT_EXTRA, isComment);
        }

    }

}
