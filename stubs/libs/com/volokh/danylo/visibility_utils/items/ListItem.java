// Stand-in for list-visibility-utils' items.ListItem (not served by any reachable registry): a
// list row that can say how much of it is visible and be made the active row.
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {

    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
