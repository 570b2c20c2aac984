package mn.slide.ubinfo.home;

import android.widget.AbsListView;

/**
 * Contract that takes a scroll height to adjust to and receives list scroll events tagged with a
 * page position.
 */
public interface ScrollTabHolder {
    void adjustScroll(int scrollHeight);
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
