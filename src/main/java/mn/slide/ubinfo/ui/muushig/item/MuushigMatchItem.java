/*
 * Renders one row of a per-round score table for a game with up to five player columns. Each item
 * holds a MuushigGame, a MuushigMatch and a Match. On bind, the adapter position becomes the row
 * index, and each column's player id is read from muushigGame.sort by column index. Match.getOnoo
 * gives that player's number for the row, and a column shows an icon instead of the number when
 * the value is 0 and the player is match.winnerPlayer. Columns three to five appear only when the
 * matching p3/p4/p5 flag of muushigMatch is nonzero. Items are equal when their match uids are
 * equal, ignoring case.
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
import mn.slide.ubinfo.ui.muushig.model.Match;
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;
import mn.slide.ubinfo.ui.muushig.model.MuushigMatch;

public class MuushigMatchItem extends AbstractFlexibleItem<MuushigMatchItem.MuushigVH> {

    /**
     * Supplies sort, the player ids in column order; index n feeds column n+1.
     */
    private MuushigGame muushigGame;
    /**
     * Supplies the uid used by equals and the p3, p4 and p5 flags that decide which extra columns
     * are shown.
     */
    private MuushigMatch muushigMatch;
    /**
     * Supplies the per-player values through getOnoo and the winnerPlayer id compared against each
     * column.
     */
    private Match match;


    public MuushigMatchItem(MuushigGame muushigGame, MuushigMatch muushigMatch, Match match) {
        this.muushigGame = muushigGame;
        this.muushigMatch = muushigMatch;
        this.match = match;
    }

    public MuushigMatch getMuushigMatch() {
        return muushigMatch;
    }

    /**
     * Two items are equal when their match uids are equal, ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MuushigMatchItem) {
            MuushigMatchItem inItem = (MuushigMatchItem) o;
            // A null uid on this item throws NullPointerException, so every item needs a uid.
            return (this.muushigMatch.uid.equalsIgnoreCase(inItem.getMuushigMatch().uid));
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        // The layout must contain every id looked up in MuushigVH.
        return R.layout.item_game_match;
    }

    @Override
    public MuushigVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MuushigVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MuushigVH holder, int position, List<Object> payloads) {
        MuushigVH hold = holder;

        // The label is the raw adapter position, so the first row shows "0".
        hold.rowTv.setText(position + "");

        // For example, with sort.get(0) = "a", winnerPlayer = "A" and getOnoo("a", position) == 0,
        // the icon shows and the number hides, because the comparison ignores case. A nonzero
        // value or a different winner shows the number instead. Both branches set both views,
        // because recycled holders keep the visibility left by their previous row.
        if (this.match.getOnoo(this.muushigGame.sort.get(0), position) == 0 && this.match.winnerPlayer != null && this.match.winnerPlayer.equalsIgnoreCase(this.muushigGame.sort.get(0))) {
            hold.pl1Iv.setVisibility(View.VISIBLE);
            hold.pl1Tv.setVisibility(View.GONE);
        } else {
            hold.pl1Tv.setText(this.match.getOnoo(this.muushigGame.sort.get(0), position) + "");
            hold.pl1Iv.setVisibility(View.GONE);
            hold.pl1Tv.setVisibility(View.VISIBLE);
        }

        // The first two columns are always bound, so sort must hold at least two ids or get throws
        // IndexOutOfBoundsException.
        if (this.match.getOnoo(this.muushigGame.sort.get(1), position) == 0 && this.match.winnerPlayer != null && this.match.winnerPlayer.equalsIgnoreCase(this.muushigGame.sort.get(1))) {
            hold.pl2Iv.setVisibility(View.VISIBLE);
            hold.pl2Tv.setVisibility(View.GONE);
        } else {
            hold.pl2Tv.setText(this.match.getOnoo(this.muushigGame.sort.get(1), position) + "");
            hold.pl2Iv.setVisibility(View.GONE);
            hold.pl2Tv.setVisibility(View.VISIBLE);
        }

        // A nonzero p3 requires sort to have index 2. Otherwise the text, the icon and the divider
        // are all hidden so the row collapses to fewer columns.
        if (this.muushigMatch.p3 != 0) {
            if (this.match.getOnoo(this.muushigGame.sort.get(2), position) == 0 && this.match.winnerPlayer != null && this.match.winnerPlayer.equalsIgnoreCase(this.muushigGame.sort.get(2))) {
                hold.pl3Iv.setVisibility(View.VISIBLE);
                hold.pl3Tv.setVisibility(View.GONE);
            } else {
                hold.pl3Tv.setText(this.match.getOnoo(this.muushigGame.sort.get(2), position) + "");
                hold.pl3Iv.setVisibility(View.GONE);
                hold.pl3Tv.setVisibility(View.VISIBLE);
            }
            hold.pl3Line.setVisibility(View.VISIBLE);
        } else {
            hold.pl3Tv.setVisibility(View.GONE);
            hold.pl3Iv.setVisibility(View.GONE);
            hold.pl3Line.setVisibility(View.GONE);
        }

        // Same rule for the fourth column, which reads sort index 3.
        if (this.muushigMatch.p4 != 0) {
            if (this.match.getOnoo(this.muushigGame.sort.get(3), position) == 0 && this.match.winnerPlayer != null && this.match.winnerPlayer.equalsIgnoreCase(this.muushigGame.sort.get(3))) {
                hold.pl4Iv.setVisibility(View.VISIBLE);
                hold.pl4Tv.setVisibility(View.GONE);
            } else {
                hold.pl4Tv.setText(this.match.getOnoo(this.muushigGame.sort.get(3), position) + "");
                hold.pl4Iv.setVisibility(View.GONE);
                hold.pl4Tv.setVisibility(View.VISIBLE);
            }
            hold.pl4Line.setVisibility(View.VISIBLE);
        } else {
            hold.pl4Tv.setVisibility(View.GONE);
            hold.pl4Iv.setVisibility(View.GONE);
            hold.pl4Line.setVisibility(View.GONE);
        }

        // Same rule for the fifth column, which reads sort index 4.
        if (this.muushigMatch.p5 != 0) {
            if (this.match.getOnoo(this.muushigGame.sort.get(4), position) == 0 && this.match.winnerPlayer != null && this.match.winnerPlayer.equalsIgnoreCase(this.muushigGame.sort.get(4))) {
                hold.pl5Iv.setVisibility(View.VISIBLE);
                hold.pl5Tv.setVisibility(View.GONE);
            } else {
                hold.pl5Tv.setText(this.match.getOnoo(this.muushigGame.sort.get(4), position) + "");
                hold.pl5Iv.setVisibility(View.GONE);
                hold.pl5Tv.setVisibility(View.VISIBLE);
            }
            hold.pl5Line.setVisibility(View.VISIBLE);
        } else {
            hold.pl5Tv.setVisibility(View.GONE);
            hold.pl5Iv.setVisibility(View.GONE);
            hold.pl5Line.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once per inflated row so that binds reuse them. The first column
     * has no divider line.
     */
    static class MuushigVH extends FlexibleViewHolder {
        ImageView pl1Iv, pl2Iv, pl3Iv, pl4Iv, pl5Iv;
        TextView pl1Tv, pl2Tv, pl3Tv, pl4Tv, pl5Tv, rowTv;
        View pl2Line, pl3Line, pl4Line, pl5Line;

        MuushigVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            pl1Iv = view.findViewById(R.id.pl1Iv);
            pl2Iv = view.findViewById(R.id.pl2Iv);
            pl3Iv = view.findViewById(R.id.pl3Iv);
            pl4Iv = view.findViewById(R.id.pl4Iv);
            pl5Iv = view.findViewById(R.id.pl5Iv);

            pl1Tv = view.findViewById(R.id.pl1Tv);
            pl2Tv = view.findViewById(R.id.pl2Tv);
            pl3Tv = view.findViewById(R.id.pl3Tv);
            pl4Tv = view.findViewById(R.id.pl4Tv);
            pl5Tv = view.findViewById(R.id.pl5Tv);

            rowTv = view.findViewById(R.id.rowTv);
            pl2Line = view.findViewById(R.id.pl2Line);
            pl3Line = view.findViewById(R.id.pl3Line);
            pl4Line = view.findViewById(R.id.pl4Line);
            pl5Line = view.findViewById(R.id.pl5Line);
        }
    }
}
