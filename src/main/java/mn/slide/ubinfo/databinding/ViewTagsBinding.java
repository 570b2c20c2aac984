/*
 * Wraps the tag-entry layout: a LinearLayout root with an add button, an auto-complete text field
 * for typing a tag, and a CreateTagGroup for the tags. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind resolves the three children in order and
 * builds the binding only when all are found.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.tag.CreateTagGroup;

public final class ViewTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final AutoCompleteTextView addTagView;

  @NonNull
  public final CreateTagGroup tagGroupSmall;

  /**
   * Only bind creates instances, so each field is a child that has already been looked up
   * successfully.
   */
  private ViewTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull AutoCompleteTextView addTagView, @NonNull CreateTagGroup tagGroupSmall) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addTagView = addTagView;
    this.tagGroupSmall = tagGroupSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. The addView below throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go addButton, addTagView, tag_group_small. If the first two are found but the tag
    // group is not, id is R.id.tag_group_small when the block is left, and that name is reported.
    missingId: {
      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addTagView;
      AutoCompleteTextView addTagView = ViewBindings.findChildViewById(rootView, id);
      if (addTagView == null) {
        break missingId;
      }

      id = R.id.tag_group_small;
      CreateTagGroup tagGroupSmall = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupSmall == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type.
      return new ViewTagsBinding((LinearLayout) rootView, addButton, addTagView, tagGroupSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
