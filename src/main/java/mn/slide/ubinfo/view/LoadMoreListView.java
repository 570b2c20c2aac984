/*
 * Adds a bottom spinner row to a ListView and asks an OnLoadMoreListener for more rows while the
 * user scrolls. The view listens to its own scroll events and passes each one to any listener the
 * caller set. It triggers a load when the last row, the footer, comes into view during a scroll.
 * isLoadingMore blocks further requests until the caller reports completion through
 * onLoadMoreComplete.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that asks its OnLoadMoreListener for the next page when the user scrolls to its last
 * row, with a spinner row at the bottom while that page loads. onLoadMoreComplete hides the
 * spinner and lets the next end of list ask again. Without a listener nothing is asked.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load request until onLoadMoreComplete, so reaching the end again meanwhile asks
     * nothing.
     */
    private boolean isLoadingMore = false;
    /**
     * Kept from onScrollStateChanged, so that onScroll calls made while idle, such as after a
     * layout, do not trigger a load.
     */
    private int currentScrollState = SCROLL_STATE_IDLE;
    private FrameLayout footerView;
    private ProgressBar footerProgress;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        footerView = new FrameLayout(context);
        footerProgress = new ProgressBar(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.addView(footerProgress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        footerProgress.setVisibility(View.GONE);
        // The footer cannot be selected and counts in totalItemCount, so the end of the list is
        // reached when the footer row is visible.
        addFooterView(footerView, null, false);
        // super is called because the override below only stores the caller's listener and does
        // not register it.
        super.setOnScrollListener(this);
    }

    /**
     * The caller's listener still gets every scroll event.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener != null) {
            // When every row fits on screen there is nothing to scroll, so the spinner is hidden
            // and no load is asked.
            if (visibleItemCount == totalItemCount) {
                footerProgress.setVisibility(View.GONE);
                return;
            }
            // Example: rows 10 to 14 visible out of 15 gives 10 + 5 ≥ 15, so the bottom has been
            // reached.
            boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
            if (!isLoadingMore && loadMore && currentScrollState != SCROLL_STATE_IDLE) {
                footerProgress.setVisibility(View.VISIBLE);
                isLoadingMore = true;
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The state is stored before it is passed on, so onScroll sees the current state.
        currentScrollState = scrollState;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void onLoadMoreComplete() {
        // The caller must call this after each load, or isLoadingMore stays true and no further
        // load is asked.
        isLoadingMore = false;
        footerProgress.setVisibility(View.GONE);
    }
}
