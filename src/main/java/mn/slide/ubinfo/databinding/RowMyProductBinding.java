/*
 * Binds the row_my_product layout, whose root must be a LinearLayout, to typed fields for its
 * seven child views. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the new root to bind. bind finds each child by ID in a fixed order, casts the root,
 * and builds the instance through the private constructor. If a required child is absent, binding
 * stops with a NullPointerException that names that child's resource.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowMyProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView deleteBtn;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final RobotoTextView editBtn;

  @NonNull
  public final RobotoTextView orderBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView titleTextView;

  /**
   * Only bind calls this, after null-checking every view, so all fields are non-null once an
   * instance exists.
   */
  private RowMyProductBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView deleteBtn,
      @NonNull RobotoTextView descTextView, @NonNull RobotoTextView editBtn,
      @NonNull RobotoTextView orderBtn, @NonNull RobotoTextView priceTextView,
      @NonNull ImageView productImageView, @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.descTextView = descTextView;
    this.editBtn = editBtn;
    this.orderBtn = orderBtn;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static RowMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attach is false, so the inflater can build the root's layout
    // params from it; adding happens separately below. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_my_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyProductBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      // Lookups run top to bottom, and the first null ends the labeled block; later children are
      // not searched.
      RobotoTextView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, R.id.descTextView);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RobotoTextView editBtn = ViewBindings.findChildViewById(rootView, R.id.editBtn);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      RobotoTextView orderBtn = ViewBindings.findChildViewById(rootView, R.id.orderBtn);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, R.id.productImageView);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different view passed straight to
      // bind throws ClassCastException here.
      return new RowMyProductBinding((LinearLayout) rootView, deleteBtn, descTextView, editBtn,
          orderBtn, priceTextView, productImageView, titleTextView);
    }
    // For example, a missing orderBtn leaves id at R.id.orderBtn, and the message ends with its
    // full resource name, such as package:id/orderBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
