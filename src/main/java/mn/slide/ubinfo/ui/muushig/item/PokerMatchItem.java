/*
 * Renders one row of a poker score table in a FlexibleAdapter list, with one column per player in
 * the order given by pokerGame.sort. On each bind it reads the score text for the row's position
 * and the winner for that position from the shared PokerActivity, so the item keeps no score state
 * of its own. Winner icons can appear only on the row whose position equals the number of matches
 * in the game, and only while the activity reports a winner; every other row shows a text value in
 * each column. Columns past playerCount() are hidden along with their divider lines, up to six
 * columns.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.PokerActivity;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;
import mn.slide.ubinfo.ui.muushig.model.PokerMatch;

/**
 * Items are matched by match uid. The game and activity are read at bind time rather than copied,
 * so a rebind reflects their current state.
 */
public class PokerMatchItem extends AbstractFlexibleItem<PokerMatchItem.MuushigVH> {

    /**
     * Game whose sort list fixes the column order and whose matches size marks the only row that
     * may show winner icons.
     */
    private PokerGame pokerGame;
    private PokerMatch pokerMatch;
    /**
     * Supplies the per-position score strings and the winner state; it is called on every bind,
     * for every visible column.
     */
    private PokerActivity pokerActivity;

    public PokerMatchItem(PokerGame pokerGame, PokerMatch pokerMatch, PokerActivity pokerActivity) {
        this.pokerGame = pokerGame;
        this.pokerMatch = pokerMatch;
        this.pokerActivity = pokerActivity;
    }

    public PokerMatch getPokerMatch() {
        return pokerMatch;
    }

    /**
     * Two items are equal when their match uids are equal ignoring case, whatever game or activity
     * they hold, so the adapter treats them as the same row.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PokerMatchItem) {
            PokerMatchItem item = (PokerMatchItem) inObject;
            return this.pokerMatch.uid.equalsIgnoreCase(item.getPokerMatch().uid);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_game_match;
    }

    @Override
    public MuushigVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The holder looks up every view once, when the layout is inflated, and is then reused
        // across binds.
        return new MuushigVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MuushigVH holder, int position, List<Object> payloads) {

        // The row label is the raw adapter position, so the item at position 2 shows "2", with no
        // offset by one.
        holder.rowTv.setText(position + "");

        // Fetched once before the branch, so the same name drives both the condition and each
        // column's icon check.
        String winner = pokerActivity.winnerPlayer(position);

        // All three tests must pass. For example, with 3 matches in the game, only the item bound
        // at position 3 can show icons, and only while getWinner() is true and a non-null name
        // came back for that position.
        if (pokerActivity.getWinner() && winner != null && position == pokerGame.matches.size()) {

            //player1
            if (winner.equalsIgnoreCase(pokerGame.sort.get(0))) {
                // The winner's column swaps its text for the icon. Both views are set on every
                // bind because a recycled holder keeps the visibility from its previous bind.
                holder.pl1Iv.setVisibility(View.VISIBLE);
                holder.pl1Tv.setVisibility(View.GONE);
            } else {
                // Non-winners show the score string for this position. The name test ignores case,
                // so a winner name that differs only in case still takes the icon branch.
                holder.pl1Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(0), position));
                holder.pl1Iv.setVisibility(View.GONE);
                holder.pl1Tv.setVisibility(View.VISIBLE);
            }

            //player2
            if (winner.equalsIgnoreCase(pokerGame.sort.get(1))) {
                holder.pl2Iv.setVisibility(View.VISIBLE);
                holder.pl2Tv.setVisibility(View.GONE);
            } else {
                holder.pl2Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(1), position));
                holder.pl2Iv.setVisibility(View.GONE);
                holder.pl2Tv.setVisibility(View.VISIBLE);
            }

            // The third column and its divider appear only for three or more players. With
            // playerCount() 2, its text, icon and line are all hidden.
            if(pokerGame.playerCount() > 2) {
                if (winner.equalsIgnoreCase(pokerGame.sort.get(2))) {
                    holder.pl3Iv.setVisibility(View.VISIBLE);
                    holder.pl3Tv.setVisibility(View.GONE);
                } else {
                    holder.pl3Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(2), position));
                    holder.pl3Iv.setVisibility(View.GONE);
                    holder.pl3Tv.setVisibility(View.VISIBLE);
                }
                holder.pl3Line.setVisibility(View.VISIBLE);

            } else {
                holder.pl3Tv.setVisibility(View.GONE);
                holder.pl3Iv.setVisibility(View.GONE);
                holder.pl3Line.setVisibility(View.GONE);
            }

            // Same rule as column three. With playerCount() 4, columns one to four are filled and
            // columns five and six are hidden below.
            if(pokerGame.playerCount() > 3) {
                if (winner.equalsIgnoreCase(pokerGame.sort.get(3))) {
                    holder.pl4Iv.setVisibility(View.VISIBLE);
                    holder.pl4Tv.setVisibility(View.GONE);
                } else {
                    holder.pl4Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(3), position));
                    holder.pl4Iv.setVisibility(View.GONE);
                    holder.pl4Tv.setVisibility(View.VISIBLE);
                }
                holder.pl4Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl4Tv.setVisibility(View.GONE);
                holder.pl4Iv.setVisibility(View.GONE);
                holder.pl4Line.setVisibility(View.GONE);
            }

            if(pokerGame.playerCount() > 4) {
                if (winner.equalsIgnoreCase(pokerGame.sort.get(4))) {
                    holder.pl5Iv.setVisibility(View.VISIBLE);
                    holder.pl5Tv.setVisibility(View.GONE);
                } else {
                    holder.pl5Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(4), position));
                    holder.pl5Iv.setVisibility(View.GONE);
                    holder.pl5Tv.setVisibility(View.VISIBLE);
                }
                holder.pl5Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl5Tv.setVisibility(View.GONE);
                holder.pl5Iv.setVisibility(View.GONE);
                holder.pl5Line.setVisibility(View.GONE);
            }

            // The sixth column is the last view the holder has, so sort entries past index 5 are
            // never displayed.
            if(pokerGame.playerCount() > 5) {
                if (winner.equalsIgnoreCase(pokerGame.sort.get(5))) {
                    holder.pl6Iv.setVisibility(View.VISIBLE);
                    holder.pl6Tv.setVisibility(View.GONE);
                } else {
                    holder.pl6Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(5), position));
                    holder.pl6Iv.setVisibility(View.GONE);
                    holder.pl6Tv.setVisibility(View.VISIBLE);
                }
                holder.pl6Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl6Tv.setVisibility(View.GONE);
                holder.pl6Iv.setVisibility(View.GONE);
                holder.pl6Line.setVisibility(View.GONE);
            }


        } else {

            // Rows without winners first hide all six icons, so a holder recycled from the winner
            // row loses its icons even in columns that stay hidden.
            holder.pl1Iv.setVisibility(View.GONE);
            holder.pl2Iv.setVisibility(View.GONE);
            holder.pl3Iv.setVisibility(View.GONE);
            holder.pl4Iv.setVisibility(View.GONE);
            holder.pl5Iv.setVisibility(View.GONE);
            holder.pl6Iv.setVisibility(View.GONE);

            // The first two columns always show text here, which undoes a GONE left by an earlier
            // winner-row bind. sort must therefore hold at least two entries.
            holder.pl1Tv.setVisibility(View.VISIBLE);
            holder.pl2Tv.setVisibility(View.VISIBLE);
            //player 1
            holder.pl1Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(0), position));
            //player 2
            holder.pl2Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(1), position));
            //player 3
            if(pokerGame.playerCount() > 2) {
                // Only the text and divider toggle in this branch, because the icon was already
                // hidden above.
                holder.pl3Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(2), position));
                holder.pl3Tv.setVisibility(View.VISIBLE);
                holder.pl3Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl3Tv.setVisibility(View.GONE);
                holder.pl3Line.setVisibility(View.GONE);
            }
            // player 4
            if(pokerGame.playerCount() > 3) {
                holder.pl4Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(3), position));
                holder.pl4Tv.setVisibility(View.VISIBLE);
                holder.pl4Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl4Tv.setVisibility(View.GONE);
                holder.pl4Line.setVisibility(View.GONE);
            }
            // player 5
            if(pokerGame.playerCount() > 4) {
                holder.pl5Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(4), position));
                holder.pl5Tv.setVisibility(View.VISIBLE);
                holder.pl5Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl5Tv.setVisibility(View.GONE);
                holder.pl5Line.setVisibility(View.GONE);
            }
            // player 6
            if(pokerGame.playerCount() > 5) {
                // Columns three to six share one rule: a column is shown when playerCount()
                // exceeds its zero-based index, so index 5 needs six players.
                holder.pl6Tv.setText(pokerActivity.getOnooString(pokerGame.sort.get(5), position));
                holder.pl6Tv.setVisibility(View.VISIBLE);
                holder.pl6Line.setVisibility(View.VISIBLE);
            } else {
                holder.pl6Tv.setVisibility(View.GONE);
                holder.pl6Line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the item_game_match views once per inflated row so binds do not search the view tree.
     * Column one has no divider field.
     */
    static class MuushigVH extends FlexibleViewHolder {
        TextView pl1Tv;
        TextView pl2Tv;
        TextView pl3Tv;
        TextView pl4Tv;
        TextView pl5Tv;
        TextView pl6Tv;
        TextView rowTv;
        View pl2Line;
        View pl3Line;
        View pl4Line;
        View pl5Line;
        View pl6Line;

        ImageView pl1Iv;
        ImageView pl2Iv;
        ImageView pl3Iv;
        ImageView pl4Iv;
        ImageView pl5Iv;
        ImageView pl6Iv;

        /**
         * Each id must exist in the inflated layout with the cast type; otherwise the cast fails,
         * or a later call on a null field does.
         */
        MuushigVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            pl1Tv = (TextView) view.findViewById(R.id.pl1Tv);
            pl2Tv = (TextView) view.findViewById(R.id.pl2Tv);
            pl3Tv = (TextView) view.findViewById(R.id.pl3Tv);
            pl4Tv = (TextView) view.findViewById(R.id.pl4Tv);
            pl5Tv = (TextView) view.findViewById(R.id.pl5Tv);
            pl6Tv = (TextView) view.findViewById(R.id.pl6Tv);
            rowTv = (TextView) view.findViewById(R.id.rowTv);
            pl2Line = view.findViewById(R.id.pl2Line);
            pl3Line = view.findViewById(R.id.pl3Line);
            pl4Line = view.findViewById(R.id.pl4Line);
            pl5Line = view.findViewById(R.id.pl5Line);
            pl6Line = view.findViewById(R.id.pl6Line);
            pl1Iv = (ImageView) view.findViewById(R.id.pl1Iv);
            pl2Iv = (ImageView) view.findViewById(R.id.pl2Iv);
            pl3Iv = (ImageView) view.findViewById(R.id.pl3Iv);
            pl4Iv = (ImageView) view.findViewById(R.id.pl4Iv);
            pl5Iv = (ImageView) view.findViewById(R.id.pl5Iv);
            pl6Iv = (ImageView) view.findViewById(R.id.pl6Iv);
        }
    }
}
