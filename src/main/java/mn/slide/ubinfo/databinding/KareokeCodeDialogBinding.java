/*
 * Binds the LinearLayout root of R.layout.kareoke_code_dialog and fifteen of its descendants:
 * three RadioGroups and twelve RadioButtons with the same ids that KareokeCodeBinding uses. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind looks up the
 * ids in a fixed order and builds the binding only if every one is present, otherwise it throws,
 * so every public field of an instance is non-null. Unlike KareokeCodeBinding, it neither requires
 * nor exposes hideView or mainSingerView, so a tree without those views still binds here.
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

import mn.slide.ubinfo.R;

/**
 * Every field is final and set once in the constructor, so the references never change after bind.
 */
public final class KareokeCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup code1;

  @NonNull
  public final RadioGroup code2;

  @NonNull
  public final RadioGroup code3;

  /**
   * Each RadioButton is resolved by its own id, independently of the RadioGroup fields, and which
   * group a button belongs to is not checked.
   */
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
   * Private; bind calls it only after every argument has been checked for null.
   */
  private KareokeCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup code1,
      @NonNull RadioGroup code2, @NonNull RadioGroup code3, @NonNull RadioButton code36,
      @NonNull RadioButton code37, @NonNull RadioButton code38, @NonNull RadioButton code57,
      @NonNull RadioButton code58, @NonNull RadioButton code59, @NonNull RadioButton code70,
      @NonNull RadioButton code72, @NonNull RadioButton code77, @NonNull RadioButton code771,
      @NonNull RadioButton code78, @NonNull RadioButton code79) {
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
  }

  /**
   * Returns the root that was cast to LinearLayout in bind; this is the view to attach when the
   * binding was made without attachToParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, which leaves the root detached and without layout params derived from a
   * container.
   */
  @NonNull
  public static KareokeCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KareokeCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build LayoutParams for the root; attaching happens in the next
    // step, so the returned view is the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.kareoke_code_dialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KareokeCodeDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // If code3 is missing, for instance, code1 and code2 are found, id is set to R.id.code3, the
    // break fires, and no later lookup runs.
    missingId: {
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

      // All fifteen lookups passed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new KareokeCodeDialogBinding((LinearLayout) rootView, code1, code2, code3, code36,
          code37, code38, code57, code58, code59, code70, code72, code77, code771, code78, code79);
    }
    // id still holds the failed id, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
