/*
 * Binds the view_field_edittext layout, a TextInputLayout root with one EditText child. Callers
 * reach the wrapper through getRoot and the input through editText. inflate builds the tree and
 * can attach it to a parent before bind verifies the child and casts the root.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mn.slide.ubinfo.R;

public final class ViewFieldEdittextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText editText;

  private ViewFieldEdittextBinding(@NonNull TextInputLayout rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_field_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEdittextBinding bind(@NonNull View rootView) {
    int id;
    // If editText is missing, the break jumps to the throw, and the message carries that id's
    // resource name.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The lookup runs before this cast, so a root that is not a TextInputLayout but lacks the
      // child reports the missing id, not a ClassCastException.
      return new ViewFieldEdittextBinding((TextInputLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
