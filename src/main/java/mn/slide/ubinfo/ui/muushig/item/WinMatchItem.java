/*
 * Renders one row of a muushig results table: a row label plus up to five player columns. Each
 * column shows either a score or a winner icon, together with a payment amount colored green or
 * red. Column order comes from muushigGame.sort, and columns three to five appear only when the
 * game's p3, p4 or p5 field is non-empty. Scores come from match.getOnoo at match.matches.size(),
 * and payments come from totalPayment or currentPayment. A player is marked as this row's winner
 * only when their score is zero and their name equals match.winnerPlayer, ignoring case.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;

public class WinMatchItem extends AbstractFlexibleItem<WinMatchItem.MuushigVH> {

    /**
     * Shared game: it fixes the column order, says which optional players exist, supplies the row
     * label counts, and is passed into every payment call.
     */
    private MuushigGame muushigGame;
    /**
     * The match whose scores, winner and payments this row shows; its uid is the item's identity.
     */
    private Match match;

    public WinMatchItem(MuushigGame muushigGame, Match match) {
        this.muushigGame = muushigGame;
        this.match = match;
    }

    public Match getMatch() {
        return match;
    }

    /**
     * Equality is by match uid ignoring case, so two items for the same match count as one row
     * whatever game they hold.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof WinMatchItem) {
            WinMatchItem item = (WinMatchItem) inObject;
            return this.match.uid.equalsIgnoreCase(item.getMatch().uid);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_win_match;
    }

    @Override
    public MuushigVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MuushigVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MuushigVH holder, int position, List<Object> payloads) {

        // The label depends on the match type. A type of "ochkow", in any letter case, uses
        // ochkowCount(position); any other type uses booltCount(position).
        holder.rowTv.setText(match.type.equalsIgnoreCase("ochkow") ? muushigGame.ochkowCount(position) : muushigGame.booltCount(position));

        // Player one counts as the winner only when both tests pass: a score of zero at
        // match.matches.size(), and a name equal to winnerPlayer. For example, if winnerPlayer
        // equals sort[0] but that player's score is 2, control falls through to the later
        // branches.
        if (match.getOnoo(muushigGame.sort.get(0), match.matches.size()) == 0 && match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(0))) {
            holder.pl1Tv.setVisibility(View.GONE);
            holder.pl1Iv.setVisibility(View.VISIBLE);
            holder.pl2Iv.setVisibility(View.GONE);
            holder.pl2Tv.setVisibility(View.VISIBLE);
            // The winner shows totalPayment in green instead of currentPayment. The hidden pl1Tv
            // is not rewritten.
            holder.pl1PriceTv.setText(match.totalPayment(muushigGame.sort.get(0), muushigGame));
            holder.pl1PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            // The loser in this pair shows its score and a red currentPayment. Both sides set
            // visibility, because the holder may be recycled from a row where player two won.
            holder.pl2Tv.setText(match.getOnoo(muushigGame.sort.get(1), match.matches.size()) + "");
            holder.pl2PriceTv.setText(match.currentPayment(muushigGame.sort.get(1), muushigGame));
            holder.pl2PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
        } else if (match.getOnoo(muushigGame.sort.get(1), match.matches.size()) == 0 && match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(1))) {
            holder.pl1Iv.setVisibility(View.GONE);
            holder.pl1Tv.setVisibility(View.VISIBLE);
            holder.pl2Tv.setVisibility(View.GONE);
            holder.pl2Iv.setVisibility(View.VISIBLE);
            holder.pl1PriceTv.setText(match.currentPayment(muushigGame.sort.get(0), muushigGame));
            holder.pl1PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            holder.pl1Tv.setText(match.getOnoo(muushigGame.sort.get(0), match.matches.size()) + "");
            holder.pl2PriceTv.setText(match.totalPayment(muushigGame.sort.get(1), muushigGame));
            holder.pl2PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
        } else {
            // Neither of the first two players won this row. This includes rows where winnerPlayer
            // is null or names a player in columns three to five; both columns then show a score
            // and a red currentPayment.
            holder.pl1Iv.setVisibility(View.GONE);
            holder.pl1Tv.setVisibility(View.VISIBLE);
            holder.pl2Tv.setVisibility(View.VISIBLE);
            holder.pl2Iv.setVisibility(View.GONE);
            holder.pl1Tv.setText(match.getOnoo(muushigGame.sort.get(0), match.matches.size()) + "");
            holder.pl2Tv.setText(match.getOnoo(muushigGame.sort.get(1), match.matches.size()) + "");
            holder.pl1PriceTv.setText(match.currentPayment(muushigGame.sort.get(0), muushigGame));
            holder.pl1PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            holder.pl2PriceTv.setText(match.currentPayment(muushigGame.sort.get(1), muushigGame));
            holder.pl2PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
        }

        // Column three depends on whether p3 is set, not on the size of sort, so sort must hold a
        // third entry whenever p3 is non-empty.
        if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {
            // Same zero-score and name test as the first two columns, applied on its own: green
            // totalPayment for the winner, red currentPayment otherwise.
            if (match.getOnoo(muushigGame.sort.get(2), match.matches.size()) == 0 && match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(2))) {
                holder.pl3Tv.setVisibility(View.GONE);
                holder.pl3Iv.setVisibility(View.VISIBLE);
                holder.pl3PriceTv.setText(match.totalPayment(muushigGame.sort.get(2), muushigGame));
                holder.pl3PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            } else {
                holder.pl3Iv.setVisibility(View.GONE);
                holder.pl3Tv.setVisibility(View.VISIBLE);
                holder.pl3Tv.setText(match.getOnoo(muushigGame.sort.get(2), match.matches.size()) + "");
                holder.pl3PriceTv.setText(match.currentPayment(muushigGame.sort.get(2), muushigGame));
                holder.pl3PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            // The container and divider are shown again on every bind, so a holder last used by a
            // game without a third player gets the column back.
            holder.pl3Linear.setVisibility(View.VISIBLE);
            holder.pl3Line.setVisibility(View.VISIBLE);

        } else {
            // Without a third player, the container, the score text and the divider are all
            // hidden.
            holder.pl3Linear.setVisibility(View.GONE);
            holder.pl3Tv.setVisibility(View.GONE);
            holder.pl3Line.setVisibility(View.GONE);
        }

        // Column four follows the column-three pattern, keyed on p4 and sort index 3, and its
        // container and divider are restored or hidden the same way.
        if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
            if (match.getOnoo(muushigGame.sort.get(3), match.matches.size()) == 0 && match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(3))) {
                holder.pl4Tv.setVisibility(View.GONE);
                holder.pl4Iv.setVisibility(View.VISIBLE);
                holder.pl4PriceTv.setText(match.totalPayment(muushigGame.sort.get(3), muushigGame));
                holder.pl4PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            } else {
                holder.pl4Tv.setVisibility(View.VISIBLE);
                holder.pl4Iv.setVisibility(View.GONE);
                holder.pl4Tv.setText(match.getOnoo(muushigGame.sort.get(3), match.matches.size()) + "");
                holder.pl4PriceTv.setText(match.currentPayment(muushigGame.sort.get(3), muushigGame));
                holder.pl4PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            holder.pl4Line.setVisibility(View.VISIBLE);
            holder.pl4Linear.setVisibility(View.VISIBLE);

        } else {
            holder.pl4Tv.setVisibility(View.GONE);
            holder.pl4Line.setVisibility(View.GONE);
            holder.pl4Linear.setVisibility(View.GONE);
        }

        // Column five is the last one the holder has, keyed on p5 and sort index 4. A game with
        // more players has no view for them here.
        if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {
            if (match.getOnoo(muushigGame.sort.get(4), match.matches.size()) == 0 && match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(4))) {
                holder.pl5Tv.setVisibility(View.GONE);
                holder.pl5Iv.setVisibility(View.VISIBLE);
                holder.pl5PriceTv.setText(match.totalPayment(muushigGame.sort.get(4), muushigGame));
                holder.pl5PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            } else {
                holder.pl5Tv.setVisibility(View.VISIBLE);
                holder.pl5Iv.setVisibility(View.GONE);
                holder.pl5Tv.setText(match.getOnoo(muushigGame.sort.get(4), match.matches.size()) + "");
                holder.pl5PriceTv.setText(match.currentPayment(muushigGame.sort.get(4), muushigGame));
                holder.pl5PriceTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            holder.pl5Line.setVisibility(View.VISIBLE);
            holder.pl5Linear.setVisibility(View.VISIBLE);

        } else {
            holder.pl5Tv.setVisibility(View.GONE);
            holder.pl5Line.setVisibility(View.GONE);
            holder.pl5Linear.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the item_win_match views. Columns one and two have no container because bind never
     * hides them; columns three to five each have a LinearLayout that bind shows or hides as a
     * unit.
     */
    static class MuushigVH extends FlexibleViewHolder {
        TextView pl1PriceTv;
        TextView pl2PriceTv;
        TextView pl3PriceTv;
        TextView pl4PriceTv;
        TextView pl5PriceTv;
        ImageView pl1Iv;
        ImageView pl2Iv;
        ImageView pl3Iv;
        ImageView pl4Iv;
        ImageView pl5Iv;
        TextView pl1Tv;
        TextView pl2Tv;
        TextView pl3Tv;
        TextView pl4Tv;
        TextView pl5Tv;
        TextView rowTv;
        View pl2Line;
        View pl3Line;
        View pl4Line;
        View pl5Line;
        LinearLayout pl3Linear;
        LinearLayout pl4Linear;
        LinearLayout pl5Linear;

        /**
         * Every id must exist in the inflated layout with the cast type; otherwise the cast fails,
         * or a later bind call on a null field does.
         */
        MuushigVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            pl1PriceTv = (TextView) view.findViewById(R.id.pl1PriceTv);
            pl2PriceTv = (TextView) view.findViewById(R.id.pl2PriceTv);
            pl3PriceTv = (TextView) view.findViewById(R.id.pl3PriceTv);
            pl4PriceTv = (TextView) view.findViewById(R.id.pl4PriceTv);
            pl5PriceTv = (TextView) view.findViewById(R.id.pl5PriceTv);
            pl1Iv = (ImageView) view.findViewById(R.id.pl1Iv);
            pl2Iv = (ImageView) view.findViewById(R.id.pl2Iv);
            pl3Iv = (ImageView) view.findViewById(R.id.pl3Iv);
            pl4Iv = (ImageView) view.findViewById(R.id.pl4Iv);
            pl5Iv = (ImageView) view.findViewById(R.id.pl5Iv);
            pl1Tv = (TextView) view.findViewById(R.id.pl1Tv);
            pl2Tv = (TextView) view.findViewById(R.id.pl2Tv);
            pl3Tv = (TextView) view.findViewById(R.id.pl3Tv);
            pl4Tv = (TextView) view.findViewById(R.id.pl4Tv);
            pl5Tv = (TextView) view.findViewById(R.id.pl5Tv);
            rowTv = (TextView) view.findViewById(R.id.rowTv);
            pl2Line = view.findViewById(R.id.pl2Line);
            pl3Line = view.findViewById(R.id.pl3Line);
            pl4Line = view.findViewById(R.id.pl4Line);
            pl5Line = view.findViewById(R.id.pl5Line);
            pl3Linear = (LinearLayout) view.findViewById(R.id.pl3Linear);
            pl4Linear = (LinearLayout) view.findViewById(R.id.pl4Linear);
            pl5Linear = (LinearLayout) view.findViewById(R.id.pl5Linear);
        }
    }
}
