/*
 * A list row for an electoral area. It shows a round accent-coloured badge holding the first part
 * of the area name, the place name, and a line summing up the area's mandate and candidate counts.
 * Rows are matched by area id, ignoring case.
 */
package mn.slide.ubinfo.ui.election;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.election.model.Area;

public class AreaItem extends AbstractFlexibleItem<AreaItem.CircleVH> {
    private Area area;

    public AreaItem(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AreaItem) {
            AreaItem inItem = (AreaItem) inObject;
            // The comparison ignores case, so "a1" and "A1" count as the same area.
            return this.area.getId().equalsIgnoreCase(inItem.getArea().getId());
        }
        return false;
    }


    @Override
    public CircleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        CircleVH holder = new CircleVH(view, adapter);
        // Stores the holder in the view's tag so that code holding only the view can get its
        // holder back.
        view.setTag(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CircleVH holder, int position, List<Object> payloads) {
        // The badge text is the part of the name before the first '-': "12-b" gives "12", and a
        // name without '-' is used whole. A name that starts with '-' gives an empty badge.
        TextDrawable drawable1 = TextDrawable.builder()
                .buildRound(area.getName().split("-")[0], holder.itemView.getContext().getResources().getColor(R.color.accent_color));
        holder.circleImage.setImageDrawable(drawable1);
        holder.circleName.setText(area.getPlaceName());
        // `%d` needs whole-number values, so the mandate and candidate counts must be integer
        // types or formatting throws at bind time.
        holder.descTextView.setText(String.format("%s %d мандат, %d нэр дэвшигч", area.getName(), area.getMandatCount(), area.getCandidateCount()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_circle;
    }

    public static class CircleVH extends ExpandableViewHolder {
        ImageView circleImage;
        TextView circleName, descTextView;

        CircleVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            circleImage = view.findViewById(R.id.circleImage);
            circleName = view.findViewById(R.id.nameTextView);
            descTextView = view.findViewById(R.id.descTextView);
        }

        /**
         * Left empty, so clicking the row does not expand or collapse it.
         */
        @Override
        protected void toggleExpansion() {
        }
    }
}
