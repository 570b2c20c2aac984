/*
 * Feeds a list widget with Show entries. getView inflates item_show only when there is no row to
 * reuse and caches its child views in a ViewHolder kept as the view's tag. It then fills the
 * image, name, address and description, plus a start date when one is present. setShows swaps the
 * list and redraws; with no list getCount is zero, so getItem is not reached.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.uzver.Show;
import mn.slide.ubinfo.utils.Utils;

public class ShowAdapter extends BaseAdapter {
  private List<Show> shows;

  Context context;

  public ShowAdapter(Context context) {
    this.context = context;
  }

  public List<Show> getShows() {
    return shows;
  }

  @Override public int getCount() {
    if (shows != null) {
      return shows.size();
    }
    return 0;
  }

  @Override public Show getItem(int position) {
    return shows.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int pos, View view, ViewGroup parent) {
    ViewHolder holder;
    View v = view;
    // A null convertView means there is no row to reuse, so the layout is inflated and its views
    // are looked up once. Reused rows get the holder back from their tag.
    if (view == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      v = inflater.inflate(R.layout.item_show, parent, false);

      holder = new ViewHolder();
      holder.showImageView = (ImageView) v.findViewById(R.id.showImageView);
      holder.showNameTextView = (TextView) v.findViewById(R.id.showNameTextView);
      holder.dateTextView = (TextView) v.findViewById(R.id.dateTextView);
      holder.whereTextView = (TextView) v.findViewById(R.id.whereTextView);
      holder.descTextView = (TextView) v.findViewById(R.id.descTextView);
      v.setTag(holder);
    } else {
      holder = (ViewHolder) v.getTag();
    }

    Show show = getItem(pos);

    // Loads through the application instance, so the image request follows the app's lifetime
    // rather than an activity's.
    GlideApp.with(UbInfoApplication.getInstance()).load(show.getImage()).into(holder.showImageView);

    holder.showNameTextView.setText(show.getName());
    holder.whereTextView.setText(show.getAddress());
    holder.descTextView.setText(show.getDesc());

    // Visibility is set in both branches because a recycled row may still carry the previous
    // show's date or its GONE state.
    if (show.getStart_time() != null) {
      holder.dateTextView.setText(Utils.convertDateString(show.getStart_time()));
      holder.dateTextView.setVisibility(View.VISIBLE);
    } else {
      holder.dateTextView.setVisibility(View.GONE);
    }

    return v;
  }

  public void setShows(List<Show> shows) {
    this.shows = shows;
    notifyDataSetChanged();
  }

  /**
   * Holds a row's child views so findViewById runs only when that row is first inflated.
   */
  private static class ViewHolder {
    public ImageView showImageView;
    public TextView showNameTextView;
    public TextView dateTextView;
    public TextView whereTextView;
    public TextView descTextView;
  }
}
