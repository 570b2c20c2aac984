/*
 * Binds the row_relations_news layout, whose root must be a RelativeLayout, to typed fields for
 * nine child views: text views, images and two LinearLayout containers. The inflate overloads
 * create the layout, attach it to a parent only on request, and hand the new root to bind. bind
 * finds each child by ID in a fixed order, casts the root, and constructs the binding. It throws a
 * NullPointerException naming the first child that cannot be found.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowRelationsNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView dateTime;

  @NonNull
  public final ImageView dugui;

  @NonNull
  public final LinearLayout leftView;

  /**
   * Declared as a plain TextView, unlike the RobotoTextView text fields around it, so the view in
   * the layout needs only to be a TextView.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final RobotoTextView newsTitle;

  @NonNull
  public final LinearLayout newsView;

  @NonNull
  public final ImageView siteLogo;

  @NonNull
  public final RobotoTextView subTitle;

  /**
   * Only bind invokes this, after checking all nine views for null, so each field is non-null.
   */
  private RowRelationsNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView dateTime, @NonNull ImageView dugui, @NonNull LinearLayout leftView,
      @NonNull TextView line, @NonNull ImageView newsImage, @NonNull RobotoTextView newsTitle,
      @NonNull LinearLayout newsView, @NonNull ImageView siteLogo,
      @NonNull RobotoTextView subTitle) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.dugui = dugui;
    this.leftView = leftView;
    this.line = line;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.newsView = newsView;
    this.siteLogo = siteLogo;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params; the caller must add it to a container.
   */
  @NonNull
  public static RowRelationsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelationsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater size the root's layout params for that
    // container. A null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.row_relations_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelationsNewsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.dateTime;
      // Each lookup returns null when no view under rootView has the ID. The first null breaks
      // out, so later views are not checked.
      RobotoTextView dateTime = ViewBindings.findChildViewById(rootView, R.id.dateTime);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dugui;
      ImageView dugui = ViewBindings.findChildViewById(rootView, R.id.dugui);
      if (dugui == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, R.id.leftView);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, R.id.newsImage);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      RobotoTextView newsTitle = ViewBindings.findChildViewById(rootView, R.id.newsTitle);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.newsView;
      LinearLayout newsView = ViewBindings.findChildViewById(rootView, R.id.newsView);
      if (newsView == null) {
        break missingId;
      }

      id = R.id.siteLogo;
      ImageView siteLogo = ViewBindings.findChildViewById(rootView, R.id.siteLogo);
      if (siteLogo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RobotoTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another view passed to bind throws
      // ClassCastException.
      return new RowRelationsNewsBinding((RelativeLayout) rootView, dateTime, dugui, leftView, line,
          newsImage, newsTitle, newsView, siteLogo, subTitle);
    }
    // For example, if siteLogo is missing, id is R.id.siteLogo and the message ends with a name of
    // the form package:id/siteLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
