/*
 * Holds typed references to the views of the list_item_draggable layout: a FrameLayout root
 * containing a RelativeLayout container, an ImageView drag handle and a RobotoTextView. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind looks up each child by
 * id and builds the instance through the private constructor, so every public field is non-null
 * once an instance exists. A layout missing any of the three ids fails inside bind, not later when
 * a field is used.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ListItemDraggableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final RobotoTextView text1;

  private ListItemDraggableBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView dragHandle,
      @NonNull RobotoTextView text1) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDraggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent only supplies
    // layout parameters. Attaching happens just below, so both cases go through the same bind
    // call.
    View root = inflater.inflate(R.layout.list_item_draggable, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDraggableBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // This lookup uses the framework id android.R.id.text1 rather than an app id, so it matches
      // a child with that platform id.
      id = android.R.id.text1;
      RobotoTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ListItemDraggableBinding((FrameLayout) rootView, container, dragHandle, text1);
    }
    // id still holds the last id tried, so the message names that view. For example, when the
    // drag_handle lookup returns null, the message names R.id.drag_handle, and the container found
    // before it is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
