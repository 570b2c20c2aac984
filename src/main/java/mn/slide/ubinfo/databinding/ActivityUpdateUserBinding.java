/*
 * Binds the activity_update_user layout, whose root is a FrameLayout, to seventeen typed child
 * views: EditText fields, two RobotoRadioButtons and their RadioGroup field, a CircleImageView, a
 * Lottie animation view, a progress bar, a ScrollView, success and warning texts, and an update
 * Button. Both inflate overloads create the tree and pass its root to bind. bind looks up each
 * view by id in field order and builds the object only when all seventeen exist; the first one
 * missing ends the lookups and is named in a NullPointerException. The object holds only these
 * references, and getRoot returns the root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoRadioButton;
import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ActivityUpdateUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EditText birthdayEd;

  /**
   * Both radio buttons are looked up directly under the root by their own ids, apart from
   * sexRadioGroup, so each must carry a distinct id in the layout.
   */
  @NonNull
  public final RobotoRadioButton female;

  @NonNull
  public final RobotoRadioButton male;

  @NonNull
  public final EditText nameEd;

  @NonNull
  public final EditText officeEd;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final FrameLayout profileView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final RobotoTextView warningText;

  @NonNull
  public final EditText workBranchEd;

  @NonNull
  public final EditText workJobEd;

  /**
   * Only bind calls this, and only after all seventeen lookups returned non-null views; the
   * argument order must match the order bind passes them, since several parameters share the
   * EditText and RobotoTextView types and a swap would still compile.
   */
  private ActivityUpdateUserBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull EditText birthdayEd,
      @NonNull RobotoRadioButton female, @NonNull RobotoRadioButton male,
      @NonNull EditText nameEd, @NonNull EditText officeEd,
      @NonNull CircleImageView profileImage, @NonNull FrameLayout profileView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull RadioGroup sexRadioGroup, @NonNull RobotoTextView successTextView,
      @NonNull LinearLayout successView, @NonNull Button updateBtn,
      @NonNull RobotoTextView warningText, @NonNull EditText workBranchEd,
      @NonNull EditText workJobEd) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.birthdayEd = birthdayEd;
    this.female = female;
    this.male = male;
    this.nameEd = nameEd;
    this.officeEd = officeEd;
    this.profileImage = profileImage;
    this.profileView = profileView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sexRadioGroup = sexRadioGroup;
    this.successTextView = successTextView;
    this.successView = successView;
    this.updateBtn = updateBtn;
    this.warningText = warningText;
    this.workBranchEd = workBranchEd;
    this.workJobEd = workJobEd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root rather than the
    // parent, letting bind receive the FrameLayout it casts below.
    View root = inflater.inflate(R.layout.activity_update_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; for
    // example, if the layout lacks updateBtn, the thirteen lookups before it succeed, id becomes
    // R.id.updateBtn, and the later lookups for warningText, workBranchEd and workJobEd are
    // skipped.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.birthdayEd;
      EditText birthdayEd = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEd == null) {
        break missingId;
      }

      id = R.id.female;
      RobotoRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RobotoRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nameEd;
      EditText nameEd = ViewBindings.findChildViewById(rootView, id);
      if (nameEd == null) {
        break missingId;
      }

      id = R.id.officeEd;
      EditText officeEd = ViewBindings.findChildViewById(rootView, id);
      if (officeEd == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileView;
      FrameLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sexRadioGroup;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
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

      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.warningText;
      RobotoTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.workBranchEd;
      EditText workBranchEd = ViewBindings.findChildViewById(rootView, id);
      if (workBranchEd == null) {
        break missingId;
      }

      id = R.id.workJobEd;
      EditText workJobEd = ViewBindings.findChildViewById(rootView, id);
      if (workJobEd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; inflating a layout with another root
      // type and passing it here raises ClassCastException instead of the missing-view exception.
      return new ActivityUpdateUserBinding((FrameLayout) rootView, animationView, birthdayEd,
          female, male, nameEd, officeEd, profileImage, profileView, progressBar, scrollView,
          sexRadioGroup, successTextView, successView, updateBtn, warningText, workBranchEd,
          workJobEd);
    }
    // Reached only through a break, since a full run returns above; the message is built from the
    // resource name of id, so it names the failed view rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
