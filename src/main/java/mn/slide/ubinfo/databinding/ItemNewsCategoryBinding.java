/*
 * Binds the item_news_category layout, a LinearLayout root with an ImageView and a RobotoTextView.
 * The cardView field is not a child view: bind takes it from the root itself, so cardView and
 * getRoot() return the same LinearLayout. The two child lookups stop at the first missing ID and
 * throw a NullPointerException naming it.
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

public final class ItemNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final RobotoTextView categoryTv;

  private ItemNewsCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView categoryIv, @NonNull RobotoTextView categoryTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryIv = categoryIv;
    this.categoryTv = categoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than by a lookup, so no ID check applies. A root that
      // is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout cardView = (LinearLayout) rootView;

      // The first assignment of id; a failure of the cast above throws directly and never reaches
      // the break path that reads id.
      id = R.id.categoryIv;
      ImageView categoryIv = ViewBindings.findChildViewById(rootView, R.id.categoryIv);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, R.id.categoryTv);
      if (categoryTv == null) {
        break missingId;
      }

      return new ItemNewsCategoryBinding((LinearLayout) rootView, cardView, categoryIv, categoryTv);
    }
    // Reached only when categoryIv or categoryTv is missing; the resource name of that ID goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
