/*
 * Wraps the news_info_relatednews layout: a LinearLayout root that is also exposed as
 * relatedNewsList, a RobotoTextView header and a RecyclerView. bind checks relatedHeader first and
 * relatedList second, and the first one missing decides the error; the root is cast and the
 * binding built only when both exist. Both inflate overloads produce the view and hand it to bind.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_relatednews} layout file.
 */
public final class NewsInfoRelatednewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView relatedHeader;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final LinearLayout relatedNewsList;

  private NewsInfoRelatednewsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView relatedHeader, @NonNull RecyclerView relatedList,
      @NonNull LinearLayout relatedNewsList) {
    this.rootView = rootView;
    this.relatedHeader = relatedHeader;
    this.relatedList = relatedList;
    this.relatedNewsList = relatedNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoRelatednewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoRelatednewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from adopting the view during inflation while still using it for
    // layout params; attaching follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_info_relatednews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoRelatednewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relatedHeader;
      RobotoTextView relatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (relatedHeader == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the view being checked, so the
      // error after the block names the right one.
      id = R.id.relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout relatedNewsList = (LinearLayout) rootView;
      return new NewsInfoRelatednewsBinding((LinearLayout) rootView, relatedHeader, relatedList,
          relatedNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
