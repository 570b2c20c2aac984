/*
 * Single placeholder row for FlexibleAdapter lists that shows a message, falling back to a
 * built-in text when none is given.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class EmptyItem extends AbstractFlexibleItem<EmptyItem.EventViewHolder> {

    private String msg;

    public EmptyItem(String msg) {
        this.msg = msg;
    }

    @Override
    public EventViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new EventViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EventViewHolder holder, int position, List<Object> payloads) {
        // Only null triggers the default text; an empty string is shown as given, which leaves the
        // row blank.
        holder.empty_text.setText(msg==null?"Үр дүн олдсонгүй":msg);
    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty;
    }

    static class EventViewHolder extends FlexibleViewHolder {
        public TextView empty_text;

        public EventViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            empty_text = (TextView) view.findViewById(R.id.empty_text);
        }
    }
}
