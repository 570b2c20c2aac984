/*
 * Lists one past game by its date, for either a PokerGame or a MuushigGame. Each constructor sets
 * one of the two fields and leaves the other null. equals and bindViewHolder both branch on
 * whether muushigGame is null to decide which game to use.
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
import mn.slide.ubinfo.ui.muushig.model.PokerGame;

public class HistoryItem extends AbstractFlexibleItem<HistoryItem.CategoryVH> {

    /**
     * Only one of these two is set, depending on which constructor built the item.
     */
    private PokerGame pokerGame;
    private MuushigGame muushigGame;

    public HistoryItem(PokerGame pokerGame) {
        this.pokerGame = pokerGame;
    }

    public HistoryItem(MuushigGame muushigGame) {
        this.muushigGame = muushigGame;
    }

    public PokerGame getPokerGame() {
        return pokerGame;
    }

    public MuushigGame getMuushigGame() {
        return muushigGame;
    }

    /**
     * Compares uid with case-sensitive equals, unlike the other items here, and picks the game
     * kind by whether this item's muushigGame is set.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HistoryItem) {
            HistoryItem item = (HistoryItem) inObject;

            if (muushigGame != null)
                return muushigGame.uid.equals(item.getMuushigGame().uid);
            else
                return pokerGame.uid.equals(item.getPokerGame().uid);
        }
        else {
            return false;
        }
    }

    @Override
    public HistoryItem.CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HistoryItem.CategoryVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, int position, List<Object> payloads) {

        // Only the date string is shown; a null muushigGame means the item was built from a
        // PokerGame.
        if (muushigGame != null) {
            holder.categoryTextView.setText(muushigGame.date);
        }
        else {
            holder.categoryTextView.setText(pokerGame.date);
        }


    }

    /**
     * Reuses the item_address layout, which must contain categoryTextView.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_address;
    }

    static class CategoryVH extends FlexibleViewHolder {

        TextView categoryTextView;

        CategoryVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            categoryTextView = view.findViewById(R.id.categoryTextView);
        }
    }
}
