/*
 * A section header item for one electoral area. It shows the place name and the area name, and its
 * holder is built as a sticky header. Headers are matched by area id, which lets sections under
 * the same area be grouped.
 */
package mn.slide.ubinfo.ui.election;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.election.model.Area;

public class AreaHeaderItem extends AbstractHeaderItem<AreaHeaderItem.PartyViewHolder> {
    private Area area;

    public AreaHeaderItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    /* When an item is equal to another? */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AreaHeaderItem) {
            AreaHeaderItem inItem = (AreaHeaderItem) inObject;
            // Ids are compared case-sensitively here, unlike `AreaItem` and `CandidateAreaItem`,
            // which ignore case.
            return this.getArea().getId().equals(inItem.getArea().getId());
        }
        return false;
    }

    @Override
    public PartyViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new PartyViewHolder(view, adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, PartyViewHolder holder, int position, List payloads) {
       // The place name goes to `nameTextView` and the area name to `descTextView`.
       holder.nameTv.setText(area.getPlaceName());
       holder.descTextView.setText(area.getName());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_area_header;
    }

    public static class PartyViewHolder extends FlexibleViewHolder {
        TextView descTextView, nameTv;

        public PartyViewHolder(View view, FlexibleAdapter adapter) {
            // The third argument is FlexibleAdapter's sticky-header flag, so this holder can stay
            // pinned while its section scrolls.
            super(view, adapter, true);
            descTextView = view.findViewById(R.id.descTextView);
            nameTv = view.findViewById(R.id.nameTextView);
        }
    }
}
