/*
 * Renders the header row of a game table: one TextView per player name, plus per-player pl*OnooTv
 * views inside gameOnooLinear that can be hidden as a whole. bindViewHolder reads names from
 * muushigGame.names() by slot index. It shows slots three to five only when p3, p4 or p5 is
 * non-empty, and hides both the name and the Onoo views of a missing player. The isVisible flag,
 * fixed at construction, decides whether gameOnooLinear and onooLine show.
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
import mn.slide.ubinfo.ui.muushig.model.MuushigGame;

public class HeaderMatchItem extends AbstractFlexibleItem<HeaderMatchItem.CategoryVH> {

    private MuushigGame muushigGame;
    /**
     * Set only in the constructor with no setter, so a different value needs a new item.
     */
    private boolean isVisible;

    public HeaderMatchItem(MuushigGame muushigGame, boolean isVisible) {
        this.muushigGame = muushigGame;
        this.isVisible = isVisible;
    }

    public MuushigGame getMuushigGame() {
        return muushigGame;
    }

    /**
     * Equality is by game uid ignoring case, so isVisible plays no part: two headers for one game
     * with different flags are equal.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HeaderMatchItem) {
            HeaderMatchItem item = (HeaderMatchItem) inObject;
            return muushigGame.uid.equalsIgnoreCase(item.getMuushigGame().uid);
        }
        else {
            return false;
        }
    }

    @Override
    public HeaderMatchItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderMatchItem.CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {

        // Slots 1 and 2 are always filled, so names() must return at least two entries; each
        // optional slot shown below reads one more index.
        holder.pl1Tv.setText(muushigGame.names().get(0));
        holder.pl2Tv.setText(muushigGame.names().get(1));

        // A present player turns on four views together: its name, pl3Line, pl3OnooTv and
        // pl3OnooLine. A missing one turns all four off, which also resets a recycled holder that
        // earlier showed this slot.
        if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {
            holder.pl3Tv.setText(muushigGame.names().get(2));
            holder.pl3Tv.setVisibility(View.VISIBLE);
            holder.pl3Line.setVisibility(View.VISIBLE);
            holder.pl3OnooTv.setVisibility(View.VISIBLE);
            holder.pl3OnooLine.setVisibility(View.VISIBLE);
        } else {
            holder.pl3Tv.setVisibility(View.GONE);
            holder.pl3Line.setVisibility(View.GONE);
            holder.pl3OnooTv.setVisibility(View.GONE);
            holder.pl3OnooLine.setVisibility(View.GONE);
        }

        // Same as slot 3, with p4 and names() index 3.
        if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
            holder.pl4Tv.setText(muushigGame.names().get(3));
            holder.pl4Tv.setVisibility(View.VISIBLE);
            holder.pl4Line.setVisibility(View.VISIBLE);
            holder.pl4OnooTv.setVisibility(View.VISIBLE);
            holder.pl4OnooLine.setVisibility(View.VISIBLE);
        } else {
            holder.pl4Tv.setVisibility(View.GONE);
            holder.pl4Line.setVisibility(View.GONE);
            holder.pl4OnooTv.setVisibility(View.GONE);
            holder.pl4OnooLine.setVisibility(View.GONE);
        }

        // Same again, with p5 and names() index 4.
        if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {
            holder.pl5Tv.setText(muushigGame.names().get(4));
            holder.pl5Tv.setVisibility(View.VISIBLE);
            holder.pl5Line.setVisibility(View.VISIBLE);
            holder.pl5OnooTv.setVisibility(View.VISIBLE);
            holder.pl5OnooLine.setVisibility(View.VISIBLE);
        } else {
            holder.pl5Tv.setVisibility(View.GONE);
            holder.pl5Line.setVisibility(View.GONE);
            holder.pl5OnooTv.setVisibility(View.GONE);
            holder.pl5OnooLine.setVisibility(View.GONE);
        }

        // Both branches assign visibility, so a recycled holder never keeps the previous item's
        // setting.
        if(isVisible) {
            holder.gameOnooLinear.setVisibility(View.VISIBLE);
            holder.onooLine.setVisibility(View.VISIBLE);
        }
        else {
            holder.gameOnooLinear.setVisibility(View.GONE);
            holder.onooLine.setVisibility(View.GONE);
        }
    }

    /**
     * The layout must contain every id CategoryVH looks up, including all the Onoo views.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_game_header;
    }

    /**
     * In this item the pl*OnooTv views only have their visibility changed; bindViewHolder never
     * gives them text.
     */
    static class CategoryVH extends FlexibleViewHolder {

        TextView rowOnooTv, rowTv, pl1Tv, pl2Tv, pl3Tv, pl4Tv, pl5Tv;

        TextView pl1OnooTv, pl2OnooTv, pl3OnooTv, pl4OnooTv, pl5OnooTv;

        View onooLine, pl2Line, pl3Line, pl4Line, pl5Line;

        View pl2OnooLine, pl3OnooLine, pl4OnooLine, pl5OnooLine;

        LinearLayout gameOnooLinear;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            gameOnooLinear = view.findViewById(R.id.gameOnooLinear);
            onooLine = view.findViewById(R.id.onooLine);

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

            pl1OnooTv = view.findViewById(R.id.pl1OnooTv);
            pl2OnooTv = view.findViewById(R.id.pl2OnooTv);
            pl3OnooTv = view.findViewById(R.id.pl3OnooTv);
            pl4OnooTv = view.findViewById(R.id.pl4OnooTv);
            pl5OnooTv = view.findViewById(R.id.pl5OnooTv);

            pl2OnooLine = view.findViewById(R.id.pl2OnooLine);
            pl3OnooLine = view.findViewById(R.id.pl3OnooLine);
            pl4OnooLine = view.findViewById(R.id.pl4OnooLine);
            pl5OnooLine = view.findViewById(R.id.pl5OnooLine);
        }
    }
}
