// Stand-in for list-visibility-utils' calculator.SingleListViewItemActiveCalculator (not served by
// any reachable registry): keeps one row of the list active. When the list stops scrolling it
// asks each visible ListItem (the list holds the rows at their adapter positions) how much of it
// is shown, and if the most visible one (the first of equals) is not the active one, the callback
// deactivates the old row and activates the new one.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> callback;
    @SuppressWarnings("rawtypes")
    private final List items;
    private ListItem activeItem;
    private int activePosition = -1;

    @SuppressWarnings("rawtypes")
    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        if (firstVisiblePosition < 0) {
            return;
        }
        ListItem bestItem = null;
        View bestView = null;
        int bestPosition = -1;
        int bestPercents = -1;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition && position < items.size(); position++) {
            Object item = items.get(position);
            View view = itemsPositionGetter.getViewAt(position);
            if (!(item instanceof ListItem) || view == null) {
                continue;
            }
            int percents = ((ListItem) item).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestItem = (ListItem) item;
                bestView = view;
                bestPosition = position;
                bestPercents = percents;
            }
        }
        if (bestItem == null || (bestItem == activeItem && bestPosition == activePosition)) {
            return;
        }
        if (activeItem != null) {
            callback.deactivateCurrentItem(activeItem, itemsPositionGetter.getViewAt(activePosition), activePosition);
        }
        activeItem = bestItem;
        activePosition = bestPosition;
        callback.activateNewCurrentItem(bestItem, bestView, bestPosition);
    }
}
