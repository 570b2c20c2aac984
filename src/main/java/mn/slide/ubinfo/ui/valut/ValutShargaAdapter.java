/*
 * Lists currency rates with buy and sell figures per row, always from the cash fields, using the
 * row_valut layout. The hosting ValutActivity holds the selection. The row whose currency matches
 * its current rate, ignoring case, shows the chosen side in amber at 20sp. Tapping the buy area or
 * the sell figure stores that rate and side and redraws every row.
 */
package mn.slide.ubinfo.ui.valut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.rate.Rate;

public class ValutShargaAdapter extends BaseAdapter {
    private List<Rate> rateList;

    Context context;

    private LayoutInflater inflater;

    private ValutActivity activity;

    /**
     * The context must be a ValutActivity, since it is cast and kept as the selection store.
     */
    public ValutShargaAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        activity = (ValutActivity) context;
    }

    public void setRateList(List<Rate> rateList) {
        this.rateList = rateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An unset list gives zero rows.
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

        // Rows are recycled, so every field below is filled again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_valut, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.valutImage);

        TextView valutNameTextView = (TextView) convertView.findViewById(R.id.valutNameTextView);
        TextView zarahTextView = (TextView) convertView.findViewById(R.id.zarahTextView);
        TextView awahTextView = (TextView) convertView.findViewById(R.id.awahTextView);

        RelativeLayout awahView = (RelativeLayout) convertView.findViewById(R.id.awahView);

        final Rate rate = getItem(position);

        GlideApp.with(context)
                .load(rate.getImg())
                .into(imageView);

        valutNameTextView.setText(rate.getCurrency());

        // Only cash figures are shown; this adapter has no cash or non-cash switch.
        awahTextView.setText(rate.getCashbuy() + "");
        zarahTextView.setText(rate.getCashsell() + "");

        // There is no null check here, so the activity must already have a current rate with a
        // currency before any row is drawn.
        if(activity.getCurrentRate().getCurrency().equalsIgnoreCase(rate.getCurrency())) {

            // For example, with EUR selected and isBuy true, EUR's buy figure is amber at 20sp and
            // its sell figure is accent-coloured at 16sp. With isBuy false the sell figure is
            // amber at 20sp and the buy figure red at 16sp.
            if (activity.isBuy()) {
                awahTextView.setTextColor(context.getResources().getColor(R.color.md_amber_500));
                awahTextView.setTextSize(20);
                zarahTextView.setTextColor(context.getResources().getColor(R.color.accent_color));
                zarahTextView.setTextSize(16);
            } else {
                awahTextView.setTextColor(context.getResources().getColor(R.color.md_red_800));
                awahTextView.setTextSize(16);
                zarahTextView.setTextColor(context.getResources().getColor(R.color.md_amber_500));
                zarahTextView.setTextSize(20);
            }
        } else {
            // Plain style, which also resets recycled rows that were highlighted.
            awahTextView.setTextColor(context.getResources().getColor(R.color.md_red_800));
            awahTextView.setTextSize(16);
            zarahTextView.setTextColor(context.getResources().getColor(R.color.accent_color));
            zarahTextView.setTextSize(16);
        }

        // notifyDataSetChanged redraws every row, so the old highlight is cleared and the new one
        // appears.
        awahView.setOnClickListener(v->{
            rate.setIsChecked(true);
            activity.setCurrentRate(rate);
            activity.setIsBuy(true);
            notifyDataSetChanged();
        });

        zarahTextView.setOnClickListener(v->{
            rate.setIsChecked(true);
            activity.setCurrentRate(rate);
            activity.setIsBuy(false);
            notifyDataSetChanged();
        });

        return convertView;
    }
}
