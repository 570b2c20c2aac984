/*
 * A single-method callback for requesting a list's next page.
 */
package mn.slide.ubinfo.ui.channel;

public interface OnLoadMoreListener {
    void onLoadMore();
}
