/*
 * Binds the fragment_address_map layout's address, name and number text fields and its continue
 * button to typed fields. inflate builds the tree and bind resolves the four children by id. If
 * any child is missing, bind throws before a binding exists, so every field is non-null once one
 * is constructed.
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

public final class FragmentAddressMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressEd;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final EditText nameEd;

  @NonNull
  public final EditText numberEd;

  private FragmentAddressMapBinding(@NonNull FrameLayout rootView, @NonNull EditText addressEd,
      @NonNull Button continueBtn, @NonNull EditText nameEd, @NonNull EditText numberEd) {
    this.rootView = rootView;
    this.addressEd = addressEd;
    this.continueBtn = continueBtn;
    this.nameEd = nameEd;
    this.numberEd = numberEd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root itself. parent only
    // supplies layout params unless attachToParent adds the root to it afterwards.
    View root = inflater.inflate(R.layout.fragment_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of this block with id still naming
    // that view.
    missingId: {
      id = R.id.addressEd;
      EditText addressEd = ViewBindings.findChildViewById(rootView, id);
      if (addressEd == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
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

      // rootView must be a FrameLayout. The cast comes only after every lookup has passed.
      return new FragmentAddressMapBinding((FrameLayout) rootView, addressEd, continueBtn, nameEd,
          numberEd);
    }
    // For example, with addressEd, continueBtn and nameEd present but numberEd absent, id is
    // R.id.numberEd here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
