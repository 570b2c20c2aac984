// Stand-in for list-visibility-utils' scroll_utils.ItemsPositionGetter (not served by any
// reachable registry): finds the view showing a list position.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

public interface ItemsPositionGetter {

    /** The view laid out for the adapter position, or null if it is not on screen. */
    View getViewAt(int position);
}
