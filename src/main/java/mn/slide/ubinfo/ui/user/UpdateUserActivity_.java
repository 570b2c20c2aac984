/*
 * Fills UpdateUserActivity's fields for profile editing: the warning extra from the launching
 * Intent, the storage bean, and, once the layout is set, the image, the name, birthday, job,
 * office and branch fields, the gender choices, and the progress and success views. Six views get
 * click handlers, each forwarding to the parent method of the same name, and init() runs last.
 * onCreate swaps in this instance's notifier, registers with it, and restores the earlier notifier
 * after the parent's onCreate.
 */
package mn.slide.ubinfo.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extra, the storage bean and the views into UpdateUserActivity and
 * wires its fields; start it through an Intent for this class.
 */
public final class UpdateUserActivity_
    extends UpdateUserActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key read by injectExtras_ and written by the builder's warning method.
     */
    public static final String WARNING_EXTRA = "warning";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current, so that the static registration in init_ lands
        // on it; the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading extras before the parent's onCreate means warning holds the launch value by the
        // time that method and init() run.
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

    public static UpdateUserActivity_.IntentBuilder_ intent(Context context) {
        return new UpdateUserActivity_.IntentBuilder_(context);
    }

    /**
     * Every field is bound before any listener is set and before init() is called, so init() can
     * use all of them. Ids missing from the layout leave their fields null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ((ParentActivity) this).toolbar = hasViews.internalFindViewById(R.id.toolbar);
        headerMainTxt = hasViews.internalFindViewById(R.id.headerMainTxt);
        headerSubTxt = hasViews.internalFindViewById(R.id.headerSubTxt);
        mErrorView = hasViews.internalFindViewById(R.id.errorView);
        mLoaderView = hasViews.internalFindViewById(R.id.loaderView);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        loaderView = hasViews.internalFindViewById(R.id.loaderView);
        profile_image = hasViews.internalFindViewById(R.id.profile_image);
        warningText = hasViews.internalFindViewById(R.id.warningText);
        profileView = hasViews.internalFindViewById(R.id.profileView);
        nameEd = hasViews.internalFindViewById(R.id.nameEd);
        birthdayEd = hasViews.internalFindViewById(R.id.birthdayEd);
        workJobEd = hasViews.internalFindViewById(R.id.workJobEd);
        officeEd = hasViews.internalFindViewById(R.id.officeEd);
        workBranchEd = hasViews.internalFindViewById(R.id.workBranchEd);
        male = hasViews.internalFindViewById(R.id.male);
        female = hasViews.internalFindViewById(R.id.female);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        successTextView = hasViews.internalFindViewById(R.id.successTextView);
        successView = hasViews.internalFindViewById(R.id.successView);
        animationView = hasViews.internalFindViewById(R.id.animationView);
        View view_updateBtn = hasViews.internalFindViewById(R.id.updateBtn);
        if (view_updateBtn != null) {
            view_updateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.updateBtn();
                }
            });
        }
        // The birthday, job, office and branch fields are clickable, so a tap on any of them calls
        // the parent method named like that field.
        View view_birthdayEd = hasViews.internalFindViewById(R.id.birthdayEd);
        if (view_birthdayEd != null) {
            view_birthdayEd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.birthdayEd();
                }
            });
        }
        View view_workJobEd = hasViews.internalFindViewById(R.id.workJobEd);
        if (view_workJobEd != null) {
            view_workJobEd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.workJobEd();
                }
            });
        }
        View view_officeEd = hasViews.internalFindViewById(R.id.officeEd);
        if (view_officeEd != null) {
            view_officeEd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.officeEd();
                }
            });
        }
        View view_workBranchEd = hasViews.internalFindViewById(R.id.workBranchEd);
        if (view_workBranchEd != null) {
            view_workBranchEd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.workBranchEd();
                }
            });
        }
        // profile_image is both stored in a field above and given its own click handler here.
        View view_profile_image = hasViews.internalFindViewById(R.id.profile_image);
        if (view_profile_image != null) {
            view_profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateUserActivity_.this.profile_image();
                }
            });
        }
        init();
    }

    /**
     * warning changes only when extras exist and contain the key. A present key holding a
     * non-boolean value makes Bundle.getBoolean return false.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(WARNING_EXTRA)) {
                warning = extras_.getBoolean(WARNING_EXTRA);
            }
        }
    }

    /**
     * Re-injects after the Intent is replaced, so warning reflects the newest Intent rather than
     * the one the activity was created with.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UpdateUserActivity_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, UpdateUserActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity as context, the result comes back to it under requestCode.
            // Otherwise startActivity is used, and requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * For example, intent(ctx).warning(true) puts true under WARNING_EXTRA, and injectExtras_
         * copies it into warning when the activity is created.
         */
        public UpdateUserActivity_.IntentBuilder_ warning(boolean warning) {
            return super.extra(WARNING_EXTRA, warning);
        }

    }

}
