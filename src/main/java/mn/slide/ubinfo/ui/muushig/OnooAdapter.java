/*
 * Fills a list of score cards, one per Onoo, for CreateOnooActivity. Each card shows its value as
 * text when it is below 6, or as one of two images otherwise. setOnooList supplies the data and
 * triggers a redraw. setActivity must run before any row is drawn, because getView asks that
 * activity for the player's current point and the running total, and sends clicks to changedOnoo.
 * getView also reads the context field, which the OnooAdapter_ subclass assigns.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.Onoo;
import mn.slide.ubinfo.utils.Utils;

public class OnooAdapter extends ArrayAdapter<Onoo> {

    private LayoutInflater inflater;
    /**
     * Backing list; it is null until setOnooList runs, and in that case getCount reports 0 so no
     * row is requested.
     */
    private List<Onoo> onooList;
    /**
     * Used in getView for color lookups; this class's constructor does not set it, and
     * OnooAdapter_ assigns it in init_.
     */
    Context context;
    private CreateOnooActivity activity;

    /**
     * The layout id passed to super is only the base ArrayAdapter's default; getView inflates its
     * rows itself.
     */
    public OnooAdapter(Context context) {
        super(context, R.layout.item_row_onoo);
        this.inflater = LayoutInflater.from(context);
    }

    public void setActivity(CreateOnooActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given list reference as is and redraws every row.
     */
    public void setOnooList(List<Onoo> onooList) {
        this.onooList = onooList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return onooList != null ? onooList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Onoo onoo = onooList.get(position);
        final ViewHolder holder;
        // View-holder reuse: a recycled row keeps its ViewHolder in its tag, so findViewById runs
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_row_onoo, parent, false);
            holder = new ViewHolder();
            holder.pl1Btn = convertView.findViewById(R.id.pl1Btn);
            holder.pl1Tv = convertView.findViewById(R.id.pl1Tv);
            holder.pl1Iv = convertView.findViewById(R.id.pl1Iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Values below 6 are shown as digits with no margins. Both branches reset visibility and
        // layout params because a recycled row may have been drawn in the other mode.
        if (onoo.onoo < 6) {
            holder.pl1Tv.setText(onoo.onoo + "");
            holder.pl1Tv.setVisibility(View.VISIBLE);
            holder.pl1Iv.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layoutParams.setMargins(0, 0, 0, 0);
            holder.pl1Btn.setLayoutParams(layoutParams);

        } else {
            holder.pl1Tv.setVisibility(View.GONE);
            holder.pl1Iv.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;


            // Value 6 gets the zzz image with no margins; any other value of 6 or more gets the
            // rocket image with 4px side margins and 24dp top and bottom margins.
            if (onoo.onoo == 6) {
                layoutParams.setMargins(0, 0, 0, 0);
                holder.pl1Btn.setLayoutParams(layoutParams);
                holder.pl1Iv.setImageResource(R.drawable.ic_muushig_zzz);
            } else {
                layoutParams.setMargins(4, Utils.convertDip2Pixels(convertView.getContext(), 24), 4, Utils.convertDip2Pixels(convertView.getContext(), 24));
                holder.pl1Btn.setLayoutParams(layoutParams);
                holder.pl1Iv.setImageResource(R.drawable.ic_muushig_rocket);
            }

        }


        // The listener is reattached on every bind, so a recycled card reports the Onoo at its
        // current position rather than the one it was first built for.
        holder.pl1Btn.setOnClickListener(view -> activity.changedOnoo(onoo));
        // A card gets the accent color when its value equals the value already selected for this
        // Onoo's player.
        if (activity.getPoint(onoo.player) != null && activity.getPoint(onoo.player).selectedOnoo == onoo.onoo) {
            holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.accent));
            holder.pl1Tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.pl1Tv.setTextColor(context.getResources().getColor(R.color.black));

            // Otherwise the card is white if adding its value keeps the running total within 5, or
            // if the value is 6 or 7. For example, sumOnoo 3 and value 2 gives 5, so the card is
            // white.
            if (activity.sumOnoo() + onoo.onoo <= 5 || onoo.onoo == 6 || onoo.onoo == 7) {
                holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                // Past the limit, the card stays white only when the player's current choice is
                // positive, not 6 or 7, in the same column and larger than this value. For
                // example, sumOnoo 4, value 2 and a selection of 3 in this column gives 3 > 2, so
                // the card is white; otherwise it is grey.
                if (activity.getPoint(onoo.player).selectedOnoo > 0 && activity.getPoint(onoo.player).column == onoo.column && activity.getPoint(onoo.player).selectedOnoo > onoo.onoo && activity.getPoint(onoo.player).selectedOnoo != 6 && activity.getPoint(onoo.player).selectedOnoo != 7) {
                    holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.md_grey_400));
                }
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        public CardView pl1Btn;
        public TextView pl1Tv;
        public ImageView pl1Iv;
    }
}
