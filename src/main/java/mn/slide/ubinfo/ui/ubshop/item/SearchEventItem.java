/*
 * Row showing one selected search event with a remove button, placed in a FlexibleAdapter list
 * owned by ProductSearchActivity. Removing a row updates the adapter first and then tells the
 * activity which position went away, so the list and the activity's own state can be kept in step.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.ProductSearchActivity;
import mn.slide.ubinfo.ui.ubshop.model.Event;

public class SearchEventItem extends AbstractFlexibleItem<SearchEventItem.ShopViewHolder> {

    private Event event;
    private ProductSearchActivity activity;

    public Event getEvent() {
        return event;
    }


    public SearchEventItem(Event event, ProductSearchActivity activity) {
        this.event = event;
        this.activity = activity;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof SearchEventItem) {
            SearchEventItem item = (SearchEventItem) inObject;
            return this.event.getId() == item.event.getId();
        }
        return false;
    }

    @Override
    public ShopViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ShopViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ShopViewHolder holder, final int position, List<Object> payloads) {
        holder.categoryTv.setText(event.getName());
        holder.deleteBtn.setImageResource(R.drawable.ic_close_white_24dp);
        // The position captured at bind time is used for both the adapter removal and the activity
        // callback, in that order.
        holder.deleteBtn.setOnClickListener(view -> {
            adapter.removeItem(position);
            activity.initEvent(position);
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_search_event;
    }

    public class ShopViewHolder extends FlexibleViewHolder {
        ImageButton deleteBtn;
        TextView categoryTv;

        public ShopViewHolder(View view, FlexibleAdapter adapter) {
            // false means these rows are not sticky headers.
            super(view, adapter, false);
            deleteBtn = view.findViewById(R.id.deleteBtn);
            categoryTv =   view.findViewById(R.id.categoryTv);
        }
    }
}
