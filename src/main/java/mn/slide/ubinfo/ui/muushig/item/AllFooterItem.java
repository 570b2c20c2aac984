/*
 * Footer row of a Muushig game table that shows each player's total under the label "Нийт".
 * Columns follow the game's sort list: column n shows playerTotal for the key at sort index n, so
 * totals move with the players when seats are reordered. Columns one and two are always filled.
 * Columns three to five appear only when p3, p4 or p5 has a non-empty name, and their divider
 * lines show and hide with them.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.utils.Utils;

public class AllFooterItem extends AbstractFlexibleItem<AllFooterItem.CategoryVH> {

    /**
     * The game whose totals this footer shows. Its uid also decides equality.
     */
    private MuushigGame muushigGame;

    public AllFooterItem(MuushigGame game) {
        this.muushigGame = game;
    }

    public MuushigGame getMuushigGame() {
        return muushigGame;
    }


    @Override
    public boolean equals(Object inObject) {
        // Two footers are equal when their games' uids match, ignoring case. The amounts are not
        // compared.
        if (inObject instanceof AllFooterItem) {
            AllFooterItem inItem = (AllFooterItem) inObject;
            return this.muushigGame.uid.equalsIgnoreCase(inItem.getMuushigGame().uid);
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        // Reads sort index 0, so sort must hold at least two keys here, and one more for each
        // extra player shown below.
        holder.pl1Tv.setText(Utils.convertMoney(muushigGame.playerTotal(muushigGame.sort.get(0))));
        // Only a total above zero is green. Zero and negative totals are red.
        if (muushigGame.playerTotal(muushigGame.sort.get(0)) > 0)
            holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
        else
            holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));

        holder.pl2Tv.setText(Utils.convertMoney(muushigGame.playerTotal(muushigGame.sort.get(1))));
        if (muushigGame.playerTotal(muushigGame.sort.get(1)) > 0)
            holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
        else
            holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));

        holder.rowTv.setText("Нийт");

        // Checking that the name is non-null and non-empty keeps this column hidden for games with
        // fewer players. The visible case then reads sort index 2.
        if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {
            holder.pl3Tv.setText(Utils.convertMoney(muushigGame.playerTotal(muushigGame.sort.get(2))));
            if (muushigGame.playerTotal(muushigGame.sort.get(2)) > 0)
                holder.pl3Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            else
                holder.pl3Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));

            holder.pl3Tv.setVisibility(View.VISIBLE);
            holder.pl3Line.setVisibility(View.VISIBLE);
        } else {
            // Hiding the column and its divider together, on every bind, keeps a recycled view
            // from showing a stale amount.
            holder.pl3Tv.setVisibility(View.GONE);
            holder.pl3Line.setVisibility(View.GONE);
        }

        if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
            holder.pl4Tv.setText(Utils.convertMoney(muushigGame.playerTotal(muushigGame.sort.get(3))));
            if (muushigGame.playerTotal(muushigGame.sort.get(3)) > 0)
                holder.pl4Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            else
                holder.pl4Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));

            holder.pl4Tv.setVisibility(View.VISIBLE);
            holder.pl4Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl4Tv.setVisibility(View.GONE);
            holder.pl4Line.setVisibility(View.GONE);
        }

        if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {
            holder.pl5Tv.setText(Utils.convertMoney(muushigGame.playerTotal(muushigGame.sort.get(4))));
            if (muushigGame.playerTotal(muushigGame.sort.get(4)) > 0)
                holder.pl5Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            else
                holder.pl5Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));

            holder.pl5Tv.setVisibility(View.VISIBLE);
            holder.pl5Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl5Tv.setVisibility(View.GONE);
            holder.pl5Line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_game_footer;
    }

    /**
     * Holds the footer's views, looked up once per inflated view. The first column has no divider
     * field.
     */
    static class CategoryVH extends FlexibleViewHolder {
        TextView rowTv;
        TextView pl1Tv;
        TextView pl2Tv;
        View pl2Line;

        TextView pl3Tv;
        View pl3Line;
        TextView pl4Tv;
        View pl4Line;
        TextView pl5Tv;
        View pl5Line;


        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            rowTv = view.findViewById(R.id.rowTv);
            pl1Tv = view.findViewById(R.id.pl1Tv);
            pl2Tv = view.findViewById(R.id.pl2Tv);
            pl3Tv = view.findViewById(R.id.pl3Tv);
            pl4Tv = view.findViewById(R.id.pl4Tv);
            pl5Tv = view.findViewById(R.id.pl5Tv);

            pl2Line = view.findViewById(R.id.pl2Line);
            pl3Line = view.findViewById(R.id.pl3Line);
            pl4Line = view.findViewById(R.id.pl4Line);
            pl5Line = view.findViewById(R.id.pl5Line);
        }
    }
}
