/*
 * Exposes the name and comment input rows of the view_comment layout, each as its TextInputLayout
 * wrapper and its inner EditText. Callers get a holder either by inflating the layout, optionally
 * into a parent, or by binding an existing tree rooted in a LinearLayout. bind verifies all four
 * views before constructing anything, so a holder never has a null field.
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

import com.google.android.material.textfield.TextInputLayout;

import mn.slide.ubinfo.R;

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The shown code checks only that each id exists under the root. It does not check that an
   * EditText sits inside the TextInputLayout of the same row.
   */
  @NonNull
  public final EditText commentEd;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final EditText nameEd;

  @NonNull
  public final TextInputLayout nameLayout;

  private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEd,
      @NonNull TextInputLayout commentLayout, @NonNull EditText nameEd,
      @NonNull TextInputLayout nameLayout) {
    this.rootView = rootView;
    this.commentEd = commentEd;
    this.commentLayout = commentLayout;
    this.nameEd = nameEd;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred: parent only supplies layout params here, and the addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run commentEd, commentLayout, nameEd, nameLayout, and id is overwritten before each.
    // If only nameEd is missing, the chain stops at the third step and the message names nameEd.
    missingId: {
      id = R.id.commentEd;
      EditText commentEd = ViewBindings.findChildViewById(rootView, id);
      if (commentEd == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.nameEd;
      EditText nameEd = ViewBindings.findChildViewById(rootView, id);
      if (nameEd == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null. A root that is not a
      // LinearLayout fails at this cast with ClassCastException.
      return new ViewCommentBinding((LinearLayout) rootView, commentEd, commentLayout, nameEd,
          nameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
