/*
 * Loads the places the user added, page by page, into a list with pull-to-refresh. init wires the
 * list and hands the adapter this activity, then connection asks for page searchParam.offset; a
 * good reply replaces the list at offset 0 or appends to it, and decides whether reaching the end
 * may ask for another page. Refresh and retry reset the offset to 0. Two request codes can return
 * a changed place, and onActivityResult puts it in the row named by its position.
 */
package mn.slide.ubinfo.ui.review.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.SearchParam;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.ReviewDetailActivity_;
import mn.slide.ubinfo.ui.review.adapter.MyReviewAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The places the user added, a page at a time. The edit button of a row (request 17) and the
 * detail screen (request 23) hand back the changed place for its row.
 */
public class MyPlacesActivity extends ParentActivity {

    LoadMoreListView mListView;
    SwipeRefreshLayout main_swipe;
    TextView empty;

    MyReviewAdapter adapter;

    /**
     * Page counter shared by the refresh, retry and load-more paths; created in init, so
     * connection must not run earlier.
     */
    private SearchParam searchParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_review);
    }

    void init() {
        initToolbar("Миний нэмсэн газрууд");
        empty.setText("Та одоогоор газар нэмээгүй байна");
        mListView.setEmptyView(empty);
        // Gives the adapter a reference to this activity before the adapter is attached to the
        // list.
        adapter.setUserActivity(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, ReviewDetailActivity_.class);
            intent.putExtra("review", adapter.getItem(i));
            intent.putExtra("isProduct", false);
            // The row index goes out under "position", the key onActivityResult reads to find the
            // row.
            intent.putExtra("position", i);
            startActivityForResult(intent, Constant.REVIEWDETAILRESULT);
        });
        main_swipe.setOnRefreshListener(() -> {
            searchParam.setOffset(0);
            connection();
        });
        // Created after the listeners are set; they read the field only when they fire, so this
        // order works.
        searchParam = new SearchParam();
        connection();
    }

    void error_retry() {
        searchParam.setOffset(0);
        connection();
    }

    private void connection() {
        // Only a first-page request shows the loader; later pages load without it.
        if (searchParam.getOffset() == 0) {
            showLoading();
        }
        connectionRequest = connection.myPlaces(searchParam);
        connectionRequest.enqueue(new Callback<SuperModel<List<Review>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Review>>> call, Response<SuperModel<List<Review>>> response) {
                // Each reply clears the loader, the refresh spinner and the load-more state,
                // whatever started the request.
                hideLoading();
                main_swipe.setRefreshing(false);
                mListView.onLoadMoreComplete();
                if (response.isSuccessful()) {
                    if (checkError(response.body().getError())) {
                        showErrorView();
                    } else {
                        // An empty page ends the paging.
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            // The offset counts pages: after page 0 the next request sends offset
                            // 1, then 2.
                            mListView.setOnLoadMoreListener(() -> {
                                searchParam.setOffset(searchParam.getOffset() + 1);
                                connection();
                            });
                        } else {
                            // A null or empty page removes the listener; paging resumes only after
                            // a refresh or retry.
                            mListView.setOnLoadMoreListener(null);
                        }
                        // At offset 0 the page replaces the list, even when null; later pages are
                        // appended only when non-null.
                        if (searchParam.getOffset() == 0) {
                            adapter.setData(response.body().getData());
                        } else if (response.body().getData() != null) {
                            adapter.addData(response.body().getData());
                        }
                    }
                } else {
                    showIternalServer();
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Review>>> call, Throwable t) {
                // A canceled call leaves the screen unchanged.
                if (!call.isCanceled()) {
                    main_swipe.setRefreshing(false);
                    mListView.onLoadMoreComplete();
                    showErrorView();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code is accepted, but only with RESULT_OK, non-null data and a "position"
        // extra; anything else leaves the list alone.
        if ((requestCode == Constant.UPDATEREVIEWRESULT || requestCode == Constant.REVIEWDETAILRESULT) && resultCode == RESULT_OK && data != null
                && data.hasExtra("position")) {
            // The -1 default cannot occur, because hasExtra has just confirmed the key.
            adapter.replaceReview(data.getIntExtra("position", -1), data.getParcelableExtra("review"));
        }
    }
}
