/*
 * Draws the score grid of PokerOnooActivity from a list of Onoo cells, showing each cell as a card
 * with its score; a disabled cell is hidden and a selected cell is highlighted. A click marks the
 * cell as selected and hands it to the activity. The activity's changedOnoo clears the rest of
 * that column and passes the list back through setOnooList, which redraws the grid.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.Onoo;

public class PokerOnooAdapter extends ArrayAdapter<Onoo> {

    /**
     * Holds the card, label and image of one recycled cell view, so findViewById runs only when a
     * view is first inflated.
     */
    private static class ViewHolder {
        public CardView pl1Btn;
        public TextView pl1Tv;
        public ImageView pl1Iv;

    }

    private LayoutInflater inflater;

    private List<Onoo> onooList;

    private PokerOnooActivity activity;

    /**
     * Used for the colour lookups in getView; in this document only PokerOnooAdapter_.init_
     * assigns it.
     */
    Context context;


    public PokerOnooAdapter(Context context) {
        super(context, R.layout.item_row_onoo);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list by reference and redraws; the activity passes its own list, so clicks here
     * change it directly.
     */
    public void setOnooList(List<Onoo> onooList) {
        this.onooList = onooList;
        notifyDataSetChanged();
    }


    public void setActivity(PokerOnooActivity activity) {
        this.activity = activity;
    }

    /**
     * The size comes from onooList rather than from ArrayAdapter's own storage, so a list that was
     * never set gives an empty grid.
     */
    @Override
    public int getCount() {
        if (onooList != null) {
            return onooList.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_row_onoo,
                    parent, false);

            holder = new ViewHolder();
            holder.pl1Btn = convertView.findViewById(R.id.pl1Btn);
            holder.pl1Tv = convertView.findViewById(R.id.pl1Tv);
            holder.pl1Iv = convertView.findViewById(R.id.pl1Iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A disabled cell only has its card hidden; it gets no new click listener or colours.
        if(onooList.get(position).isDisabled){
            holder.pl1Btn.setVisibility(View.INVISIBLE);
        }else {

            holder.pl1Btn.setVisibility(View.VISIBLE);
            holder.pl1Tv.setText("" + onooList.get(position).onoo);
            holder.pl1Tv.setVisibility(View.VISIBLE);
            holder.pl1Iv.setVisibility(View.GONE);

            // The listener is set on every bind because recycled views still carry the listener
            // for their previous position; each new listener captures this position.
            holder.pl1Btn.setOnClickListener(view -> {
                onooList.get(position).isSelected = true;
                activity.changedOnoo(onooList.get(position));
            });

            // Selected cells use the accent background with white text; all others use a white
            // background with black text.
            if (onooList.get(position).isSelected) {
                holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.accent));
                holder.pl1Tv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.pl1Btn.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.pl1Tv.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        return convertView;
    }

}
