/*
 * Wraps one Party as a FlexibleAdapter header row, binding the party name to a text view and
 * loading the party image into an image view with Glide.
 */
package mn.slide.ubinfo.ui.election;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.election.model.Party;

public class PartyItem extends AbstractHeaderItem<PartyItem.PartyViewHolder> {

    private Party party;

    public PartyItem(Party party) {
        this.party = party;
    }

    public Party getParty() {
        return party;
    }

    /**
     * Two items are equal when their parties have equal ids, compared exactly by String equals, so
     * two wrappers of one party count as the same item.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PartyItem) {
            PartyItem inItem = (PartyItem) inObject;
            return this.getParty().getId().equals(inItem.getParty().getId());
        }
        return false;
    }

    @Override
    public PartyViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new PartyViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, PartyViewHolder holder, int position, List payloads) {
        holder.nameTv.setText(this.party.getName());
        // Glide is bound to the application context rather than to an activity, so the load is not
        // tied to any screen's lifecycle.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(this.party.getImage()).into(holder.image_view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_party;
    }

    public static class PartyViewHolder extends FlexibleViewHolder {

        ImageView image_view;
        TextView nameTv;

        public PartyViewHolder(View view, FlexibleAdapter adapter) {
            // The true argument marks this holder as a sticky-header holder for the adapter.
            super(view, adapter, true);
            image_view = view.findViewById(R.id.image_view);
            nameTv = view.findViewById(R.id.nameTextView);
        }
    }
}
