/*
 * Wraps the view tree of R.layout.kareoke_code and exposes seventeen of its descendant views as
 * final, non-null fields: three RadioGroups, twelve RadioButtons, a LinearLayout and a
 * RobotoButton. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind resolves every id before it builds the object, so an instance exists
 * only with all fields set, and a single absent view makes it throw instead. The root must be a
 * LinearLayout, and getRoot hands it back for attaching.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

/**
 * Holds view references only; it registers no listeners and keeps no other state, so an instance
 * stays tied to the one root it was bound to.
 */
public final class KareokeCodeBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup and RadioButton fields are each found by their own id, and this class does not
   * check which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup code1;

  @NonNull
  public final RadioGroup code2;

  @NonNull
  public final RadioGroup code3;

  @NonNull
  public final RadioButton code36;

  @NonNull
  public final RadioButton code37;

  @NonNull
  public final RadioButton code38;

  @NonNull
  public final RadioButton code57;

  @NonNull
  public final RadioButton code58;

  @NonNull
  public final RadioButton code59;

  @NonNull
  public final RadioButton code70;

  @NonNull
  public final RadioButton code72;

  @NonNull
  public final RadioButton code77;

  @NonNull
  public final RadioButton code771;

  @NonNull
  public final RadioButton code78;

  @NonNull
  public final RadioButton code79;

  /**
   * bind requires this view and mainSingerView, while KareokeCodeDialogBinding binds neither of
   * them.
   */
  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final RobotoButton mainSingerView;

  /**
   * Private, so bind is the only path to an instance; it stores the references it receives without
   * checking them again.
   */
  private KareokeCodeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup code1,
      @NonNull RadioGroup code2, @NonNull RadioGroup code3, @NonNull RadioButton code36,
      @NonNull RadioButton code37, @NonNull RadioButton code38, @NonNull RadioButton code57,
      @NonNull RadioButton code58, @NonNull RadioButton code59, @NonNull RadioButton code70,
      @NonNull RadioButton code72, @NonNull RadioButton code77, @NonNull RadioButton code771,
      @NonNull RadioButton code78, @NonNull RadioButton code79, @NonNull LinearLayout hideView,
      @NonNull RobotoButton mainSingerView) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code36 = code36;
    this.code37 = code37;
    this.code38 = code38;
    this.code57 = code57;
    this.code58 = code58;
    this.code59 = code59;
    this.code70 = code70;
    this.code72 = code72;
    this.code77 = code77;
    this.code771 = code771;
    this.code78 = code78;
    this.code79 = code79;
    this.hideView = hideView;
    this.mainSingerView = mainSingerView;
  }

  /**
   * Returns the same object bind received, already cast to LinearLayout there, to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left detached and gets no layout params from a container;
   * the caller must add it somewhere.
   */
  @NonNull
  public static KareokeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KareokeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.kareoke_code, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static KareokeCodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // The block is left by break only when a lookup returns null; otherwise it ends in the return,
    // so the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; for example, if code1 and code2 are found but code3 is not, id equals R.id.code3
      // and no later lookup runs.
      id = R.id.code1;
      RadioGroup code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      RadioGroup code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      RadioGroup code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code36;
      RadioButton code36 = ViewBindings.findChildViewById(rootView, id);
      if (code36 == null) {
        break missingId;
      }

      id = R.id.code37;
      RadioButton code37 = ViewBindings.findChildViewById(rootView, id);
      if (code37 == null) {
        break missingId;
      }

      id = R.id.code38;
      RadioButton code38 = ViewBindings.findChildViewById(rootView, id);
      if (code38 == null) {
        break missingId;
      }

      id = R.id.code57;
      RadioButton code57 = ViewBindings.findChildViewById(rootView, id);
      if (code57 == null) {
        break missingId;
      }

      id = R.id.code58;
      RadioButton code58 = ViewBindings.findChildViewById(rootView, id);
      if (code58 == null) {
        break missingId;
      }

      id = R.id.code59;
      RadioButton code59 = ViewBindings.findChildViewById(rootView, id);
      if (code59 == null) {
        break missingId;
      }

      id = R.id.code70;
      RadioButton code70 = ViewBindings.findChildViewById(rootView, id);
      if (code70 == null) {
        break missingId;
      }

      id = R.id.code72;
      RadioButton code72 = ViewBindings.findChildViewById(rootView, id);
      if (code72 == null) {
        break missingId;
      }

      id = R.id.code77;
      RadioButton code77 = ViewBindings.findChildViewById(rootView, id);
      if (code77 == null) {
        break missingId;
      }

      id = R.id.code771;
      RadioButton code771 = ViewBindings.findChildViewById(rootView, id);
      if (code771 == null) {
        break missingId;
      }

      id = R.id.code78;
      RadioButton code78 = ViewBindings.findChildViewById(rootView, id);
      if (code78 == null) {
        break missingId;
      }

      id = R.id.code79;
      RadioButton code79 = ViewBindings.findChildViewById(rootView, id);
      if (code79 == null) {
        break missingId;
      }

      id = R.id.hideView;
      LinearLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.mainSingerView;
      RobotoButton mainSingerView = ViewBindings.findChildViewById(rootView, id);
      if (mainSingerView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new KareokeCodeBinding((LinearLayout) rootView, code1, code2, code3, code36, code37,
          code38, code57, code58, code59, code70, code72, code77, code771, code78, code79, hideView,
          mainSingerView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view rather than showing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding that
    // would break the @NonNull promise on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
