// Stand-in for Groupie's com.xwray.groupie.ExpandableGroup (not served by any reachable
// registry): the app only names it as ExpandableItem's parameter and never makes one.
package com.xwray.groupie;

public class ExpandableGroup {
}
