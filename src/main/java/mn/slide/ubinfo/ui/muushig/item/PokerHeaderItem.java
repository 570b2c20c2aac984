/*
 * Binds the header of a poker game that has two to six player columns: a row of player names and,
 * below it, a row of score cells. Names come from pokerGame.names() by column index. Columns three
 * to six are shown only when the game's matching p3 to p6 string is non-null and non-empty. Every
 * score cell is reset to "0" on each bind. Two headers are equal when their game uids are equal,
 * ignoring case.
 */
package mn.slide.ubinfo.ui.muushig.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.muushig.model.PokerGame;

public class PokerHeaderItem extends AbstractFlexibleItem<PokerHeaderItem.CategoryVH> {

    /**
     * Source of the uid, the p3 to p6 presence strings and the names() list read on every bind.
     */
    private PokerGame pokerGame;


    public PokerHeaderItem(PokerGame pokerGame) {
        this.pokerGame = pokerGame;
    }

    public PokerGame getPokerGame() {
        return pokerGame;
    }

    /**
     * Two items are equal when their game uids are equal, ignoring case.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PokerHeaderItem) {
            PokerHeaderItem inItem = (PokerHeaderItem) o;
            // A null uid on this item throws NullPointerException.
            return (this.pokerGame.uid.equalsIgnoreCase(inItem.getPokerGame().uid));
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_game_header;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {
        CategoryVH hold = holder;
        // No scores are read from the game here. Writing "0" to all six cells on each bind also
        // clears any text a recycled holder kept, including hidden columns.
        hold.pl1OnooTv.setText("0");
        hold.pl2OnooTv.setText("0");
        hold.pl3OnooTv.setText("0");
        hold.pl4OnooTv.setText("0");
        hold.pl5OnooTv.setText("0");
        hold.pl6OnooTv.setText("0");

        // The first two names are always set, so names() must return at least two entries.
        hold.pl1Tv.setText(pokerGame.names().get(0));
        hold.pl2Tv.setText(pokerGame.names().get(1));
        //Нэмэлт хүний нэрс
        if (pokerGame.p3 != null && pokerGame.p3.length() > 0) {
            hold.pl3Tv.setText(pokerGame.names().get(2));
            hold.pl3Tv.setVisibility(View.VISIBLE);
            hold.pl3Line.setVisibility(View.VISIBLE);
            hold.pl3OnooTv.setVisibility(View.VISIBLE);
            hold.pl3OnooLine.setVisibility(View.VISIBLE);
        } else {
            hold.pl3Tv.setVisibility(View.GONE);
            hold.pl3Line.setVisibility(View.GONE);
            hold.pl3OnooTv.setVisibility(View.GONE);
            hold.pl3OnooLine.setVisibility(View.GONE);
        }

        // Each column is checked on its own: if p3 is empty but p4 is set, column four shows with
        // names().get(3) while column three stays hidden.
        if (pokerGame.p4 != null && pokerGame.p4.length() > 0) {
            hold.pl4Tv.setText(pokerGame.names().get(3));
            hold.pl4Tv.setVisibility(View.VISIBLE);
            hold.pl4Line.setVisibility(View.VISIBLE);
            hold.pl4OnooTv.setVisibility(View.VISIBLE);
            hold.pl4OnooLine.setVisibility(View.VISIBLE);
        } else {
            hold.pl4Tv.setVisibility(View.GONE);
            hold.pl4Line.setVisibility(View.GONE);
            hold.pl4OnooTv.setVisibility(View.GONE);
            hold.pl4OnooLine.setVisibility(View.GONE);
        }
        // Same rule for the fifth column, which reads names() index 4.
        if (pokerGame.p5 != null && pokerGame.p5.length() > 0) {
            hold.pl5Tv.setText(pokerGame.names().get(4));
            hold.pl5Tv.setVisibility(View.VISIBLE);
            hold.pl5Line.setVisibility(View.VISIBLE);
            hold.pl5OnooTv.setVisibility(View.VISIBLE);
            hold.pl5OnooLine.setVisibility(View.VISIBLE);
        } else {
            hold.pl5Tv.setVisibility(View.GONE);
            hold.pl5Line.setVisibility(View.GONE);
            hold.pl5OnooTv.setVisibility(View.GONE);
            hold.pl5OnooLine.setVisibility(View.GONE);
        }
        // Same rule for the sixth column, which reads names() index 5.
        if (pokerGame.p6 != null && pokerGame.p6.length() > 0) {
            hold.pl6Tv.setText(pokerGame.names().get(5));
            hold.pl6Tv.setVisibility(View.VISIBLE);
            hold.pl6Line.setVisibility(View.VISIBLE);
            hold.pl6OnooTv.setVisibility(View.VISIBLE);
            hold.pl6OnooLine.setVisibility(View.VISIBLE);
        } else {
            hold.pl6Tv.setVisibility(View.GONE);
            hold.pl6Line.setVisibility(View.GONE);
            hold.pl6OnooTv.setVisibility(View.GONE);
            hold.pl6OnooLine.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the name row and the score row once per inflated view. The first column of each row
     * has no divider view.
     */
    static class CategoryVH extends FlexibleViewHolder {
        LinearLayout gameOnooLinear;
        View onooLine;
        TextView pl1OnooTv, pl2OnooTv, pl3OnooTv, pl4OnooTv, pl5OnooTv, pl6OnooTv;
        View pl2OnooLine, pl3OnooLine, pl4OnooLine, pl5OnooLine, pl6OnooLine;

        TextView pl1Tv, pl2Tv, pl3Tv, pl4Tv, pl5Tv, pl6Tv, rowTv, rowOnooTv;
        View pl2Line, pl3Line, pl4Line, pl5Line, pl6Line;
        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            rowTv = view.findViewById(R.id.rowTv);
            pl1Tv = view.findViewById(R.id.pl1Tv);
            pl2Tv = view.findViewById(R.id.pl2Tv);
            pl3Tv = view.findViewById(R.id.pl3Tv);
            pl4Tv = view.findViewById(R.id.pl4Tv);
            pl5Tv = view.findViewById(R.id.pl5Tv);
            pl6Tv = view.findViewById(R.id.pl6Tv);
            pl2Line = view.findViewById(R.id.pl2Line);
            pl3Line = view.findViewById(R.id.pl3Line);
            pl4Line = view.findViewById(R.id.pl4Line);
            pl5Line = view.findViewById(R.id.pl5Line);
            pl6Line = view.findViewById(R.id.pl6Line);

            gameOnooLinear = view.findViewById(R.id.gameOnooLinear);
            onooLine = view.findViewById(R.id.onooLine);
            pl1OnooTv = view.findViewById(R.id.pl1OnooTv);
            pl2OnooTv = view.findViewById(R.id.pl2OnooTv);
            pl3OnooTv = view.findViewById(R.id.pl3OnooTv);
            pl4OnooTv = view.findViewById(R.id.pl4OnooTv);
            pl5OnooTv = view.findViewById(R.id.pl5OnooTv);
            pl6OnooTv = view.findViewById(R.id.pl6OnooTv);
            pl2OnooLine = view.findViewById(R.id.pl2OnooLine);
            pl3OnooLine = view.findViewById(R.id.pl3OnooLine);
            pl4OnooLine = view.findViewById(R.id.pl4OnooLine);
            pl5OnooLine = view.findViewById(R.id.pl5OnooLine);
            pl6OnooLine = view.findViewById(R.id.pl6OnooLine);
        }

    }
}
