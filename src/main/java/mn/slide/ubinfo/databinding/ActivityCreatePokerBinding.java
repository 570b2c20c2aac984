/*
 * Binds the activity_create_poker layout to typed fields so callers reach its views without
 * calling findViewById themselves. inflate builds the view tree and hands it to bind. bind looks
 * up seven EditText fields, a start button and a top label by ID, and either returns an instance
 * with every field set or throws NullPointerException naming the first ID it could not find. All
 * fields are final and set once in the private constructor.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCreatePokerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText onooEd;

  @NonNull
  public final EditText p1Ed;

  @NonNull
  public final EditText p2Ed;

  @NonNull
  public final EditText p3Ed;

  @NonNull
  public final EditText p4Ed;

  @NonNull
  public final EditText p5Ed;

  @NonNull
  public final EditText p6Ed;

  @NonNull
  public final RobotoButton startBtn;

  @NonNull
  public final RobotoTextView topLabelTv;

  private ActivityCreatePokerBinding(@NonNull LinearLayout rootView, @NonNull EditText onooEd,
      @NonNull EditText p1Ed, @NonNull EditText p2Ed, @NonNull EditText p3Ed,
      @NonNull EditText p4Ed, @NonNull EditText p5Ed, @NonNull EditText p6Ed,
      @NonNull RobotoButton startBtn, @NonNull RobotoTextView topLabelTv) {
    this.rootView = rootView;
    this.onooEd = onooEd;
    this.p1Ed = p1Ed;
    this.p2Ed = p2Ed;
    this.p3Ed = p3Ed;
    this.p4Ed = p4Ed;
    this.p5Ed = p5Ed;
    this.p6Ed = p6Ed;
    this.startBtn = startBtn;
    this.topLabelTv = topLabelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for building a detached tree: with a null parent, the inflater has no parent from
    // which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_poker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePokerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if p3Ed is absent, id
    // is left at R.id.p3Ed and p4Ed through topLabelTv are never searched.
    missingId: {
      id = R.id.onooEd;
      EditText onooEd = ViewBindings.findChildViewById(rootView, id);
      if (onooEd == null) {
        break missingId;
      }

      id = R.id.p1Ed;
      EditText p1Ed = ViewBindings.findChildViewById(rootView, id);
      if (p1Ed == null) {
        break missingId;
      }

      id = R.id.p2Ed;
      EditText p2Ed = ViewBindings.findChildViewById(rootView, id);
      if (p2Ed == null) {
        break missingId;
      }

      id = R.id.p3Ed;
      EditText p3Ed = ViewBindings.findChildViewById(rootView, id);
      if (p3Ed == null) {
        break missingId;
      }

      id = R.id.p4Ed;
      EditText p4Ed = ViewBindings.findChildViewById(rootView, id);
      if (p4Ed == null) {
        break missingId;
      }

      id = R.id.p5Ed;
      EditText p5Ed = ViewBindings.findChildViewById(rootView, id);
      if (p5Ed == null) {
        break missingId;
      }

      id = R.id.p6Ed;
      EditText p6Ed = ViewBindings.findChildViewById(rootView, id);
      if (p6Ed == null) {
        break missingId;
      }

      id = R.id.startBtn;
      RobotoButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.topLabelTv;
      RobotoTextView topLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (topLabelTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child exists.
      return new ActivityCreatePokerBinding((LinearLayout) rootView, onooEd, p1Ed, p2Ed, p3Ed, p4Ed,
          p5Ed, p6Ed, startBtn, topLabelTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
