/*
 * Holds typed references to the views of the activity_trafficjam layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind, which looks up six child views by id and hands them with the root to the private
 * constructor. The finished object only keeps these references, and getRoot returns the root view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.imagezoom.ImageViewTouch;

public final class ActivityTrafficjamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView freetxt;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView mediumtxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView slowtxt;

  @NonNull
  public final ImageViewTouch ubMapImageview;

  private ActivityTrafficjamBinding(@NonNull FrameLayout rootView, @NonNull TextView freetxt,
      @NonNull LinearLayout header, @NonNull TextView mediumtxt,
      @NonNull ProgressBar progressBar, @NonNull TextView slowtxt,
      @NonNull ImageViewTouch ubMapImageview) {
    this.rootView = rootView;
    this.freetxt = freetxt;
    this.header = header;
    this.mediumtxt = mediumtxt;
    this.progressBar = progressBar;
    this.slowtxt = slowtxt;
    this.ubMapImageview = ubMapImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficjamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficjamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent still supplies the root's layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_trafficjam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficjamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was not found; for example, if freetxt and header are found but mediumtxt is not, id is
    // R.id.mediumtxt when control reaches the throw.
    missingId: {
      id = R.id.freetxt;
      TextView freetxt = ViewBindings.findChildViewById(rootView, id);
      if (freetxt == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mediumtxt;
      TextView mediumtxt = ViewBindings.findChildViewById(rootView, id);
      if (mediumtxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slowtxt;
      TextView slowtxt = ViewBindings.findChildViewById(rootView, id);
      if (slowtxt == null) {
        break missingId;
      }

      id = R.id.ub_map_imageview;
      ImageViewTouch ubMapImageview = ViewBindings.findChildViewById(rootView, id);
      if (ubMapImageview == null) {
        break missingId;
      }

      return new ActivityTrafficjamBinding((FrameLayout) rootView, freetxt, header, mediumtxt,
          progressBar, slowtxt, ubMapImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
