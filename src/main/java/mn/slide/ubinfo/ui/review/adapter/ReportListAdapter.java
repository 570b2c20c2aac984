/*
 * Lists ReportType entries as md_listitem rows, showing each label and coloring it by its type
 * string, compared ignoring case: editPlace in red, deletePlace in green, anything else in
 * textColor. The row position doubles as the item id.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.review.ReportType;

public class ReportListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list directly.
     */
    private List<ReportType> reportTypes = new ArrayList<>();
    private Context context;

    public ReportListAdapter(List<ReportType> reportTypes, Context context) {
        this.reportTypes = reportTypes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return reportTypes.size();
    }

    @Override
    public ReportType getItem(int position) {
        return reportTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the title text and color are set on every call
        // so no earlier color remains.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.md_listitem, parent, false);
        }

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(getItem(position).getLabel());

        if(getItem(position).getType().equalsIgnoreCase("editPlace")) {
            title.setTextColor(context.getResources().getColor(R.color.md_red_500));
        } else if(getItem(position).getType().equalsIgnoreCase("deletePlace")) {
            title.setTextColor(context.getResources().getColor(R.color.md_green_500));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        return convertView;
    }
}
