/*
 * Shows a placeholder row with a message and a button. The button starts MapsActivity for a result
 * under request code 909, which is delivered to the activity passed in.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.MapsActivity;

public class EmptyItem extends AbstractFlexibleItem<EmptyItem.EventViewHolder> {

	/**
	 * This activity both launches the map screen and receives its result.
	 */
	final Activity activity;
	final String text;

	public EmptyItem(String text, Activity activity) {
		this.text = text;
		this.activity = activity;
	}

	@Override
	public EventViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new EventViewHolder(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EventViewHolder holder, int position, List<Object> payloads) {
		holder.emptyView.setText(text);
		// The button is made visible on every bind, whatever the text says.
		holder.button.setVisibility(View.VISIBLE);
		holder.button.setOnClickListener(view -> {
			Intent intent = new Intent(activity, MapsActivity.class);
			activity.startActivityForResult(intent, 909);
		});
	}

	@Override
	public boolean equals(Object inObject) {
		// Always false, even when compared with itself, so lookups that rely on equals, such as
		// List.indexOf, never find this item.
		return false;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_empty;
	}

	public static class EventViewHolder extends FlexibleViewHolder {

		TextView emptyView;
		Button button;

		public EventViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			emptyView = view.findViewById(R.id.empty_text);
			button = view.findViewById(R.id.button);
		}

	}
}
