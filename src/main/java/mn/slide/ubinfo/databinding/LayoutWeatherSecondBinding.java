/*
 * Gives typed access to the thirty-five child views of the weather second layout: five groups of
 * seven views under a LinearLayout root. Each group is indexed 0 to 6, with RelativeLayout
 * containers, three RobotoTextView groups named day, high and low, and ImageView groups named
 * weatherStatus. inflate creates the tree and passes it to bind. bind resolves every id in a fixed
 * order and builds the binding only when all thirty-five are present, so a caller never sees a
 * partly filled instance. Code that fills the views can pick one index n and use the matching
 * field from each group.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class LayoutWeatherSecondBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dayContainer0 to dayContainer6 are the seven RelativeLayouts. A field in any group whose name
   * ends in digit n shares that index with the fields ending in n in the other four groups.
   */
  @NonNull
  public final RelativeLayout dayContainer0;

  @NonNull
  public final RelativeLayout dayContainer1;

  @NonNull
  public final RelativeLayout dayContainer2;

  @NonNull
  public final RelativeLayout dayContainer3;

  @NonNull
  public final RelativeLayout dayContainer4;

  @NonNull
  public final RelativeLayout dayContainer5;

  @NonNull
  public final RelativeLayout dayContainer6;

  /**
   * dayTextView0 to dayTextView6 share their trailing index with the containers above; a loop over
   * 0 to 6 has to name each field, because they are separate fields and not an array.
   */
  @NonNull
  public final RobotoTextView dayTextView0;

  @NonNull
  public final RobotoTextView dayTextView1;

  @NonNull
  public final RobotoTextView dayTextView2;

  @NonNull
  public final RobotoTextView dayTextView3;

  @NonNull
  public final RobotoTextView dayTextView4;

  @NonNull
  public final RobotoTextView dayTextView5;

  @NonNull
  public final RobotoTextView dayTextView6;

  /**
   * highTextView0 to highTextView6 follow the same 0 to 6 indexing as the other groups.
   */
  @NonNull
  public final RobotoTextView highTextView0;

  @NonNull
  public final RobotoTextView highTextView1;

  @NonNull
  public final RobotoTextView highTextView2;

  @NonNull
  public final RobotoTextView highTextView3;

  @NonNull
  public final RobotoTextView highTextView4;

  @NonNull
  public final RobotoTextView highTextView5;

  @NonNull
  public final RobotoTextView highTextView6;

  /**
   * lowTextView0 to lowTextView6 pair by index with the high group, so index 2 pairs lowTextView2
   * with highTextView2.
   */
  @NonNull
  public final RobotoTextView lowTextView0;

  @NonNull
  public final RobotoTextView lowTextView1;

  @NonNull
  public final RobotoTextView lowTextView2;

  @NonNull
  public final RobotoTextView lowTextView3;

  @NonNull
  public final RobotoTextView lowTextView4;

  @NonNull
  public final RobotoTextView lowTextView5;

  @NonNull
  public final RobotoTextView lowTextView6;

  /**
   * weatherStatus0 to weatherStatus6 are ImageViews rather than text views. They close the field
   * list and are the last group that bind resolves.
   */
  @NonNull
  public final ImageView weatherStatus0;

  @NonNull
  public final ImageView weatherStatus1;

  @NonNull
  public final ImageView weatherStatus2;

  @NonNull
  public final ImageView weatherStatus3;

  @NonNull
  public final ImageView weatherStatus4;

  @NonNull
  public final ImageView weatherStatus5;

  @NonNull
  public final ImageView weatherStatus6;

  /**
   * Takes the root followed by the thirty-five views in group order: containers, then day, high
   * and low text views, then status images, each from 0 to 6. Adding a view means updating this
   * list, the field list and the matching call in bind in the same order, or arguments land in the
   * wrong fields.
   */
  private LayoutWeatherSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dayContainer0, @NonNull RelativeLayout dayContainer1,
      @NonNull RelativeLayout dayContainer2, @NonNull RelativeLayout dayContainer3,
      @NonNull RelativeLayout dayContainer4, @NonNull RelativeLayout dayContainer5,
      @NonNull RelativeLayout dayContainer6, @NonNull RobotoTextView dayTextView0,
      @NonNull RobotoTextView dayTextView1, @NonNull RobotoTextView dayTextView2,
      @NonNull RobotoTextView dayTextView3, @NonNull RobotoTextView dayTextView4,
      @NonNull RobotoTextView dayTextView5, @NonNull RobotoTextView dayTextView6,
      @NonNull RobotoTextView highTextView0, @NonNull RobotoTextView highTextView1,
      @NonNull RobotoTextView highTextView2, @NonNull RobotoTextView highTextView3,
      @NonNull RobotoTextView highTextView4, @NonNull RobotoTextView highTextView5,
      @NonNull RobotoTextView highTextView6, @NonNull RobotoTextView lowTextView0,
      @NonNull RobotoTextView lowTextView1, @NonNull RobotoTextView lowTextView2,
      @NonNull RobotoTextView lowTextView3, @NonNull RobotoTextView lowTextView4,
      @NonNull RobotoTextView lowTextView5, @NonNull RobotoTextView lowTextView6,
      @NonNull ImageView weatherStatus0, @NonNull ImageView weatherStatus1,
      @NonNull ImageView weatherStatus2, @NonNull ImageView weatherStatus3,
      @NonNull ImageView weatherStatus4, @NonNull ImageView weatherStatus5,
      @NonNull ImageView weatherStatus6) {
    this.rootView = rootView;
    this.dayContainer0 = dayContainer0;
    this.dayContainer1 = dayContainer1;
    this.dayContainer2 = dayContainer2;
    this.dayContainer3 = dayContainer3;
    this.dayContainer4 = dayContainer4;
    this.dayContainer5 = dayContainer5;
    this.dayContainer6 = dayContainer6;
    this.dayTextView0 = dayTextView0;
    this.dayTextView1 = dayTextView1;
    this.dayTextView2 = dayTextView2;
    this.dayTextView3 = dayTextView3;
    this.dayTextView4 = dayTextView4;
    this.dayTextView5 = dayTextView5;
    this.dayTextView6 = dayTextView6;
    this.highTextView0 = highTextView0;
    this.highTextView1 = highTextView1;
    this.highTextView2 = highTextView2;
    this.highTextView3 = highTextView3;
    this.highTextView4 = highTextView4;
    this.highTextView5 = highTextView5;
    this.highTextView6 = highTextView6;
    this.lowTextView0 = lowTextView0;
    this.lowTextView1 = lowTextView1;
    this.lowTextView2 = lowTextView2;
    this.lowTextView3 = lowTextView3;
    this.lowTextView4 = lowTextView4;
    this.lowTextView5 = lowTextView5;
    this.lowTextView6 = lowTextView6;
    this.weatherStatus0 = weatherStatus0;
    this.weatherStatus1 = weatherStatus1;
    this.weatherStatus2 = weatherStatus2;
    this.weatherStatus3 = weatherStatus3;
    this.weatherStatus4 = weatherStatus4;
    this.weatherStatus5 = weatherStatus5;
    this.weatherStatus6 = weatherStatus6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, fixed when the binding was built.
    return rootView;
  }

  @NonNull
  public static LayoutWeatherSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller is responsible for
    // adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.layout_weather_second, parent, false);
    // Attaching by hand here keeps the returned view the layout root. A null parent together with
    // attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherSecondBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks to just after this block, skipping the constructor call. id keeps
    // the value of the failing lookup, so the error message can name it.
    missingId: {
      // Lookup order decides which id is reported when several are missing: all seven containers
      // come first, then days, highs, lows and status images. If dayContainer4 and lowTextView1
      // are both missing, only dayContainer4 is reported.
      id = R.id.dayContainer0;
      RelativeLayout dayContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer0 == null) {
        break missingId;
      }

      id = R.id.dayContainer1;
      RelativeLayout dayContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer1 == null) {
        break missingId;
      }

      id = R.id.dayContainer2;
      RelativeLayout dayContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer2 == null) {
        break missingId;
      }

      id = R.id.dayContainer3;
      RelativeLayout dayContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer3 == null) {
        break missingId;
      }

      id = R.id.dayContainer4;
      RelativeLayout dayContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer4 == null) {
        break missingId;
      }

      id = R.id.dayContainer5;
      RelativeLayout dayContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer5 == null) {
        break missingId;
      }

      id = R.id.dayContainer6;
      RelativeLayout dayContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer6 == null) {
        break missingId;
      }

      // Reaching this point means all seven containers were found; a miss from here on means the
      // containers are present but a child id is not.
      id = R.id.dayTextView0;
      RobotoTextView dayTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView0 == null) {
        break missingId;
      }

      id = R.id.dayTextView1;
      RobotoTextView dayTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView1 == null) {
        break missingId;
      }

      id = R.id.dayTextView2;
      RobotoTextView dayTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView2 == null) {
        break missingId;
      }

      id = R.id.dayTextView3;
      RobotoTextView dayTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView3 == null) {
        break missingId;
      }

      id = R.id.dayTextView4;
      RobotoTextView dayTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView4 == null) {
        break missingId;
      }

      id = R.id.dayTextView5;
      RobotoTextView dayTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView5 == null) {
        break missingId;
      }

      id = R.id.dayTextView6;
      RobotoTextView dayTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView6 == null) {
        break missingId;
      }

      id = R.id.highTextView0;
      RobotoTextView highTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView0 == null) {
        break missingId;
      }

      id = R.id.highTextView1;
      RobotoTextView highTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView1 == null) {
        break missingId;
      }

      id = R.id.highTextView2;
      RobotoTextView highTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView2 == null) {
        break missingId;
      }

      id = R.id.highTextView3;
      RobotoTextView highTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView3 == null) {
        break missingId;
      }

      id = R.id.highTextView4;
      RobotoTextView highTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView4 == null) {
        break missingId;
      }

      id = R.id.highTextView5;
      RobotoTextView highTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView5 == null) {
        break missingId;
      }

      id = R.id.highTextView6;
      RobotoTextView highTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (highTextView6 == null) {
        break missingId;
      }

      id = R.id.lowTextView0;
      RobotoTextView lowTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView0 == null) {
        break missingId;
      }

      id = R.id.lowTextView1;
      RobotoTextView lowTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView1 == null) {
        break missingId;
      }

      id = R.id.lowTextView2;
      RobotoTextView lowTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView2 == null) {
        break missingId;
      }

      id = R.id.lowTextView3;
      RobotoTextView lowTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView3 == null) {
        break missingId;
      }

      id = R.id.lowTextView4;
      RobotoTextView lowTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView4 == null) {
        break missingId;
      }

      id = R.id.lowTextView5;
      RobotoTextView lowTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView5 == null) {
        break missingId;
      }

      id = R.id.lowTextView6;
      RobotoTextView lowTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (lowTextView6 == null) {
        break missingId;
      }

      // With the twenty-eight containers and text views all found, a missing weatherStatus3 would
      // break here after weatherStatus0 to weatherStatus2 succeed, and the message would name
      // weatherStatus3.
      id = R.id.weatherStatus0;
      ImageView weatherStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus0 == null) {
        break missingId;
      }

      id = R.id.weatherStatus1;
      ImageView weatherStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus1 == null) {
        break missingId;
      }

      id = R.id.weatherStatus2;
      ImageView weatherStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus2 == null) {
        break missingId;
      }

      id = R.id.weatherStatus3;
      ImageView weatherStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus3 == null) {
        break missingId;
      }

      id = R.id.weatherStatus4;
      ImageView weatherStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus4 == null) {
        break missingId;
      }

      id = R.id.weatherStatus5;
      ImageView weatherStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus5 == null) {
        break missingId;
      }

      id = R.id.weatherStatus6;
      ImageView weatherStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatus6 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if rootView is
      // not a LinearLayout. The argument order must match the constructor's parameter order
      // exactly.
      return new LayoutWeatherSecondBinding((LinearLayout) rootView, dayContainer0, dayContainer1,
          dayContainer2, dayContainer3, dayContainer4, dayContainer5, dayContainer6, dayTextView0,
          dayTextView1, dayTextView2, dayTextView3, dayTextView4, dayTextView5, dayTextView6,
          highTextView0, highTextView1, highTextView2, highTextView3, highTextView4, highTextView5,
          highTextView6, lowTextView0, lowTextView1, lowTextView2, lowTextView3, lowTextView4,
          lowTextView5, lowTextView6, weatherStatus0, weatherStatus1, weatherStatus2,
          weatherStatus3, weatherStatus4, weatherStatus5, weatherStatus6);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies which of the thirty-five views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type will also catch a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
