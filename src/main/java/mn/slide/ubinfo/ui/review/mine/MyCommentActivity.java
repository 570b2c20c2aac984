/*
 * Loads the current user's Tip list from connection.myComments() into a LoadMoreListView with
 * pull-to-refresh. onCreate only sets the layout, so mListView, main_swipe, empty and adapter are
 * not assigned here and must be set before init() runs. init() wires the list's taps and long
 * presses, the swipe refresh and the first load. Loading goes through connection(), which is
 * reused by refresh and error_retry. Removing a review is a separate request that drops the row
 * only on success.
 */
package mn.slide.ubinfo.ui.review.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Tip;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.ReviewDetailActivity_;
import mn.slide.ubinfo.ui.review.adapter.MyCommentAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reviews the user wrote. A tap opens the place, a long press removes the review.
 */
public class MyCommentActivity extends ParentActivity {

    /**
     * These four fields get no value in this class; init() dereferences each of them, so they must
     * be set before it runs.
     */
    LoadMoreListView mListView;
    SwipeRefreshLayout main_swipe;
    TextView empty;

    MyCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_review);
    }

    void init() {
        initToolbar("Миний сэтгэгдлүүд");
        empty.setText("Та одоогоор сэтгэгдэл бичээгүй байна");
        // The empty view shows the text set just above whenever the adapter has no rows.
        mListView.setEmptyView(empty);
        mListView.setAdapter(adapter);
        // A tap passes the tip's place, not the tip itself, under the "review" key with isProduct
        // false; a tip without a place does nothing.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Tip tip = adapter.getItem(i);
            if (tip.getPlace() != null) {
                Intent intent = new Intent(this, ReviewDetailActivity_.class);
                intent.putExtra("review", tip.getPlace());
                intent.putExtra("isProduct", false);
                startActivity(intent);
            }
        });
        // Returning true consumes every long press, even when no dialog is shown, so a long press
        // never also triggers the tap listener.
        mListView.setOnItemLongClickListener((adapterView, view, i, l) -> {
            Tip tip = adapter.getItem(i);
            if (tip.getPlace() != null) {
                new MaterialDialog.Builder(this)
                        .content("Та энэ сэтгэгдлээ устгахдаа итгэлтэй байна уу")
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .positiveText("Тийм")
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> removeReview(tip))
                        .show();
            }
            return true;
        });
        // Pull-to-refresh and the first load share connection(), so each refresh sends a new
        // myComments request.
        main_swipe.setOnRefreshListener(this::connection);
        connection();
    }

    void error_retry() {
        connection();
    }

    private void connection() {
        showLoading();
        // The call is stored in connectionRequest from ParentActivity; onFailure ignores cancelled
        // calls, so cancelling it shows no error.
        connectionRequest = connection.myComments();
        connectionRequest.enqueue(new Callback<SuperModel<List<Tip>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Tip>>> call, Response<SuperModel<List<Tip>>> response) {
                // The loader and the refresh spinner stop on any HTTP response, before the body is
                // examined.
                hideLoading();
                main_swipe.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A 2xx body can still carry an application error; when checkError reports
                    // one, the error view is shown and the adapter keeps its old rows.
                    if (checkError(response.body().getError())) {
                        showErrorView();
                    } else {
                        adapter.setData(response.body().getData());
                    }
                } else {
                    // A non-2xx status shows the internal-server message and then the error view.
                    showIternalServer();
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Tip>>> call, Throwable t) {
                // Only failures of calls that were not cancelled stop the refresh spinner and show
                // the error view.
                if (!call.isCanceled()) {
                    main_swipe.setRefreshing(false);
                    showErrorView();
                }
            }
        });
    }

    /**
     * The review is removed by its place's id; the row goes only when the server agrees.
     */
    private void removeReview(Tip tip) {
        connection.removeReview(tip.getPlace().getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                if (response.isSuccessful() && !checkError(response.body().getError())) {
                    // The same Tip instance taken from the adapter is removed from its list and
                    // the list is redrawn; a rejected or failed delete leaves the row in place.
                    adapter.getTips().remove(tip);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                // A network failure of the delete shows the internal-server message, and the list
                // is left unchanged.
                showIternalServer();
            }
        });
    }
}
