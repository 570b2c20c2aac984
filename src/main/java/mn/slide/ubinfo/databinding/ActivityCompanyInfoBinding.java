/*
 * Wraps the activity_company_info layout: a LinearLayout root holding twenty-six required child
 * views. These are nineteen text views, three LinearLayouts, two CardViews and two RecyclerViews.
 * Callers use either inflate overload or call bind on an existing tree. bind resolves each id in
 * the order the fields are declared and returns a binding only when all are found; otherwise it
 * throws, naming the first absent id. The public fields are final, so one binding always points at
 * the same views of that tree.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCompanyInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout addressView;

  /**
   * The text fields come in pairs, a ...LabelTv and a ...Tv for each prefix fri, lunch, mon, sat,
   * sun, thu, tue and wed. bind requires both members of every pair, so a layout without any one
   * of them cannot be bound.
   */
  @NonNull
  public final TextView friLabelTv;

  @NonNull
  public final TextView friTv;

  @NonNull
  public final TextView lunchLabelTv;

  @NonNull
  public final TextView lunchTv;

  @NonNull
  public final TextView monLabelTv;

  @NonNull
  public final TextView monTv;

  /**
   * Unlike the other text fields, this is declared as the robototextview widget. Changing its
   * layout element to a plain TextView would make the cast in bind fail.
   */
  @NonNull
  public final RobotoTextView nameTextView;

  /**
   * Declared as CardView, so the element with this id must be a CardView or a subclass of it for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CardView phoneView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView satLabelTv;

  @NonNull
  public final TextView satTv;

  @NonNull
  public final TextView sunLabelTv;

  @NonNull
  public final TextView sunTv;

  @NonNull
  public final TextView thuLabelTv;

  @NonNull
  public final TextView thuTv;

  @NonNull
  public final TextView timeTableTextView;

  @NonNull
  public final LinearLayout timeTableView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView tueLabelTv;

  @NonNull
  public final TextView tueTv;

  @NonNull
  public final RecyclerView webRecyclerView;

  /**
   * Despite its name, this field is a CardView, not an android WebView; it offers no page-loading
   * methods.
   */
  @NonNull
  public final CardView webView;

  @NonNull
  public final TextView wedLabelTv;

  @NonNull
  public final TextView wedTv;

  /**
   * Private, so every instance comes from bind with all twenty-six references already verified
   * non-null.
   */
  private ActivityCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout addressView,
      @NonNull TextView friLabelTv, @NonNull TextView friTv, @NonNull TextView lunchLabelTv,
      @NonNull TextView lunchTv, @NonNull TextView monLabelTv, @NonNull TextView monTv,
      @NonNull RobotoTextView nameTextView, @NonNull CardView phoneView,
      @NonNull RecyclerView recyclerView, @NonNull TextView satLabelTv, @NonNull TextView satTv,
      @NonNull TextView sunLabelTv, @NonNull TextView sunTv, @NonNull TextView thuLabelTv,
      @NonNull TextView thuTv, @NonNull TextView timeTableTextView,
      @NonNull LinearLayout timeTableView, @NonNull LinearLayout timeView,
      @NonNull TextView tueLabelTv, @NonNull TextView tueTv,
      @NonNull RecyclerView webRecyclerView, @NonNull CardView webView,
      @NonNull TextView wedLabelTv, @NonNull TextView wedTv) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressView = addressView;
    this.friLabelTv = friLabelTv;
    this.friTv = friTv;
    this.lunchLabelTv = lunchLabelTv;
    this.lunchTv = lunchTv;
    this.monLabelTv = monLabelTv;
    this.monTv = monTv;
    this.nameTextView = nameTextView;
    this.phoneView = phoneView;
    this.recyclerView = recyclerView;
    this.satLabelTv = satLabelTv;
    this.satTv = satTv;
    this.sunLabelTv = sunLabelTv;
    this.sunTv = sunTv;
    this.thuLabelTv = thuLabelTv;
    this.thuTv = thuTv;
    this.timeTableTextView = timeTableTextView;
    this.timeTableView = timeTableView;
    this.timeView = timeView;
    this.tueLabelTv = tueLabelTv;
    this.tueTv = tueTv;
    this.webRecyclerView = webRecyclerView;
    this.webView = webView;
    this.wedLabelTv = wedLabelTv;
    this.wedTv = wedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, then binds it; the result can be passed to setContentView
   * through getRoot.
   */
  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through the addView below,
    // which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null. For example, if lunchTv and wedTv
    // were both missing, the block exits at lunchTv, the sixth lookup, and wedTv is never checked.
    // Fixing one missing id can therefore reveal the next one on a later run.
    missingId: {
      id = R.id.addressTextView;
      // A null here means no view in the tree carries this id; a view with the id but of an
      // incompatible class throws ClassCastException at this assignment instead.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressView;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.friLabelTv;
      TextView friLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (friLabelTv == null) {
        break missingId;
      }

      id = R.id.friTv;
      TextView friTv = ViewBindings.findChildViewById(rootView, id);
      if (friTv == null) {
        break missingId;
      }

      id = R.id.lunchLabelTv;
      TextView lunchLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (lunchLabelTv == null) {
        break missingId;
      }

      id = R.id.lunchTv;
      TextView lunchTv = ViewBindings.findChildViewById(rootView, id);
      if (lunchTv == null) {
        break missingId;
      }

      id = R.id.monLabelTv;
      TextView monLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (monLabelTv == null) {
        break missingId;
      }

      id = R.id.monTv;
      TextView monTv = ViewBindings.findChildViewById(rootView, id);
      if (monTv == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      CardView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.satLabelTv;
      TextView satLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (satLabelTv == null) {
        break missingId;
      }

      id = R.id.satTv;
      TextView satTv = ViewBindings.findChildViewById(rootView, id);
      if (satTv == null) {
        break missingId;
      }

      id = R.id.sunLabelTv;
      TextView sunLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sunLabelTv == null) {
        break missingId;
      }

      id = R.id.sunTv;
      TextView sunTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTv == null) {
        break missingId;
      }

      id = R.id.thuLabelTv;
      TextView thuLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (thuLabelTv == null) {
        break missingId;
      }

      id = R.id.thuTv;
      TextView thuTv = ViewBindings.findChildViewById(rootView, id);
      if (thuTv == null) {
        break missingId;
      }

      id = R.id.timeTableTextView;
      TextView timeTableTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableTextView == null) {
        break missingId;
      }

      id = R.id.timeTableView;
      LinearLayout timeTableView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableView == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tueLabelTv;
      TextView tueLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tueLabelTv == null) {
        break missingId;
      }

      id = R.id.tueTv;
      TextView tueTv = ViewBindings.findChildViewById(rootView, id);
      if (tueTv == null) {
        break missingId;
      }

      id = R.id.webRecyclerView;
      RecyclerView webRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (webRecyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      CardView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wedLabelTv;
      TextView wedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (wedLabelTv == null) {
        break missingId;
      }

      id = R.id.wedTv;
      TextView wedTv = ViewBindings.findChildViewById(rootView, id);
      if (wedTv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups passed; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityCompanyInfoBinding((LinearLayout) rootView, addressTextView, addressView,
          friLabelTv, friTv, lunchLabelTv, lunchTv, monLabelTv, monTv, nameTextView, phoneView,
          recyclerView, satLabelTv, satTv, sunLabelTv, sunTv, thuLabelTv, thuTv, timeTableTextView,
          timeTableView, timeView, tueLabelTv, tueTv, webRecyclerView, webView, wedLabelTv, wedTv);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // shows which view is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
