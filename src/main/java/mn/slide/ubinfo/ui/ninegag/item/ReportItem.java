/*
 * Wraps one Report as a FlexibleAdapter list row that shows its name.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Report;

/**
 * One report reason, shown by its name.
 */
public class ReportItem extends AbstractFlexibleItem<ReportItem.ReportViewHolder> {

    private final Report report;

    public ReportItem(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ReportItem) {
            // Equal only when both reports have the same non-null id. With a null id, an item
            // equals nothing, itself included.
            return report.get_id() != null && report.get_id().equals(((ReportItem) o).report.get_id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id gives hash 0, which does not conflict with equals because null-id items are
        // never equal.
        return report.get_id() != null ? report.get_id().hashCode() : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report;
    }

    @Override
    public ReportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ReportViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReportViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every bind, partial or full, just resets the title.
        holder.titleTextView.setText(report.getName());
    }

    static class ReportViewHolder extends FlexibleViewHolder {
        TextView titleTextView;

        ReportViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // titleTextView is resolved once per holder and reused across binds.
            titleTextView = view.findViewById(R.id.titleTextView);
        }
    }
}
