// Stand-in for Scrollable's ru.noties.scrollable.OnFlingOverListener (not served by any reachable
// registry).
package ru.noties.scrollable;

public interface OnFlingOverListener {

    void onFlingOver(int y, long duration);
}
