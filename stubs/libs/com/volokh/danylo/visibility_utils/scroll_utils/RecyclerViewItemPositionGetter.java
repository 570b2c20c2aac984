// Stand-in for list-visibility-utils' scroll_utils.RecyclerViewItemPositionGetter (not served by
// any reachable registry): looks positions up in a RecyclerView's LinearLayoutManager.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the layout manager's view for a position, or null unless it is this RecyclerView's child.
 */
public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getViewAt(int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null && view.getParent() == recyclerView ? view : null;
    }
}
