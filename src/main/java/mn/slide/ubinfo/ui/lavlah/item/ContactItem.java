/*
 * List row for FlexibleAdapter that shows a web value together with its optional description.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

public class ContactItem extends AbstractFlexibleItem<ContactItem.EventViewHolder> {

    private String desc;
    private String web;

    public ContactItem(String web, String desc) {
        this.web = web;
        this.desc = desc;
    }

    @Override
    public EventViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new EventViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EventViewHolder holder, int position, List<Object> payloads) {
        // TextUtils.isEmpty covers both null and "", and either one shows only the web value;
        // otherwise the row reads "web - desc".
        if (TextUtils.isEmpty(desc)) {
            holder.typeNameTv.setText(web);
        } else {
            holder.typeNameTv.setText(String.format("%s - %s", web, desc));
        }
    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_contacty;
    }

    static class EventViewHolder extends FlexibleViewHolder {
        TextView typeNameTv;

        public EventViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            typeNameTv = view.findViewById(R.id.typeNameTv);
        }
    }
}
