/*
 * Wraps the fragment_address layout so callers reach its three text fields, four MaterialSpinner
 * pickers and continue button through typed final fields instead of repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind, which resolves every child by id
 * before running the private constructor; bind can also be called directly on a view inflated
 * elsewhere. A binding is only built once all eight children are found, so every public field is
 * non-null once it exists.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressEd;

  @NonNull
  public final MaterialSpinner citySpinner;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final MaterialSpinner districtSpinner;

  @NonNull
  public final MaterialSpinner hothonSpinner;

  @NonNull
  public final EditText nameEd;

  @NonNull
  public final EditText numberEd;

  @NonNull
  public final MaterialSpinner provinceSpinner;

  private FragmentAddressBinding(@NonNull FrameLayout rootView, @NonNull EditText addressEd,
      @NonNull MaterialSpinner citySpinner, @NonNull Button continueBtn,
      @NonNull MaterialSpinner districtSpinner, @NonNull MaterialSpinner hothonSpinner,
      @NonNull EditText nameEd, @NonNull EditText numberEd,
      @NonNull MaterialSpinner provinceSpinner) {
    this.rootView = rootView;
    this.addressEd = addressEd;
    this.citySpinner = citySpinner;
    this.continueBtn = continueBtn;
    this.districtSpinner = districtSpinner;
    this.hothonSpinner = hothonSpinner;
    this.nameEd = nameEd;
    this.numberEd = numberEd;
    this.provinceSpinner = provinceSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false even when it will be attached, so inflate returns the
    // layout's own root rather than parent. Passing parent still lets the root get layout params
    // made for that container.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addressEd;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      EditText addressEd = ViewBindings.findChildViewById(rootView, id);
      if (addressEd == null) {
        break missingId;
      }

      id = R.id.citySpinner;
      MaterialSpinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      MaterialSpinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.hothonSpinner;
      MaterialSpinner hothonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hothonSpinner == null) {
        break missingId;
      }

      id = R.id.nameEd;
      EditText nameEd = ViewBindings.findChildViewById(rootView, id);
      if (nameEd == null) {
        break missingId;
      }

      id = R.id.numberEd;
      EditText numberEd = ViewBindings.findChildViewById(rootView, id);
      if (numberEd == null) {
        break missingId;
      }

      id = R.id.provinceSpinner;
      MaterialSpinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a missing child is reported
      // before a root of another type could fail with ClassCastException.
      return new FragmentAddressBinding((FrameLayout) rootView, addressEd, citySpinner, continueBtn,
          districtSpinner, hothonSpinner, nameEd, numberEd, provinceSpinner);
    }
    // Reached only through a break. For example, if addressEd is present but citySpinner is
    // absent, id is R.id.citySpinner here and the message ends with its resource name;
    // districtSpinner and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
