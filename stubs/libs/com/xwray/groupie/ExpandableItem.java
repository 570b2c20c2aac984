// Stand-in for Groupie's com.xwray.groupie.ExpandableItem (not served by any reachable registry):
// an item that is told the group it expands.
package com.xwray.groupie;

public interface ExpandableItem {

    void setExpandableGroup(ExpandableGroup onToggleListener);
}
