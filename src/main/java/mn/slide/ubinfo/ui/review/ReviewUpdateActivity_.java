/*
 * Extends ReviewUpdateActivity so that its fields are filled during creation. init_ reads the
 * review and position extras and takes the DataStorage_ and ImageUploadAdapter_ instances before
 * the base onCreate runs, while this activity's OnViewChangedNotifier is temporarily the current
 * one. The base class's setContentView then triggers onViewChanged, which binds the form's views,
 * wires the buttons to the base handler methods and finally calls init(). The nested
 * IntentBuilder_ places both extras in an Intent aimed at this class, and setIntent re-reads them
 * whenever the Intent is replaced.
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
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras, the image adapter, the storage bean and the views of
 * BaseCRUDActivity into ReviewUpdateActivity and wires the form's buttons; start it through an
 * Intent for this class.
 */
public final class ReviewUpdateActivity_
    extends ReviewUpdateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the Review being edited; it is shared by the builder's review() and by
     * injectExtras_.
     */
    public static final String REVIEW_EXTRA = "review";
    /**
     * Key for the int position; it is written by position() and read with getInt in injectExtras_.
     */
    public static final String POSITION_EXTRA = "position";
    /**
     * Notifier owned by this activity and made current only while onCreate runs, so the listener
     * registered in init_ attaches to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previously current notifier is saved here and restored once super.onCreate returns,
        // so the swap does not outlast this activity's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and beans must be in place before super.onCreate, because the base onCreate
        // reaches setContentView and from there onViewChanged and init().
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Without this registration, notifyViewChanged in setContentView would reach no listener,
        // and no fields or click handlers would be set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        dataStorage = DataStorage_.getInstance_(this);
        // This form takes its image adapter from ImageUploadAdapter_.getInstance_, bound to this
        // activity as context.
        imageAdapter = ImageUploadAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The views must exist before the notifier fires, so the layout is set first and
        // onViewChanged runs right after.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the receiving field, so a mismatch between the view at an id and the
        // field's type surfaces as ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    /**
     * Entry point for callers, for example
     * intent(context).review(r).position(p).startForResult(code), so that both keys match what
     * injectExtras_ reads.
     */
    public static ReviewUpdateActivity_.IntentBuilder_ intent(Context context) {
        return new ReviewUpdateActivity_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is assigned before the listeners and init(), and a view id missing from the
        // layout leaves its field null.
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        successView = hasViews.internalFindViewById(R.id.successView);
        successTextView = hasViews.internalFindViewById(R.id.successTextView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        numberEd1 = hasViews.internalFindViewById(R.id.numberEd1);
        numberEd2 = hasViews.internalFindViewById(R.id.numberEd2);
        startTimeTextView = hasViews.internalFindViewById(R.id.startTimeTextView);
        endTimeTextView = hasViews.internalFindViewById(R.id.endTimeTextView);
        // mLoaderView and loaderView are both looked up by R.id.loaderView and so hold the same
        // view.
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        imageRecycler = hasViews.internalFindViewById(R.id.imageRecycler);
        websiteEd = hasViews.internalFindViewById(R.id.websiteEd);
        youTubeEd = hasViews.internalFindViewById(R.id.youTubeEd);
        hideView = hasViews.internalFindViewById(R.id.hideView);
        addressEd = hasViews.internalFindViewById(R.id.addressEd);
        descEd = hasViews.internalFindViewById(R.id.descEd);
        numberEd = hasViews.internalFindViewById(R.id.numberEd);
        isSun = hasViews.internalFindViewById(R.id.isSun);
        isMon = hasViews.internalFindViewById(R.id.isMon);
        isTue = hasViews.internalFindViewById(R.id.isTue);
        isWed = hasViews.internalFindViewById(R.id.isWed);
        isThu = hasViews.internalFindViewById(R.id.isThu);
        isFri = hasViews.internalFindViewById(R.id.isFri);
        isSat = hasViews.internalFindViewById(R.id.isSat);
        empty_view_text = hasViews.internalFindViewById(R.id.empty_view_text);
        tag_group_small = hasViews.internalFindViewById(R.id.tag_group_small);
        tagsView = hasViews.internalFindViewById(R.id.tagsView);
        categoryView = hasViews.internalFindViewById(R.id.categoryView);
        phoneNumberRL1 = hasViews.internalFindViewById(R.id.phoneNumberRL1);
        phoneNumberRL2 = hasViews.internalFindViewById(R.id.phoneNumberRL2);
        companyNameEd = hasViews.internalFindViewById(R.id.companyNameEd);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        companyInputLayout = hasViews.internalFindViewById(R.id.companyInputLayout);
        addressInputLayout = hasViews.internalFindViewById(R.id.addressInputLayout);
        typeRadioGroup = hasViews.internalFindViewById(R.id.typeRadioGroup);
        // The tagsView view is both a field and a click target; the listener is attached only if
        // the lookup returned a view.
        View view_tagsView = hasViews.internalFindViewById(R.id.tagsView);
        if (view_tagsView != null) {
            view_tagsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.tagsView();
                }
            });
        }
        // Each button is wired only when present in the layout; each tap forwards to the base
        // method of the same name.
        View view_addNumberBtn = hasViews.internalFindViewById(R.id.addNumberBtn);
        if (view_addNumberBtn != null) {
            view_addNumberBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.addNumberBtn();
                }
            });
        }
        View view_removeNumberBtn = hasViews.internalFindViewById(R.id.removeNumberBtn);
        if (view_removeNumberBtn != null) {
            view_removeNumberBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.removeNumberBtn();
                }
            });
        }
        View view_removeNumber1Btn = hasViews.internalFindViewById(R.id.removeNumber1Btn);
        if (view_removeNumber1Btn != null) {
            view_removeNumber1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.removeNumber1Btn();
                }
            });
        }
        View view_categoryBtn = hasViews.internalFindViewById(R.id.categoryBtn);
        if (view_categoryBtn != null) {
            view_categoryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.categoryBtn();
                }
            });
        }
        View view_startTimeTextView = hasViews.internalFindViewById(R.id.startTimeTextView);
        if (view_startTimeTextView != null) {
            view_startTimeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.startTimeTextView();
                }
            });
        }
        View view_endTimeTextView = hasViews.internalFindViewById(R.id.endTimeTextView);
        if (view_endTimeTextView != null) {
            view_endTimeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.endTimeTextView();
                }
            });
        }
        View view_addPictureButton = hasViews.internalFindViewById(R.id.addPictureButton);
        if (view_addPictureButton != null) {
            view_addPictureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.addPictureButton();
                }
            });
        }
        View view_saveBtn = hasViews.internalFindViewById(R.id.saveBtn);
        if (view_saveBtn != null) {
            view_saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewUpdateActivity_.this.saveBtn();
                }
            });
        }
        // Called last so that init() sees the bound views, the wired buttons and the extras
        // injected in init_.
        init();
    }

    private void injectExtras_() {
        // When the Intent has no extras at all, both review and position keep their current
        // values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked on its own, so an Intent carrying only one of the two updates
            // only that field.
            if (extras_.containsKey(REVIEW_EXTRA)) {
                review = ((Review) extras_.getParcelable(REVIEW_EXTRA));
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                // getInt is read only when the key exists, so an absent position never overwrites
                // the field with getInt's default of 0.
                position = extras_.getInt(POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // After the Intent is replaced, the extras are read again from the new one so that the
        // fields follow it.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ReviewUpdateActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ReviewUpdateActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets a real result callback through ActivityCompat; for any
            // other context the request code is ignored and the activity is simply started.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ReviewUpdateActivity_.IntentBuilder_ review(Review review) {
            return super.extra(REVIEW_EXTRA, review);
        }

        /**
         * Stores the position as an int extra under POSITION_EXTRA and returns the builder so that
         * calls can be chained.
         */
        public ReviewUpdateActivity_.IntentBuilder_ position(int position) {
            return super.extra(POSITION_EXTRA, position);
        }

    }

}
