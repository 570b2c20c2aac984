/*
 * Gives typed access to the twelve child views of the weather first-page layout under a
 * RelativeLayout root. Callers get an instance from inflate, which creates the tree and hands it
 * to bind, or they call bind on a tree that already exists. bind looks up each id in a fixed
 * order, and only when all twelve are found does the private constructor store them. Every field
 * is final, so a binding keeps the views found at bind time for its whole life.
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

public final class LayoutWeatherFirstPageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView chiigshil;

  @NonNull
  public final RobotoTextView cityNameTextView;

  @NonNull
  public final RobotoTextView daralt;

  @NonNull
  public final RobotoTextView gradusTextView;

  @NonNull
  public final LinearLayout gradusView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RobotoTextView odorTv;

  @NonNull
  public final RobotoTextView salhniihurd;

  @NonNull
  public final RobotoTextView shonoTv;

  @NonNull
  public final RobotoTextView statusTextView;

  @NonNull
  public final LinearLayout todayView;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private LayoutWeatherFirstPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView chiigshil, @NonNull RobotoTextView cityNameTextView,
      @NonNull RobotoTextView daralt, @NonNull RobotoTextView gradusTextView,
      @NonNull LinearLayout gradusView, @NonNull LinearLayout headerView,
      @NonNull RobotoTextView odorTv, @NonNull RobotoTextView salhniihurd,
      @NonNull RobotoTextView shonoTv, @NonNull RobotoTextView statusTextView,
      @NonNull LinearLayout todayView, @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.chiigshil = chiigshil;
    this.cityNameTextView = cityNameTextView;
    this.daralt = daralt;
    this.gradusTextView = gradusTextView;
    this.gradusView = gradusView;
    this.headerView = headerView;
    this.odorTv = odorTv;
    this.salhniihurd = salhniihurd;
    this.shonoTv = shonoTv;
    this.statusTextView = statusTextView;
    this.todayView = todayView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is left
    // detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs;
    // parent still supplies layout params, and it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_weather_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherFirstPageBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order, and the first miss breaks out with id still set. If, say,
    // chiigshil through gradusView are all found but headerView is not, id holds R.id.headerView
    // and the remaining six lookups never run. So only one missing view is reported per call, even
    // when several are absent.
    missingId: {
      id = R.id.chiigshil;
      RobotoTextView chiigshil = ViewBindings.findChildViewById(rootView, id);
      if (chiigshil == null) {
        break missingId;
      }

      id = R.id.cityNameTextView;
      RobotoTextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.daralt;
      RobotoTextView daralt = ViewBindings.findChildViewById(rootView, id);
      if (daralt == null) {
        break missingId;
      }

      id = R.id.gradusTextView;
      RobotoTextView gradusTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradusTextView == null) {
        break missingId;
      }

      id = R.id.gradusView;
      LinearLayout gradusView = ViewBindings.findChildViewById(rootView, id);
      if (gradusView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.odorTv;
      RobotoTextView odorTv = ViewBindings.findChildViewById(rootView, id);
      if (odorTv == null) {
        break missingId;
      }

      id = R.id.salhniihurd;
      RobotoTextView salhniihurd = ViewBindings.findChildViewById(rootView, id);
      if (salhniihurd == null) {
        break missingId;
      }

      id = R.id.shonoTv;
      RobotoTextView shonoTv = ViewBindings.findChildViewById(rootView, id);
      if (shonoTv == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      RobotoTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.todayView;
      LinearLayout todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed a tree inflated from another layout.
      return new LayoutWeatherFirstPageBinding((RelativeLayout) rootView, chiigshil, cityNameTextView,
          daralt, gradusTextView, gradusView, headerView, odorTv, salhniihurd, shonoTv,
          statusTextView, todayView, typeImageView);
    }
    // getResourceName returns the qualified package:type/entry form, so the exception names the
    // missing view by its full resource name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
