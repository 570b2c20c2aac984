/*
 * Turns the activity_post layout into typed fields for its three text views, edit field, image and
 * button. The two inflate methods load the layout and pass the root to bind, which looks up each
 * child by ID in a fixed order and fails fast with the resource name of the first one it cannot
 * find. Callers read the public fields and put getRoot() on screen.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RobotoButton continueBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText postEd;

  @NonNull
  public final ImageView postImageView;

  @NonNull
  public final TextView topTv;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTv,
      @NonNull RobotoButton continueBtn, @NonNull TextView countTv, @NonNull EditText postEd,
      @NonNull ImageView postImageView, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.continueBtn = continueBtn;
    this.countTv = countTv;
    this.postEd = postEd;
    this.postImageView = postImageView;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens after it, so parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces one null check per view with a shared failure path: any missing
    // view jumps past the return to the code below, with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      RobotoButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The lookup order sets which ID is reported when several are missing; if both countTv and
      // topTv are absent, the message names countTv because it is checked first.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.postEd;
      EditText postEd = ViewBindings.findChildViewById(rootView, id);
      if (postEd == null) {
        break missingId;
      }

      id = R.id.postImageView;
      ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is that type; any other root throws
      // ClassCastException here.
      return new ActivityPostBinding((LinearLayout) rootView, bottomTv, continueBtn, countTv,
          postEd, postImageView, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // can be read without a lookup table.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
