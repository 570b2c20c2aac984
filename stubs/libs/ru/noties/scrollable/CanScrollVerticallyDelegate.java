// Stand-in for Scrollable's ru.noties.scrollable.CanScrollVerticallyDelegate (not served by any
// reachable registry).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
