/*
 * Renders the footer row of a game table, showing what each player pays or receives for one Match.
 * The item holds a MuushigGame and a Match. bindViewHolder walks the game's sort list by slot
 * index and asks the Match whether the game has a winner and who it is. It fills the winner's
 * TextView with totalPayment and the others' with currentPayment. Slots three to five appear only
 * when the game's p3, p4 or p5 string is non-empty, and CategoryVH looks up the views once so
 * binding only sets text, color and visibility.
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
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;

public class FooterItem extends AbstractFlexibleItem<FooterItem.CategoryVH> {

    /**
     * Both references are read on every bind, so the row shows their state at bind time.
     */
    private MuushigGame muushigGame;
    private Match match;

    public FooterItem(MuushigGame muushigGame, Match match) {
        this.muushigGame = muushigGame;
        this.match = match;
    }

    public MuushigGame getMuushigGame() {
        return muushigGame;
    }

    /**
     * Two footers are equal when their games' uid strings match ignoring case; the Match is not
     * compared, so footers for one game with different matches count as equal.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof FooterItem) {
            FooterItem item = (FooterItem) inObject;
            return muushigGame.uid.equalsIgnoreCase(item.getMuushigGame().uid);
        }
        else {
            return false;
        }
    }

    @Override
    public FooterItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FooterItem.CategoryVH(view, adapter);
    }

    /**
     * Every branch sets both text and color, and each optional slot sets visibility either way,
     * because a recycled holder keeps whatever the previous item bound; dropping one assignment
     * would let a stale value show.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {

        // Slots 1 and 2 are always filled, so sort needs at least two entries. Example: sort = [a,
        // b, c] with winnerPlayer "B" skips the first branch and matches the second, since case is
        // ignored. pl1 gets a's currentPayment in red, pl2 gets b's totalPayment in green, and
        // slot 3 below gives c's currentPayment in red.
        if(match.isWinner(muushigGame)) {
            // winnerPlayer is checked for null before equalsIgnoreCase is called on it; a null
            // winner falls through to the last branch.
            if (match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(0))) {

                holder.pl1Tv.setText(match.totalPayment(muushigGame.sort.get(0), muushigGame));
                holder.pl2Tv.setText(match.currentPayment(muushigGame.sort.get(1), muushigGame));

                holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
                holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            else if (match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(1))) {

                holder.pl1Tv.setText(match.currentPayment(muushigGame.sort.get(0), muushigGame));
                holder.pl2Tv.setText(match.totalPayment(muushigGame.sort.get(1), muushigGame));

                holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
                holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
            }
            else {

                // The winner is neither of the first two players, so both show currentPayment in
                // red; the winner's green total is set in its own slot further down.
                holder.pl1Tv.setText(match.currentPayment(muushigGame.sort.get(0), muushigGame));
                holder.pl2Tv.setText(match.currentPayment(muushigGame.sort.get(1), muushigGame));

                holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
                holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
        }
        else {
            // Without a winner, every visible slot shows the literal "0" in red and no payment
            // method is called.
            holder.pl1Tv.setText("0");
            holder.pl2Tv.setText("0");

            holder.pl1Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            holder.pl2Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
        }

        // Slot 3 shows only when p3 is non-empty, and then sort must have a third entry or get(2)
        // throws IndexOutOfBoundsException.
        if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {

            if(match.isWinner(muushigGame)) {
                if (match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(2))) {

                    holder.pl3Tv.setText(match.totalPayment(muushigGame.sort.get(2), muushigGame));
                    holder.pl3Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
                }
                else {

                    holder.pl3Tv.setText(match.currentPayment(muushigGame.sort.get(2), muushigGame));
                    holder.pl3Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
                }
            }
            else {
                holder.pl3Tv.setText("0");
                holder.pl3Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }

            // pl3Line is shown and hidden together with pl3Tv.
            holder.pl3Tv.setVisibility(View.VISIBLE);
            holder.pl3Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl3Tv.setVisibility(View.GONE);
            holder.pl3Line.setVisibility(View.GONE);
        }

        // Slot 4 follows the slot 3 rules with p4 and sort index 3.
        if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
            if(match.isWinner(muushigGame)) {
                if (match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(3))) {

                    holder.pl4Tv.setText(match.totalPayment(muushigGame.sort.get(3), muushigGame));
                    holder.pl4Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
                }
                else {

                    holder.pl4Tv.setText(match.currentPayment(muushigGame.sort.get(3), muushigGame));
                    holder.pl4Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
                }
            }
            else {
                holder.pl4Tv.setText("0");
                holder.pl4Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            holder.pl4Tv.setVisibility(View.VISIBLE);
            holder.pl4Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl4Tv.setVisibility(View.GONE);
            holder.pl4Line.setVisibility(View.GONE);
        }

        // Slot 5 follows them with p5 and sort index 4; this item has no slot beyond five.
        if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {

            if(match.isWinner(muushigGame)) {
                if (match.winnerPlayer != null && match.winnerPlayer.equalsIgnoreCase(muushigGame.sort.get(4))) {

                    holder.pl5Tv.setText(match.totalPayment(muushigGame.sort.get(4), muushigGame));
                    holder.pl5Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_green_500));
                }
                else {

                    holder.pl5Tv.setText(match.currentPayment(muushigGame.sort.get(4), muushigGame));
                    holder.pl5Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
                }
            }
            else {
                holder.pl5Tv.setText("0");
                holder.pl5Tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_red_500));
            }
            holder.pl5Tv.setVisibility(View.VISIBLE);
            holder.pl5Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl5Tv.setVisibility(View.GONE);
            holder.pl5Line.setVisibility(View.GONE);
        }
    }

    /**
     * The layout must contain every id CategoryVH looks up, or the later setText and setVisibility
     * calls hit a null view.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_game_footer;
    }

    /**
     * Finds each view once when the holder is created, so binding does no lookups.
     */
    static class CategoryVH extends FlexibleViewHolder {

        TextView rowTv, pl1Tv, pl2Tv, pl3Tv, pl4Tv, pl5Tv;
        View pl2Line, pl3Line, pl4Line, pl5Line;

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
