/*
 * Shows one tab of capital applications as a paged list, with pull-to-refresh, load-more paging
 * and a retry path. The tab index in position picks the server state string. connection loads the
 * first page into the adapter, and loadMore asks for the next page by advancing the shared offset.
 * Refresh replaces offset and re-attaches the load-more listener, which loadMore removes once a
 * page comes back empty; retry only replaces offset. Tapping a row opens CapitalInfoActivity_ for
 * that item.
 */
package mn.slide.ubinfo.ui.capital;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.CapitalAdapter;
import mn.slide.ubinfo.model.CommentOffset;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapitalListFragment extends BaseFragment {

    TextView empty;
    LoadMoreListView mListView;
    SwipeRefreshLayout main_swipe;
    LottieAnimationView animationView;
    LinearLayout successView;
    /**
     * Tab index read from the fragment arguments; 0 to 3 pick fixed list states and every other
     * value picks "my".
     */
    int position;

    CapitalAdapter adapter;

    /**
     * Paging cursor shared by loadMore and its callbacks; a new instance is put in place on
     * refresh and retry so paging starts over.
     */
    private CommentOffset offset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout holds the list, swipe, empty and retry views that are bound after
        // this returns.
        return inflater.inflate(R.layout.fragment_capital_list, container, false);
    }

    /**
     * Runs once the views are bound, since it needs mListView, empty, main_swipe and adapter to be
     * set; it ends by loading the first page.
     */
    protected void initView() {
        mListView.setEmptyView(empty);
        adapter.setCapitalListFragment(position);
        mListView.setAdapter(adapter);
        // Set before the load-more listener is attached so loadMore never reads a null cursor.
        offset = new CommentOffset();
        main_swipe.setOnRefreshListener(() -> {
            offset = new CommentOffset();
            // Re-attached because loadMore detaches it after an empty page; without this a
            // refreshed list could never page again.
            mListView.setOnLoadMoreListener(this::loadMore);
            connection();
        });
        mListView.setOnLoadMoreListener(this::loadMore);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Only indexes inside the adapter's current count are looked up, so a click on a
            // position past the data does nothing.
            if (position >=0 && adapter.getCount() > position) {
                Capital capital = adapter.getItem(position);
                Intent intent = new Intent(getContext(), CapitalInfoActivity_.class);
                intent.putExtra("capital", capital);
                startActivity(intent);
            }
        });

        connection();
    }

    protected void error_retry() {
        showLoading();
        // The 2000 ms delay keeps the loader visible before the new request, and the cursor is
        // reset so paging restarts from a fresh offset.
        new Handler().postDelayed(() -> {
            offset = new CommentOffset();
            connection();
        }, 2000);
    }

    private void connection() {
        // The tab position selects which list the server returns
        String state = position == 0 ? "latest" : (position == 1 ? "sent" : (position == 2 ? "solved" : position == 3 ? "voted" : "my"));
        showLoading();
        // The request carries its own new CommentOffset, so a first-page load does not advance the
        // offset field.
        connection.applicationList(state, new CommentOffset()).enqueue(new Callback<SuperModel<List<Capital>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Capital>>> call, Response<SuperModel<List<Capital>>> response) {
                hideLoading();
                // mListView is nulled when the view is destroyed, so a reply arriving after that
                // updates no views.
                if (mListView != null) {
                    mListView.onLoadMoreComplete();
                    main_swipe.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // A true result from checkError, including the "user_not_logged" case,
                        // leaves the adapter as it was.
                        if (!checkError(response.body().getError())) {
                            adapter.setCapitalList(response.body().getData());
                        }
                    } else showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Capital>>> call, Throwable t) {
                showErrorView();
                if (mListView != null) {
                    mListView.onLoadMoreComplete();
                    main_swipe.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The "my" list needs the service's own user, not the app's: CapitalFeedActivity opens the
     * service's login when that tab shows, so a list loaded beside it stays empty here.
     */
    @Override
    public boolean checkError(String error) {
        // Returns true without reaching the base check, so for this code callers just skip the
        // data.
        if ("user_not_logged".equalsIgnoreCase(error)) {
            return true;
        }
        return super.checkError(error);
    }

    private void loadMore() {
        String state = position == 0 ? "latest" : (position == 1 ? "sent" : (position == 2 ? "solved" : position == 3 ? "voted" : "my"));
        // The cursor is advanced before the request so each scroll asks for the next page, for
        // example from offset n to n+1.
        offset.setOffset(offset.getOffset() + 1);
        // Captures this exact cursor object: if a refresh swaps in a new offset while the call is
        // in flight, a failure still rolls back the one that was advanced.
        final CommentOffset page = offset;
        connection.applicationList(state, offset).enqueue(new Callback<SuperModel<List<Capital>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Capital>>> call, Response<SuperModel<List<Capital>>> response) {
                if (mListView != null) {
                    hideLoading();
                    mListView.onLoadMoreComplete();
                    main_swipe.setRefreshing(false);
                    if (response.isSuccessful() && !checkError(response.body().getError())) {
                        // An empty page ends paging by removing the listener; non-empty pages go
                        // to the adapter through addReviewCategory.
                        if (response.body().getData().size() == 0)
                            mListView.setOnLoadMoreListener(null);
                        else adapter.addReviewCategory(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Capital>>> call, Throwable t) {
                // Undoes the advance so the next scroll retries the same page instead of skipping
                // it.
                page.setOffset(page.getOffset() - 1);
                if (mListView != null) {
                    mListView.onLoadMoreComplete();
                    main_swipe.setRefreshing(false);
                }
            }
        });
    }
}
