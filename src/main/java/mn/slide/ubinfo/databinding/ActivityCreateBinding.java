/*
 * Connects the activity_create layout to typed Java fields so callers reach its 40 child views
 * without calling findViewById themselves. inflate builds the view tree from
 * R.layout.activity_create and passes its root to bind. bind resolves every required child by ID,
 * and only when all are found does the private constructor store them in final public fields
 * alongside the root. A caller either inflates through this class or binds a tree it already
 * inflated, then shows getRoot. Any absent child makes bind throw a NullPointerException naming
 * that ID, so the layout and this class must keep the same IDs and view types.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.textfield.TextInputLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.tag.SelectedTagGroup;
import mn.slide.ubinfo.view.tag.TagView;

/**
 * An instance is created only by bind, after every lookup has succeeded, so each field refers to a
 * view inside the tree under rootView. The fields are final and are not reassigned, so a binding
 * stays tied to the one tree it was made from.
 */
public final class ActivityCreateBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its static type is LinearLayout because bind casts
     * the root it receives to that type before calling the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton addNumberBtn;

    @NonNull
    public final LinearLayout addPictureButton;

    @NonNull
    public final EditText addressEd;

    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RobotoButton categoryBtn;

    @NonNull
    public final TagView categoryView;

    @NonNull
    public final TextInputLayout companyInputLayout;

    @NonNull
    public final EditText companyNameEd;

    @NonNull
    public final RadioButton companyRadio;

    @NonNull
    public final EditText descEd;

    @NonNull
    public final RobotoTextView emptyViewText;

    @NonNull
    public final TextView endTimeTextView;

    @NonNull
    public final ScrollView hideView;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final CheckBox isFri;

    @NonNull
    public final CheckBox isMon;

    @NonNull
    public final CheckBox isSat;

    @NonNull
    public final CheckBox isSun;

    @NonNull
    public final CheckBox isThu;

    @NonNull
    public final CheckBox isTue;

    @NonNull
    public final CheckBox isWed;

    @NonNull
    public final EditText numberEd;

    @NonNull
    public final EditText numberEd1;

    @NonNull
    public final EditText numberEd2;

    @NonNull
    public final RadioButton personalRadio;

    @NonNull
    public final RelativeLayout phoneNumberRL1;

    @NonNull
    public final RelativeLayout phoneNumberRL2;

    @NonNull
    public final RelativeLayout propertyAddressBox;

    @NonNull
    public final ImageButton removeNumber1Btn;

    @NonNull
    public final ImageButton removeNumberBtn;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final TextView startTimeTextView;

    @NonNull
    public final RobotoTextView successTextView;

    @NonNull
    public final LinearLayout successView;

    @NonNull
    public final SelectedTagGroup tagGroupSmall;

    @NonNull
    public final LinearLayout tagsView;

    @NonNull
    public final RadioGroup typeRadioGroup;

    @NonNull
    public final EditText websiteEd;

    @NonNull
    public final EditText youTubeEd;

    /**
     * Parameters are matched by position, and several share a type (eight EditText, seven
     * CheckBox). Swapping two of them here or in the call at the end of bind still compiles but
     * hands each field the other view, so the parameter list and that call must stay in the same
     * order.
     */
    private ActivityCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addNumberBtn,
            @NonNull LinearLayout addPictureButton, @NonNull EditText addressEd,
            @NonNull TextInputLayout addressInputLayout, @NonNull LottieAnimationView animationView,
            @NonNull RobotoButton categoryBtn, @NonNull TagView categoryView,
            @NonNull TextInputLayout companyInputLayout, @NonNull EditText companyNameEd,
            @NonNull RadioButton companyRadio, @NonNull EditText descEd, @NonNull RobotoTextView emptyViewText,
            @NonNull TextView endTimeTextView, @NonNull ScrollView hideView, @NonNull RecyclerView imageRecycler,
            @NonNull CheckBox isFri, @NonNull CheckBox isMon, @NonNull CheckBox isSat, @NonNull CheckBox isSun,
            @NonNull CheckBox isThu, @NonNull CheckBox isTue, @NonNull CheckBox isWed, @NonNull EditText numberEd,
            @NonNull EditText numberEd1, @NonNull EditText numberEd2, @NonNull RadioButton personalRadio,
            @NonNull RelativeLayout phoneNumberRL1, @NonNull RelativeLayout phoneNumberRL2,
            @NonNull RelativeLayout propertyAddressBox, @NonNull ImageButton removeNumber1Btn,
            @NonNull ImageButton removeNumberBtn, @NonNull Button saveBtn, @NonNull TextView startTimeTextView,
            @NonNull RobotoTextView successTextView, @NonNull LinearLayout successView,
            @NonNull SelectedTagGroup tagGroupSmall, @NonNull LinearLayout tagsView,
            @NonNull RadioGroup typeRadioGroup, @NonNull EditText websiteEd, @NonNull EditText youTubeEd) {
        // Only stores references. No validation happens here because bind has already rejected
        // every null lookup before it reaches the constructor.
        this.rootView = rootView;
        this.addNumberBtn = addNumberBtn;
        this.addPictureButton = addPictureButton;
        this.addressEd = addressEd;
        this.addressInputLayout = addressInputLayout;
        this.animationView = animationView;
        this.categoryBtn = categoryBtn;
        this.categoryView = categoryView;
        this.companyInputLayout = companyInputLayout;
        this.companyNameEd = companyNameEd;
        this.companyRadio = companyRadio;
        this.descEd = descEd;
        this.emptyViewText = emptyViewText;
        this.endTimeTextView = endTimeTextView;
        this.hideView = hideView;
        this.imageRecycler = imageRecycler;
        this.isFri = isFri;
        this.isMon = isMon;
        this.isSat = isSat;
        this.isSun = isSun;
        this.isThu = isThu;
        this.isTue = isTue;
        this.isWed = isWed;
        this.numberEd = numberEd;
        this.numberEd1 = numberEd1;
        this.numberEd2 = numberEd2;
        this.personalRadio = personalRadio;
        this.phoneNumberRL1 = phoneNumberRL1;
        this.phoneNumberRL2 = phoneNumberRL2;
        this.propertyAddressBox = propertyAddressBox;
        this.removeNumber1Btn = removeNumber1Btn;
        this.removeNumberBtn = removeNumberBtn;
        this.saveBtn = saveBtn;
        this.startTimeTextView = startTimeTextView;
        this.successTextView = successTextView;
        this.successView = successView;
        this.tagGroupSmall = tagGroupSmall;
        this.tagsView = tagsView;
        this.typeRadioGroup = typeRadioGroup;
        this.websiteEd = websiteEd;
        this.youTubeEd = youTubeEd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root without any lookup, so repeated calls give the same LinearLayout
        // that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no ViewGroup to build layout params for, so the root's
        // layout_ attributes from the XML are ignored and the root is left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Use this form when the root should get layout params built from parent; attachToParent
     * decides whether the new root is also added to parent.
     */
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. When it is true, LayoutInflater
        // returns parent itself rather than the new layout root, and bind would then search and
        // cast the wrong view. Here parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_create, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly. The view is added before bind runs, so if bind then throws, the root is
        // already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout containing all required IDs, whether it
     * was inflated by the methods above or by other code; no views are created here.
     */
    @NonNull
    public static ActivityCreateBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each failed check breaks out of this labelled block, skipping the return and landing on
        // the error code after it, where id still holds the ID that was just assigned, that is,
        // the one whose lookup failed. The String declared after the block reuses the name
        // missingId, which Java allows because labels and variables have separate namespaces.
        missingId: {
            // Lookups run in the order below, so when several views are missing only the earliest
            // in this sequence is reported. For example, if both saveBtn and youTubeEd are absent,
            // the message names saveBtn.
            id = R.id.addNumberBtn;
            // findChildViewById is generic and returns null when no view with the ID is found. If
            // a view exists under the ID but has another class, the assignment to this typed local
            // throws ClassCastException instead of reaching the missing-view report.
            ImageButton addNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNumberBtn == null) {
                break missingId;
            }

            id = R.id.addPictureButton;
            LinearLayout addPictureButton = ViewBindings.findChildViewById(rootView, id);
            if (addPictureButton == null) {
                break missingId;
            }

            id = R.id.addressEd;
            EditText addressEd = ViewBindings.findChildViewById(rootView, id);
            if (addressEd == null) {
                break missingId;
            }

            id = R.id.addressInputLayout;
            TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.categoryBtn;
            RobotoButton categoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (categoryBtn == null) {
                break missingId;
            }

            id = R.id.categoryView;
            TagView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }

            id = R.id.companyInputLayout;
            TextInputLayout companyInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyInputLayout == null) {
                break missingId;
            }

            id = R.id.companyNameEd;
            EditText companyNameEd = ViewBindings.findChildViewById(rootView, id);
            if (companyNameEd == null) {
                break missingId;
            }

            id = R.id.companyRadio;
            RadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
            if (companyRadio == null) {
                break missingId;
            }

            id = R.id.descEd;
            EditText descEd = ViewBindings.findChildViewById(rootView, id);
            if (descEd == null) {
                break missingId;
            }

            // The layout ID empty_view_text maps to the field emptyViewText. Renaming the ID means
            // changing both the R.id reference and the field.
            id = R.id.empty_view_text;
            RobotoTextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewText == null) {
                break missingId;
            }

            id = R.id.endTimeTextView;
            TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTextView == null) {
                break missingId;
            }

            id = R.id.hideView;
            ScrollView hideView = ViewBindings.findChildViewById(rootView, id);
            if (hideView == null) {
                break missingId;
            }

            id = R.id.imageRecycler;
            // Only the reference is captured; this class sets no adapter or layout manager on the
            // RecyclerView.
            RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (imageRecycler == null) {
                break missingId;
            }

            id = R.id.isFri;
            CheckBox isFri = ViewBindings.findChildViewById(rootView, id);
            if (isFri == null) {
                break missingId;
            }

            id = R.id.isMon;
            CheckBox isMon = ViewBindings.findChildViewById(rootView, id);
            if (isMon == null) {
                break missingId;
            }

            id = R.id.isSat;
            CheckBox isSat = ViewBindings.findChildViewById(rootView, id);
            if (isSat == null) {
                break missingId;
            }

            id = R.id.isSun;
            CheckBox isSun = ViewBindings.findChildViewById(rootView, id);
            if (isSun == null) {
                break missingId;
            }

            id = R.id.isThu;
            CheckBox isThu = ViewBindings.findChildViewById(rootView, id);
            if (isThu == null) {
                break missingId;
            }

            id = R.id.isTue;
            CheckBox isTue = ViewBindings.findChildViewById(rootView, id);
            if (isTue == null) {
                break missingId;
            }

            id = R.id.isWed;
            CheckBox isWed = ViewBindings.findChildViewById(rootView, id);
            if (isWed == null) {
                break missingId;
            }

            id = R.id.numberEd;
            EditText numberEd = ViewBindings.findChildViewById(rootView, id);
            if (numberEd == null) {
                break missingId;
            }

            id = R.id.numberEd1;
            EditText numberEd1 = ViewBindings.findChildViewById(rootView, id);
            if (numberEd1 == null) {
                break missingId;
            }

            id = R.id.numberEd2;
            EditText numberEd2 = ViewBindings.findChildViewById(rootView, id);
            if (numberEd2 == null) {
                break missingId;
            }

            id = R.id.personalRadio;
            RadioButton personalRadio = ViewBindings.findChildViewById(rootView, id);
            if (personalRadio == null) {
                break missingId;
            }

            id = R.id.phoneNumberRL1;
            RelativeLayout phoneNumberRL1 = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberRL1 == null) {
                break missingId;
            }

            id = R.id.phoneNumberRL2;
            RelativeLayout phoneNumberRL2 = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberRL2 == null) {
                break missingId;
            }

            id = R.id.propertyAddressBox;
            RelativeLayout propertyAddressBox = ViewBindings.findChildViewById(rootView, id);
            if (propertyAddressBox == null) {
                break missingId;
            }

            id = R.id.removeNumber1Btn;
            ImageButton removeNumber1Btn = ViewBindings.findChildViewById(rootView, id);
            if (removeNumber1Btn == null) {
                break missingId;
            }

            id = R.id.removeNumberBtn;
            ImageButton removeNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeNumberBtn == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.startTimeTextView;
            TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            id = R.id.successTextView;
            RobotoTextView successTextView = ViewBindings.findChildViewById(rootView, id);
            if (successTextView == null) {
                break missingId;
            }

            id = R.id.successView;
            LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) {
                break missingId;
            }

            // The field tagGroupSmall is looked up under the snake_case ID tag_group_small, so
            // search the layout for that spelling, not for the field name.
            id = R.id.tag_group_small;
            SelectedTagGroup tagGroupSmall = ViewBindings.findChildViewById(rootView, id);
            if (tagGroupSmall == null) {
                break missingId;
            }

            id = R.id.tagsView;
            LinearLayout tagsView = ViewBindings.findChildViewById(rootView, id);
            if (tagsView == null) {
                break missingId;
            }

            id = R.id.typeRadioGroup;
            RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeRadioGroup == null) {
                break missingId;
            }

            id = R.id.websiteEd;
            EditText websiteEd = ViewBindings.findChildViewById(rootView, id);
            if (websiteEd == null) {
                break missingId;
            }

            // This is the last lookup. Once youTubeEd is found, control falls through to the
            // constructor call instead of the error code.
            id = R.id.youTubeEd;
            EditText youTubeEd = ViewBindings.findChildViewById(rootView, id);
            if (youTubeEd == null) {
                break missingId;
            }

            // Reached only after all 40 lookups returned non-null. The cast requires the layout
            // root to be a LinearLayout. Any other root class throws ClassCastException here, even
            // though every child was already found.
            return new ActivityCreateBinding((LinearLayout) rootView, addNumberBtn, addPictureButton, addressEd,
                    addressInputLayout, animationView, categoryBtn, categoryView, companyInputLayout, companyNameEd,
                    companyRadio, descEd, emptyViewText, endTimeTextView, hideView, imageRecycler, isFri, isMon, isSat,
                    isSun, isThu, isTue, isWed, numberEd, numberEd1, numberEd2, personalRadio, phoneNumberRL1,
                    phoneNumberRL2, propertyAddressBox, removeNumber1Btn, removeNumberBtn, saveBtn, startTimeTextView,
                    successTextView, successView, tagGroupSmall, tagsView, typeRadioGroup, websiteEd, youTubeEd);
        }
        // getResourceName turns the numeric ID into a package:type/entry string. A missing saveBtn
        // therefore gives a message ending in the package name followed by :id/saveBtn rather than
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of bind, and of both inflate methods, get this NullPointerException for a layout
        // that lacks a required view. Nothing here catches it, so it propagates straight out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
