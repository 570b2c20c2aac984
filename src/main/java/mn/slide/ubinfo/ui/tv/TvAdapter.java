/*
 * List adapter that shows one row per TV programme, with its start time and name, and highlights
 * the time cell of programmes flagged live. setData replaces the whole list and redraws. Rows are
 * recycled through a ViewHolder stored in each view's tag.
 */
package mn.slide.ubinfo.ui.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.tv.TvProgram;

public class TvAdapter extends BaseAdapter {
	Context context;

	List<TvProgram> tvPrograms;

	public TvAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<TvProgram> products) {
		tvPrograms = products;
		notifyDataSetChanged();
	}

	/**
	 * Needs setData with a non-null list first; an out-of-range position throws.
	 */
	public TvProgram getTvProgram(int position) {
		return tvPrograms.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so nothing shows before setData.
		return tvPrograms != null ? tvPrograms.size() : 0;
	}

	@Override
	public TvProgram getItem(int position) {
		return tvPrograms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = null;
		// A recycled view already carries its holder in its tag, so only new rows inflate the
		// layout and look up their TextViews.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.row_tvprogram, parent, false);

			holder.timeTextView = (TextView) view.findViewById(R.id.timeTextView);
			holder.nameTextView = (TextView) view.findViewById(R.id.nameTextView);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		holder.timeTextView.setText(getItem(position).getTime());
		holder.nameTextView.setText(getItem(position).getName());

		if (getItem(position).isLive()) {
			holder.timeTextView.setBackgroundResource(R.color.colorAccentPressed);
		} else {
			holder.timeTextView.setBackgroundResource(R.color.md_grey_200);
		}

		return view;
	}

	private static class ViewHolder {
		public TextView timeTextView;
		public TextView nameTextView;
	}

}
