/*
 * Lists currency rates with a buy figure and a sell figure per row, taken from each Rate's cash or
 * non-cash fields as isCash says. The selected currency and side are kept in the hosting
 * ValutActivity, not here. getView compares each row's currency with the activity's current rate
 * and enlarges the chosen figure in amber. A tap on either figure writes a new selection back and
 * redraws the list.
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

public class ValutItemAdapter extends BaseAdapter {
    private List<Rate> rateList;

    /**
     * Picks the cash or non-cash fields in getView; the constructor replaces this default with the
     * activity's value.
     */
    private boolean isCash = true;

    Context context;

    private LayoutInflater inflater;

    private ValutActivity activity;

    /**
     * The context must be a ValutActivity, since it is cast and used as the shared selection
     * store.
     */
    public ValutItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        activity = (ValutActivity) context;
        isCash = activity.isCash();
    }

    public void setIsCash(boolean value) {
        isCash = value;
        notifyDataSetChanged();
    }

    public List<Rate> getRateList() {
        return rateList;
    }

    public void setRateList(List<Rate> rateList) {
        this.rateList = rateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An unset list shows as empty instead of failing.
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

        // Rows are recycled, so every field below is set again on each call.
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

        if(isCash) {
            awahTextView.setText(String.format("%s", rate.getCashbuy()));
            zarahTextView.setText(String.format("%s", rate.getCashsell()));
        } else {
            awahTextView.setText(String.format("%s", rate.getNoncashbuy()));
            zarahTextView.setText(String.format("%s", rate.getNoncashsell()));
        }

        // The currency match ignores case. A missing current rate or currency falls through to the
        // plain style.
        if(activity.getCurrentRate() != null && activity.getCurrentRate().getCurrency() != null && activity.getCurrentRate().getCurrency().equalsIgnoreCase(rate.getCurrency())) {

            // For example, with USD selected and isBuy true, USD's buy figure turns amber at 20sp
            // and its sell figure stays accent-coloured at 16sp. With isBuy false the two sides
            // swap.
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
            // Restores the plain style, so a recycled row that was highlighted does not keep amber
            // text.
            awahTextView.setTextColor(context.getResources().getColor(R.color.md_red_800));
            awahTextView.setTextSize(16);
            zarahTextView.setTextColor(context.getResources().getColor(R.color.accent_color));
            zarahTextView.setTextSize(16);
        }

        // Redrawing every row moves the highlight off the old row, because only the activity's
        // current rate decides it.
        awahView.setOnClickListener(v->{
            rate.setIsChecked(true);
            activity.setCurrentRate(rate);
            activity.setIsBuy(true);
            notifyDataSetChanged();
        });

        // The sell side takes taps on the text itself, while the buy side uses its surrounding
        // layout.
        zarahTextView.setOnClickListener(v->{
            rate.setIsChecked(true);
            activity.setCurrentRate(rate);
            activity.setIsBuy(false);
            notifyDataSetChanged();
        });

        return convertView;
    }
}
