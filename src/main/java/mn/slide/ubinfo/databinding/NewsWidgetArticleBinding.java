/*
 * Binds the news_widget_article layout, whose root is a FrameLayout, to typed fields. inflate
 * builds the tree from that layout and passes the root to bind. bind finds six child views by ID
 * and builds the binding. The root is stored twice, once as rootView and once as
 * widgetArticleLayout. A missing child stops bind with a NullPointerException naming the first
 * absent ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class NewsWidgetArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final LinearLayout sourceInfo;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the same FrameLayout object as rootView, as set in bind; it is not a separate child
   * view.
   */
  @NonNull
  public final FrameLayout widgetArticleLayout;

  private NewsWidgetArticleBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView sourceIcon, @NonNull LinearLayout sourceInfo, @NonNull TextView sourceName,
      @NonNull TextView time, @NonNull TextView title, @NonNull FrameLayout widgetArticleLayout) {
    this.rootView = rootView;
    this.image = image;
    this.sourceIcon = sourceIcon;
    this.sourceInfo = sourceInfo;
    this.sourceName = sourceName;
    this.time = time;
    this.title = title;
    this.widgetArticleLayout = widgetArticleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root. A given parent only supplies its
    // layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.news_widget_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after this block reports the first child that
    // was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // Resource IDs here use the names source_icon, source_info and source_name, while the fields
      // carry camelCase names; renaming either side alone breaks the lookup.
      id = R.id.source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, R.id.source_icon);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.source_info;
      LinearLayout sourceInfo = ViewBindings.findChildViewById(rootView, R.id.source_info);
      if (sourceInfo == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, R.id.source_name);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root itself is the article layout
      FrameLayout widgetArticleLayout = (FrameLayout) rootView;

      // Both constructor arguments receive the same rootView, and a root that is not a FrameLayout
      // fails at these casts with a ClassCastException.
      return new NewsWidgetArticleBinding((FrameLayout) rootView, image, sourceIcon, sourceInfo,
          sourceName, time, title, widgetArticleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
