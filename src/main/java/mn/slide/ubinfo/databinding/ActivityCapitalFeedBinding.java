/*
 * Binds the activity_capital_feed layout, whose LinearLayout root holds two CardViews (rateButton,
 * sendButton), a RecyclerView, an inner LinearLayout named scrollableLayout and a ViewPager with
 * id vhl_viewpager. Both inflate overloads end in bind, which checks the five ids in field order
 * and returns a binding only when all are present. Callers can therefore use every field without
 * null checks, and a missing view ends in an exception instead of a partly filled object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mn.slide.ubinfo.R;

public final class ActivityCapitalFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView rateButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final CardView sendButton;

  @NonNull
  public final ViewPager vhlViewpager;

  private ActivityCapitalFeedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView rateButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scrollableLayout, @NonNull CardView sendButton,
      @NonNull ViewPager vhlViewpager) {
    this.rootView = rootView;
    this.rateButton = rateButton;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.sendButton = sendButton;
    this.vhlViewpager = vhlViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapitalFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the inflater has no parent from which
    // to create layout params for the root; false keeps the returned view as the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_capital_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapitalFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rateButton;
      CardView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // scrollableLayout is found by id below the root, so it is a different LinearLayout from the
      // root returned by getRoot.
      id = R.id.scrollableLayout;
      LinearLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      CardView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The field is vhlViewpager but the id is vhl_viewpager; if only this view is missing, the
      // four earlier lookups succeed and the message ends in id/vhl_viewpager.
      id = R.id.vhl_viewpager;
      ViewPager vhlViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vhlViewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; it runs only after all five children
      // were found, so a wrong root type shows up as ClassCastException, not as a missing-view
      // error.
      return new ActivityCapitalFeedBinding((LinearLayout) rootView, rateButton, recyclerView,
          scrollableLayout, sendButton, vhlViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
