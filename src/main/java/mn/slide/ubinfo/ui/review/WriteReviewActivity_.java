/*
 * Extends WriteReviewActivity: init_ reads the review extra and takes the DataStorage_ bean before
 * the base onCreate runs, while this activity's OnViewChangedNotifier is temporarily the current
 * one. Once the base class sets its layout, onViewChanged binds the rating bar, comment field,
 * image, progress and loader views, wires the two buttons and calls init(). The nested
 * IntentBuilder_ carries the Review under REVIEW_EXTRA.
 */
package mn.slide.ubinfo.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra, the storage bean and the views into WriteReviewActivity and wires
 * its buttons; start it through an Intent for this class. The base onCreate sets
 * activity_write_review itself.
 */
public final class WriteReviewActivity_
    extends WriteReviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's review() and by injectExtras_; both must use it for the review
     * to arrive.
     */
    public static final String REVIEW_EXTRA = "review";
    /**
     * Notifier owned by this activity, current only while onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current before is kept and put back after super.onCreate, so the
        // swap does not outlive this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The review and dataStorage are set before super.onCreate, so they are ready when
        // setContentView leads to init().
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
        // Fires onViewChanged right after the layout is set, which is when the ids below can be
        // found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static WriteReviewActivity_.IntentBuilder_ intent(Context context) {
        return new WriteReviewActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        mainRatingBar = hasViews.internalFindViewById(R.id.mainRatingBar);
        commentEd = hasViews.internalFindViewById(R.id.commentEd);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        // loaderView and mLoaderView both come from R.id.loaderView and so refer to the same view.
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        imageView = hasViews.internalFindViewById(R.id.imageView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        // Each button is looked up and wired only if present; taps forward to commentBtn() and
        // btnTipPhoto() in the base class.
        View view_commentBtn = hasViews.internalFindViewById(R.id.commentBtn);
        if (view_commentBtn != null) {
            view_commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WriteReviewActivity_.this.commentBtn();
                }
            });
        }
        View view_btnTipPhoto = hasViews.internalFindViewById(R.id.btnTipPhoto);
        if (view_btnTipPhoto != null) {
            view_btnTipPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WriteReviewActivity_.this.btnTipPhoto();
                }
            });
        }
        // init() comes last, after every field and listener is in place.
        init();
    }

    private void injectExtras_() {
        // With no extras or no review key, the review field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(REVIEW_EXTRA)) {
                review = ((Review) extras_.getParcelable(REVIEW_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that a replacement Intent updates review; a new Intent without
        // the key leaves the old review in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WriteReviewActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, WriteReviewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context receives the result through ActivityCompat; any other Context
            // starts the activity without a request code.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the Review under REVIEW_EXTRA and returns this builder so that calls can be
         * chained.
         */
        public WriteReviewActivity_.IntentBuilder_ review(Review review) {
            return super.extra(REVIEW_EXTRA, review);
        }

    }

}
