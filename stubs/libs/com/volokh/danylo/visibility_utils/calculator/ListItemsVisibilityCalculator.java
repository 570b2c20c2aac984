// Stand-in for list-visibility-utils' calculator.ListItemsVisibilityCalculator (not served by any
// reachable registry): told the visible range when a list stops scrolling.
package com.volokh.danylo.visibility_utils.calculator;

import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

public interface ListItemsVisibilityCalculator {

    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition);
}
