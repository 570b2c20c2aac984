/*
 * Gives typed access to the views of the capital row card: header, footer, several text fields, a
 * thumbnail, a vote count and a vote button. Both inflate overloads create the layout and pass its
 * root to bind, which looks up each required child in a fixed order and builds the binding only
 * when all are found. The root card appears twice, as the private root returned by getRoot and as
 * the public cardView field, so both refer to the same view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding object for the R.layout.row_capital layout.
 */
public final class RowCapitalBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout actionLinear;

  /**
   * Not a looked-up child: bind fills it with the root itself, so cardView is the same object as
   * getRoot() for every instance.
   */
  public final CardView cardView;

  public final RobotoTextView categoryTextView;

  public final RobotoTextView dateTextView;

  public final RobotoTextView demjsen;

  public final RobotoTextView descTextView;

  public final View dividerView;

  public final RelativeLayout footerView;

  public final RelativeLayout headerView;

  public final RobotoTextView numberTextView;

  public final RobotoTextView statusTextView;

  public final ImageView thumbImageView;

  public final RobotoTextView voteCountTv;

  public final ImageView voteUpBtn;

  private RowCapitalBinding(CardView rootView, LinearLayout actionLinear, CardView cardView,
      RobotoTextView categoryTextView, RobotoTextView dateTextView, RobotoTextView demjsen,
      RobotoTextView descTextView, View dividerView, RelativeLayout footerView,
      RelativeLayout headerView, RobotoTextView numberTextView, RobotoTextView statusTextView,
      ImageView thumbImageView, RobotoTextView voteCountTv, ImageView voteUpBtn) {
    this.rootView = rootView;
    this.actionLinear = actionLinear;
    this.cardView = cardView;
    this.categoryTextView = categoryTextView;
    this.dateTextView = dateTextView;
    this.demjsen = demjsen;
    this.descTextView = descTextView;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.numberTextView = numberTextView;
    this.statusTextView = statusTextView;
    this.thumbImageView = thumbImageView;
    this.voteCountTv = voteCountTv;
    this.voteUpBtn = voteUpBtn;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowCapitalBinding inflate(LayoutInflater inflater) {
    // With no parent, the row gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  public static RowCapitalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching, while the parent still supplies layout
    // parameters; attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_capital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCapitalBinding bind(View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null jumps past the
    // return to the exception, so only that ID is reported.
    missingId: {
      id = R.id.actionLinear;
      LinearLayout actionLinear = ViewBindings.findChildViewById(rootView, id);
      if (actionLinear == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CardView fails with
      // ClassCastException before categoryTextView and the views after it are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.demjsen;
      RobotoTextView demjsen = ViewBindings.findChildViewById(rootView, id);
      if (demjsen == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Typed as plain View, so a view of any type with this ID satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.footerView;
      RelativeLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      RobotoTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      RobotoTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      ImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      id = R.id.voteCountTv;
      RobotoTextView voteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voteCountTv == null) {
        break missingId;
      }

      id = R.id.voteUpBtn;
      ImageView voteUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteUpBtn == null) {
        break missingId;
      }

      // rootView is cast again here, so both the root and cardView end up pointing at the same
      // object.
      return new RowCapitalBinding((CardView) rootView, actionLinear, cardView, categoryTextView,
          dateTextView, demjsen, descTextView, dividerView, footerView, headerView, numberTextView,
          statusTextView, thumbImageView, voteCountTv, voteUpBtn);
    }
    // Reached only through a break, so id still holds the ID that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch binding failures
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
