/*
 * Binds the weather_widget layout to typed fields for its background, logo and status images,
 * city, temperature and status texts, a loader, refresh buttons and the header, info and main
 * containers. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child id in order and passes the results to the private constructor. A missing id stops the
 * lookups with an exception naming it. The root must be a RelativeLayout, and mainView is that
 * same root rather than a child.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class WeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final TextView gradusTextView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView refreshMainBtn;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Private, so only bind creates instances, once all eleven lookups have succeeded.
   */
  private WeatherWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView cityNameTextView,
      @NonNull TextView gradusTextView, @NonNull LinearLayout headerView,
      @NonNull RelativeLayout infoView, @NonNull ProgressBar loaderView, @NonNull ImageView logo,
      @NonNull RelativeLayout mainView, @NonNull ImageView refreshBtn,
      @NonNull ImageView refreshMainBtn, @NonNull TextView statusTextView,
      @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cityNameTextView = cityNameTextView;
    this.gradusTextView = gradusTextView;
    this.headerView = headerView;
    this.infoView = infoView;
    this.loaderView = loaderView;
    this.logo = logo;
    this.mainView = mainView;
    this.refreshBtn = refreshBtn;
    this.refreshMainBtn = refreshMainBtn;
    this.statusTextView = statusTextView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.weather_widget, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id set to the failed
    // id. For example, if headerView is absent, the three image and text lookups before it
    // succeeded and the message names headerView.
    missingId: {
      id = R.id.backgroundImageView;
      // The view found is cast to the variable's type, so a view of another class under this id
      // fails with a cast error, not the missing-view message.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.cityNameTextView;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.gradusTextView;
      TextView gradusTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradusTextView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoView;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast runs after the logo lookup and before refreshBtn, so a root that is not a
      // RelativeLayout throws ClassCastException here only if the first seven lookups succeed. It
      // leaves id untouched.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refreshMainBtn;
      ImageView refreshMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshMainBtn == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      return new WeatherWidgetBinding((RelativeLayout) rootView, backgroundImageView,
          cityNameTextView, gradusTextView, headerView, infoView, loaderView, logo, mainView,
          refreshBtn, refreshMainBtn, statusTextView, typeImageView);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // matches the id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
