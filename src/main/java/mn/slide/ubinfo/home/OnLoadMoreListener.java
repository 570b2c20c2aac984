/*
 * Callback the news adapters fire when the last row is bound and more data is flagged.
 */
package mn.slide.ubinfo.home;

public interface OnLoadMoreListener {
    void onLoadMore();
}
