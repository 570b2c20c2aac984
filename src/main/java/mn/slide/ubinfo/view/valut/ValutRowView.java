/*
 * Row for one currency in ValutActivity. bind fills the image, the name and the buy and sell
 * amounts. It uses cash or non-cash prices depending on activity.isCash(). The activity's current
 * rate and isBuy flag drive the highlight: the chosen side of the selected currency's row is amber
 * at size 20. All other amounts are white at size 16. Tapping an amount writes the selection back
 * to the activity and refreshes the adapter, so every row redraws against the new selection.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ValutItemAdapter;
import mn.slide.ubinfo.model.rate.Rate;
import mn.slide.ubinfo.ui.valut.ValutActivity;

public class ValutRowView extends RelativeLayout {
    Context context;
    /**
     * The cast means the context must be a ValutActivity; any other context makes the constructor
     * throw ClassCastException.
     */
    ValutActivity activity;

    ImageView valutImage;

    TextView valutNameTextView, zarahTextView, awahTextView;


    public ValutRowView(Context context) {
        super(context);
        this.context = context;
        activity = (ValutActivity) context;
    }


    /**
     * A null rate leaves the row untouched, including its listeners.
     */
    public void bind(final Rate rate, final ValutItemAdapter adapter) {
        if(rate != null) {
            // Load valut icon
            GlideApp.with(context)
                    .load(rate.getImg())
                    .into(valutImage);
            // Set valut name
            valutNameTextView.setText(rate.getCurrency());
            // Set change
            awahTextView.setText(String.format("%s", activity.isCash() ? rate.getCashbuy() : rate.getNoncashbuy()));
            // String.format with %s renders the chosen price as text through its string form.
            zarahTextView.setText(String.format("%s", activity.isCash() ? rate.getCashsell() : rate.getNoncashsell()));

            // Currencies are compared ignoring case, and getCurrentRate must return a rate,
            // because its currency is read without a null check.
            if(activity.getCurrentRate().getCurrency().equalsIgnoreCase(rate.getCurrency())) {
                //row is itself.
                if(activity.isBuy()) {
                    // Every branch sets both colors and sizes, so no styling from an earlier bind
                    // of this view carries over.
                    awahTextView.setTextColor(getResources().getColor(R.color.md_amber_500));
                    awahTextView.setTextSize(20);
                    zarahTextView.setTextColor(getResources().getColor(R.color.md_white_1000));
                    zarahTextView.setTextSize(16);
                } else {
                    awahTextView.setTextColor(getResources().getColor(R.color.md_white_1000));
                    awahTextView.setTextSize(16);
                    zarahTextView.setTextColor(getResources().getColor(R.color.md_amber_500));
                    zarahTextView.setTextSize(20);
                }
            } else {
                //row is not itself.
                awahTextView.setTextColor(getResources().getColor(R.color.md_white_1000));
                awahTextView.setTextSize(16);
                zarahTextView.setTextColor(getResources().getColor(R.color.md_white_1000));
                zarahTextView.setTextSize(16);
            }

            //Listeners
            awahTextView.setOnClickListener(view -> {
                // Tapping awah selects this rate with isBuy true, and zarah sets it false; the
                // adapter refresh lets every row redraw its highlight.
                rate.setIsChecked(true);
                activity.setCurrentRate(rate);
                activity.setIsBuy(true);
                adapter.notifyDataSetChanged();
            });

            // setOnClickListener replaces the previous listener, so each tap acts on the rate and
            // adapter from the latest bind.
            zarahTextView.setOnClickListener(view -> {
                rate.setIsChecked(true);
                activity.setCurrentRate(rate);
                activity.setIsBuy(false);
                adapter.notifyDataSetChanged();
            });
        }
    }

}
