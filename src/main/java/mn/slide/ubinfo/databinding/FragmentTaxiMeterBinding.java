/*
 * Gives typed access to the views of the fragment_taxi_meter layout, so callers need no
 * findViewById calls of their own. Both inflate methods inflate that layout and pass its root to
 * bind. Code that already holds an inflated tree can call bind directly. bind looks up every
 * required child by ID and hands them all to the private constructor, or throws if any is absent.
 * A binding is therefore never built half-filled, and each public field is non-null once an
 * instance exists.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentTaxiMeterBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. It is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCostTextView;

  @NonNull
  public final Button btnLocationUpdates;

  /**
   * cost800Btn, cost900Btn and costCustomBtn are typed LinearLayout, not Button. Among the fields,
   * only btnLocationUpdates is an actual Button widget.
   */
  @NonNull
  public final LinearLayout cost800Btn;

  @NonNull
  public final LinearLayout cost900Btn;

  @NonNull
  public final LinearLayout costCustomBtn;

  @NonNull
  public final TextView lbl800;

  @NonNull
  public final TextView lbl800rate;

  @NonNull
  public final TextView lbl900;

  @NonNull
  public final TextView lbl900rate;

  @NonNull
  public final TextView lblCustom;

  @NonNull
  public final TextView lblCustomRate;

  @NonNull
  public final TextView lblTotalCost;

  @NonNull
  public final TextView lblTotalDistance;

  /**
   * Found by its own ID, R.id.linearLayout, like the other children. It is a child of the root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView roadTextView;

  @NonNull
  public final TextView selectOneKmTV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself just stores references and validates nothing.
   */
  private FragmentTaxiMeterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCostTextView, @NonNull Button btnLocationUpdates,
      @NonNull LinearLayout cost800Btn, @NonNull LinearLayout cost900Btn,
      @NonNull LinearLayout costCustomBtn, @NonNull TextView lbl800, @NonNull TextView lbl800rate,
      @NonNull TextView lbl900, @NonNull TextView lbl900rate, @NonNull TextView lblCustom,
      @NonNull TextView lblCustomRate, @NonNull TextView lblTotalCost,
      @NonNull TextView lblTotalDistance, @NonNull LinearLayout linearLayout,
      @NonNull TextView roadTextView, @NonNull TextView selectOneKmTV) {
    this.rootView = rootView;
    this.allCostTextView = allCostTextView;
    this.btnLocationUpdates = btnLocationUpdates;
    this.cost800Btn = cost800Btn;
    this.cost900Btn = cost900Btn;
    this.costCustomBtn = costCustomBtn;
    this.lbl800 = lbl800;
    this.lbl800rate = lbl800rate;
    this.lbl900 = lbl900;
    this.lbl900rate = lbl900rate;
    this.lblCustom = lblCustom;
    this.lblCustomRate = lblCustomRate;
    this.lblTotalCost = lblTotalCost;
    this.lblTotalDistance = lblTotalDistance;
    this.linearLayout = linearLayout;
    this.roadTextView = roadTextView;
    this.selectOneKmTV = selectOneKmTV;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params for the root's
   * layout_ attributes. The root is therefore returned without them and is not attached anywhere.
   */
  @NonNull
  public static FragmentTaxiMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so LayoutInflater returns the layout's own
    // root rather than parent, which is the view bind needs. parent is still supplied so the root
    // gets layout params that match it.
    View root = inflater.inflate(R.layout.fragment_taxi_meter, parent, false);
    // Attaching is done by hand through addView, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up sixteen children in a fixed order, from allCostTextView to selectOneKmTV. When
   * several are missing, the one reported is the earliest in that order. For example, if both
   * lbl900 and lblTotalCost are absent, the block breaks at lbl900 with id still set to
   * R.id.lbl900, and lblTotalCost is never searched.
   */
  @NonNull
  public static FragmentTaxiMeterBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    // A successful pass always returns from inside this block, so the code after it runs only on
    // failure.
    missingId: {
      // id is written before each lookup, so after a break it always holds the ID that was just
      // searched for.
      id = R.id.allCostTextView;
      // findChildViewById returns null when no view below rootView has the ID. If a view of
      // another class carries this ID, the assignment throws ClassCastException instead of the
      // missing-view error.
      TextView allCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCostTextView == null) {
        break missingId;
      }

      id = R.id.btnLocationUpdates;
      Button btnLocationUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationUpdates == null) {
        break missingId;
      }

      id = R.id.cost800Btn;
      LinearLayout cost800Btn = ViewBindings.findChildViewById(rootView, id);
      if (cost800Btn == null) {
        break missingId;
      }

      id = R.id.cost900Btn;
      LinearLayout cost900Btn = ViewBindings.findChildViewById(rootView, id);
      if (cost900Btn == null) {
        break missingId;
      }

      id = R.id.costCustomBtn;
      LinearLayout costCustomBtn = ViewBindings.findChildViewById(rootView, id);
      if (costCustomBtn == null) {
        break missingId;
      }

      id = R.id.lbl800;
      TextView lbl800 = ViewBindings.findChildViewById(rootView, id);
      if (lbl800 == null) {
        break missingId;
      }

      id = R.id.lbl800rate;
      TextView lbl800rate = ViewBindings.findChildViewById(rootView, id);
      if (lbl800rate == null) {
        break missingId;
      }

      id = R.id.lbl900;
      TextView lbl900 = ViewBindings.findChildViewById(rootView, id);
      if (lbl900 == null) {
        break missingId;
      }

      id = R.id.lbl900rate;
      TextView lbl900rate = ViewBindings.findChildViewById(rootView, id);
      if (lbl900rate == null) {
        break missingId;
      }

      id = R.id.lblCustom;
      TextView lblCustom = ViewBindings.findChildViewById(rootView, id);
      if (lblCustom == null) {
        break missingId;
      }

      id = R.id.lblCustomRate;
      TextView lblCustomRate = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomRate == null) {
        break missingId;
      }

      id = R.id.lblTotalCost;
      TextView lblTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalCost == null) {
        break missingId;
      }

      id = R.id.lblTotalDistance;
      TextView lblTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDistance == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.roadTextView;
      TextView roadTextView = ViewBindings.findChildViewById(rootView, id);
      if (roadTextView == null) {
        break missingId;
      }

      id = R.id.selectOneKmTV;
      TextView selectOneKmTV = ViewBindings.findChildViewById(rootView, id);
      if (selectOneKmTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, after every lookup has already succeeded.
      return new FragmentTaxiMeterBinding((RelativeLayout) rootView, allCostTextView,
          btnLocationUpdates, cost800Btn, cost900Btn, costCustomBtn, lbl800, lbl800rate, lbl900,
          lbl900rate, lblCustom, lblCustomRate, lblTotalCost, lblTotalDistance, linearLayout,
          roadTextView, selectOneKmTV);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example with id/lbl900 when that view was the
    // first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
