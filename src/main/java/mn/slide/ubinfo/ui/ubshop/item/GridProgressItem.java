package mn.slide.ubinfo.ui.ubshop.item;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;

/**
 * Endless-scroll row at the end of a grid: a spinner, as wide as the grid, while the next page loads.
 */
public class GridProgressItem extends AbstractFlexibleItem<GridProgressItem.ProgressViewHolder> {

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.progress_grid_item;
    }

    /**
     * Takes the whole row of the grid.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public ProgressViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProgressViewHolder(view, adapter);
    }

    /**
     * The adapter sends NO_MORE_LOAD when a page brings nothing new; the spinner then gives way to
     * a line saying so. Otherwise the spinner turns while the next page loads.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ProgressViewHolder holder, int position, List<Object> payloads) {
        if (payloads.contains(Payload.NO_MORE_LOAD)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.progressMessage.setVisibility(View.VISIBLE);
            holder.progressMessage.setText("Өөр мэдээлэл алга");
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressMessage.setVisibility(View.GONE);
        }
    }

    static class ProgressViewHolder extends FlexibleViewHolder {
        ProgressBar progressBar;
        TextView progressMessage;

        ProgressViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = view.findViewById(R.id.progress_bar);
            progressMessage = view.findViewById(R.id.progress_message);
        }
    }
}
