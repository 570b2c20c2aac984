/*
 * Binds the view_user_detail layout to typed fields, so callers can reach its profile image, text
 * rows, their row containers and the floating action menu and buttons without their own lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id in a fixed order and hands them all to the private constructor. The first id that yields
 * no view stops the lookups and raises an exception naming that id, so a binding only exists when
 * all its views were found. The root must be a FrameLayout, and userView refers to that same root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

/**
 * Holds one final reference per view, set once in the constructor, so a binding stays tied to the
 * tree it was bound from.
 */
public final class ViewUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionMenu actionButton;

  @NonNull
  public final LinearLayout birthLinear;

  @NonNull
  public final RobotoTextView birthTextView;

  @NonNull
  public final FloatingActionButton changeInfoBtn;

  @NonNull
  public final FloatingActionButton changePassBtn;

  @NonNull
  public final RobotoTextView emailTextView;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView officeHeaderTv;

  @NonNull
  public final LinearLayout officeLinear;

  @NonNull
  public final RobotoTextView officeTextView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout sexLinear;

  @NonNull
  public final RobotoTextView sexTextView;

  /**
   * Same object as the root returned by getRoot, not a separate child: bind takes it from the cast
   * root rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout userView;

  @NonNull
  public final LinearLayout workBranchLinear;

  @NonNull
  public final RobotoTextView workBranchTextView;

  @NonNull
  public final LinearLayout workJobLinear;

  @NonNull
  public final RobotoTextView workJobTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionMenu actionButton, @NonNull LinearLayout birthLinear,
      @NonNull RobotoTextView birthTextView, @NonNull FloatingActionButton changeInfoBtn,
      @NonNull FloatingActionButton changePassBtn, @NonNull RobotoTextView emailTextView,
      @NonNull LinearLayout nameLinear, @NonNull RobotoTextView nameTextView,
      @NonNull RobotoTextView officeHeaderTv, @NonNull LinearLayout officeLinear,
      @NonNull RobotoTextView officeTextView, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout sexLinear, @NonNull RobotoTextView sexTextView,
      @NonNull FrameLayout userView, @NonNull LinearLayout workBranchLinear,
      @NonNull RobotoTextView workBranchTextView, @NonNull LinearLayout workJobLinear,
      @NonNull RobotoTextView workJobTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.birthLinear = birthLinear;
    this.birthTextView = birthTextView;
    this.changeInfoBtn = changeInfoBtn;
    this.changePassBtn = changePassBtn;
    this.emailTextView = emailTextView;
    this.nameLinear = nameLinear;
    this.nameTextView = nameTextView;
    this.officeHeaderTv = officeHeaderTv;
    this.officeLinear = officeLinear;
    this.officeTextView = officeTextView;
    this.profileImage = profileImage;
    this.sexLinear = sexLinear;
    this.sexTextView = sexTextView;
    this.userView = userView;
    this.workBranchLinear = workBranchLinear;
    this.workBranchTextView = workBranchTextView;
    this.workJobLinear = workJobLinear;
    this.workJobTextView = workJobTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ViewUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while the attach decision is left to the step below.
    View root = inflater.inflate(R.layout.view_user_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling to the throw
    // with id still holding the failed id. For example, if birthTextView is absent, actionButton
    // and birthLinear were already found and the message names the birthTextView id.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView, and the returned view is cast to
      // the variable's type, so a view of another class under this id fails with a cast error
      // rather than the missing-view message.
      FloatingActionMenu actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.birthLinear;
      LinearLayout birthLinear = ViewBindings.findChildViewById(rootView, id);
      if (birthLinear == null) {
        break missingId;
      }

      id = R.id.birthTextView;
      RobotoTextView birthTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthTextView == null) {
        break missingId;
      }

      id = R.id.changeInfoBtn;
      FloatingActionButton changeInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeInfoBtn == null) {
        break missingId;
      }

      id = R.id.changePassBtn;
      FloatingActionButton changePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePassBtn == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      RobotoTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.officeHeaderTv;
      RobotoTextView officeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (officeHeaderTv == null) {
        break missingId;
      }

      id = R.id.officeLinear;
      LinearLayout officeLinear = ViewBindings.findChildViewById(rootView, id);
      if (officeLinear == null) {
        break missingId;
      }

      id = R.id.officeTextView;
      RobotoTextView officeTextView = ViewBindings.findChildViewById(rootView, id);
      if (officeTextView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sexLinear;
      LinearLayout sexLinear = ViewBindings.findChildViewById(rootView, id);
      if (sexLinear == null) {
        break missingId;
      }

      id = R.id.sexTextView;
      RobotoTextView sexTextView = ViewBindings.findChildViewById(rootView, id);
      if (sexTextView == null) {
        break missingId;
      }

      // This cast sits among the lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, but only once every earlier view was found. It leaves id
      // unchanged and never feeds the missing-view message.
      FrameLayout userView = (FrameLayout) rootView;

      id = R.id.workBranchLinear;
      LinearLayout workBranchLinear = ViewBindings.findChildViewById(rootView, id);
      if (workBranchLinear == null) {
        break missingId;
      }

      id = R.id.workBranchTextView;
      RobotoTextView workBranchTextView = ViewBindings.findChildViewById(rootView, id);
      if (workBranchTextView == null) {
        break missingId;
      }

      id = R.id.workJobLinear;
      LinearLayout workJobLinear = ViewBindings.findChildViewById(rootView, id);
      if (workJobLinear == null) {
        break missingId;
      }

      id = R.id.workJobTextView;
      RobotoTextView workJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (workJobTextView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and userView always hold
      // the same object.
      return new ViewUserDetailBinding((FrameLayout) rootView, actionButton, birthLinear,
          birthTextView, changeInfoBtn, changePassBtn, emailTextView, nameLinear, nameTextView,
          officeHeaderTv, officeLinear, officeTextView, profileImage, sexLinear, sexTextView,
          userView, workBranchLinear, workBranchTextView, workJobLinear, workJobTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // matches the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
