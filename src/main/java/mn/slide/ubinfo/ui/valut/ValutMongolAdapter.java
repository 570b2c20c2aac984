/*
 * Lists currency rates with a single value per row, using the row_valut_mongol layout. The hosting
 * ValutActivity holds the selected rate. The row whose currency matches it, ignoring case, shows
 * its value enlarged in amber. Tapping any row selects that rate on the sell side and redraws the
 * list.
 */
package mn.slide.ubinfo.ui.valut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.rate.Rate;

public class ValutMongolAdapter extends BaseAdapter {
    private List<Rate> rateList;
    private boolean isCash;

    Context context;

    private LayoutInflater inflater;

    private ValutActivity activity;

    /**
     * The context must be a ValutActivity, since it is cast and kept for reading and writing the
     * selection.
     */
    public ValutMongolAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        activity = (ValutActivity) context;
    }

    public boolean isCash() {
        return isCash;
    }

    /**
     * Unlike setRateList, this does not call notifyDataSetChanged, so rows already shown change
     * only on the next redraw.
     */
    public void setIsCash(boolean value) {
        isCash = value;
    }

    public void setRateList(List<Rate> rateList) {
        this.rateList = rateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An unset list counts as empty.
        if(rateList != null) {
            return rateList.size();
        }
        return 0;
    }

    @Override
    public Rate getItem(int position) {
        return rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_valut_mongol, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.valutImage);

        TextView valutNameTextView = (TextView) convertView.findViewById(R.id.valutNameTextView);
        TextView zarahTextView = (TextView) convertView.findViewById(R.id.zarahTextView);

        final Rate rate = getItem(position);

        GlideApp.with(context)
                .load(rate.getImg())
                .into(imageView);

        valutNameTextView.setText(rate.getCurrency());

        // Appending an empty string turns the value into text for the TextView.
        zarahTextView.setText(rate.getValue() + "");

        // Reads the activity's current rate and its currency with no null check, so both must be
        // set before rows are drawn.
        if(activity.getCurrentRate().getCurrency().equalsIgnoreCase(rate.getCurrency())) {
            zarahTextView.setTextColor(context.getResources().getColor(R.color.md_amber_500));
            zarahTextView.setTextSize(20);
        } else {
            // Restores the plain style on rows that a recycled view may have drawn highlighted.
            zarahTextView.setTextColor(context.getResources().getColor(R.color.accent_color));
            zarahTextView.setTextSize(16);
        }

        // The whole row is the tap target, and it always selects the sell side because setIsBuy
        // gets false.
        convertView.setOnClickListener(v->{
            rate.setIsChecked(true);
            activity.setCurrentRate(rate);
            activity.setIsBuy(false);
            notifyDataSetChanged();
        });

        return convertView;
    }
}
