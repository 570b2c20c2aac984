/*
 * Binds the zodiac_widget layout to typed fields for its text, info container, loader, logo and
 * two refresh images. Both inflate overloads build the tree from the layout and pass its root to
 * bind. bind looks up the six ids in order and passes the views to the private constructor. The
 * first id with no matching view ends the lookups with an exception that names it. The root must
 * be a RelativeLayout, and it is cast only once every lookup has succeeded.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ZodiacWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id appwidget_text; the field name drops the underscore.
   */
  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView refreshMainBtn;

  private ZodiacWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText,
      @NonNull RelativeLayout infoView, @NonNull ProgressBar loaderView, @NonNull ImageView logo,
      @NonNull ImageView refreshBtn, @NonNull ImageView refreshMainBtn) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.infoView = infoView;
    this.loaderView = loaderView;
    this.logo = logo;
    this.refreshBtn = refreshBtn;
    this.refreshMainBtn = refreshMainBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZodiacWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZodiacWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root that parent's layout params
    // without attaching it.
    View root = inflater.inflate(R.layout.zodiac_widget, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZodiacWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below with id holding that lookup's id. For example,
    // if loaderView is absent, the message names loaderView and no binding is made.
    missingId: {
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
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

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all six lookups pass, never the missing-view message.
      return new ZodiacWidgetBinding((RelativeLayout) rootView, appwidgetText, infoView, loaderView,
          logo, refreshBtn, refreshMainBtn);
    }
    // Turns the numeric id into its full resource name so the message matches the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
