/*
 * Renders one score row of a game table for a Match within a MuushigGame. The row label comes from
 * the game's ochkowCount or booltCount, depending on the Match type. Each player cell shows
 * match.getOnoo for that player, passed the number of entries in match.matches. Players are read
 * from the game's sort list by slot index, and slots three to five appear only when p3, p4 or p5
 * is non-empty.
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

public class MatchItem extends AbstractFlexibleItem<MatchItem.MuushigVH> {

    private MuushigGame muushigGame;
    private Match match;

    public MatchItem(MuushigGame muushigGame, Match match) {
        this.muushigGame = muushigGame;
        this.match = match;
    }

    public Match getMatch() {
        return match;
    }

    /**
     * Equality uses the Match uid ignoring case, not the game, so rows for one match in different
     * games count as equal.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof MatchItem) {
            MatchItem item = (MatchItem) inObject;
            return match.uid.equalsIgnoreCase(item.getMatch().uid);
        }
        else {
            return false;
        }
    }

    @Override
    public MatchItem.MuushigVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MatchItem.MuushigVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MatchItem.MuushigVH holder, int position, List<Object> payloads) {

        // The adapter position goes straight to the count method, so the label depends on where
        // the row sits in the list. The type test ignores case, so "OCHKOW" also takes the
        // ochkowCount path, and any other non-null type uses booltCount.
        holder.rowTv.setText(match.type.equalsIgnoreCase("ochkow") ? muushigGame.ochkowCount(position) : muushigGame.booltCount(position));
        // Concatenating with "" makes a String, so setText receives text even if getOnoo returns a
        // number, which setText(int) would treat as a resource id.
        holder.pl1Tv.setText(match.getOnoo(muushigGame.sort.get(0), match.matches.size()) + "");
        holder.pl2Tv.setText(match.getOnoo(muushigGame.sort.get(1), match.matches.size()) + "");

        // Optional slots read sort indexes 2 to 4, so sort needs an entry for each visible slot; a
        // hidden slot hides its line too, so a recycled row drops an earlier player.
        if (muushigGame.p3 != null && muushigGame.p3.length() > 0) {
            holder.pl3Tv.setText(match.getOnoo(muushigGame.sort.get(2), match.matches.size()) + "");
            holder.pl3Tv.setVisibility(View.VISIBLE);
            holder.pl3Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl3Tv.setVisibility(View.GONE);
            holder.pl3Line.setVisibility(View.GONE);
        }

        if (muushigGame.p4 != null && muushigGame.p4.length() > 0) {
            holder.pl4Tv.setText(match.getOnoo(muushigGame.sort.get(3), match.matches.size()) + "");
            holder.pl4Tv.setVisibility(View.VISIBLE);
            holder.pl4Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl4Tv.setVisibility(View.GONE);
            holder.pl4Line.setVisibility(View.GONE);
        }

        if (muushigGame.p5 != null && muushigGame.p5.length() > 0) {
            holder.pl5Tv.setText(match.getOnoo(muushigGame.sort.get(4), match.matches.size()) + "");
            holder.pl5Tv.setVisibility(View.VISIBLE);
            holder.pl5Line.setVisibility(View.VISIBLE);
        } else {
            holder.pl5Tv.setVisibility(View.GONE);
            holder.pl5Line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_game_match;
    }

    /**
     * Caches the row's views; rowTv holds the ochkowCount or booltCount label.
     */
    static class MuushigVH extends FlexibleViewHolder {

        TextView rowTv, pl1Tv, pl2Tv, pl3Tv, pl4Tv, pl5Tv;
        View pl2Line, pl3Line, pl4Line, pl5Line;

        MuushigVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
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
