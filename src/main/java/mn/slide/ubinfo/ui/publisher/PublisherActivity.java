/*
 * Lists all publishers in a three-column grid and lets the user narrow them with a floating search
 * box. initView wires the grid, pull-to-refresh and the search listeners, and each search action
 * or text change is passed to the adapter's filter. connection fetches the full publisher list and
 * hands it to the adapter. It runs again on refresh, on resume after an error, and when a
 * PUBLISHER_RESULT screen returns RESULT_OK.
 */
package mn.slide.ubinfo.ui.publisher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.PublisherAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublisherActivity extends ParentRecyclerViewAcivity {
    PublisherAdapter adapter;
    FloatingSearchView floating_search_view;
    @Override
    public void initView() {
        setTitle(getString(R.string.medeelliinSuvag));
        floating_search_view.setSearchHint("Сайт хайх");

        // Gives the adapter a reference back to this activity before the adapter is attached to
        // the list.
        adapter.activity = this;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        // Pull-to-refresh reruns the whole request, and both callbacks stop the spinner.
        swipe_container.setOnRefreshListener(this::connection);

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                adapter.getFilter().filter(currentQuery);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        // Filters on the second argument, the new query text, so the grid follows each keystroke.
        floating_search_view.setOnQueryChangeListener((s, s1) -> {
            adapter.getFilter().filter(s1);
        });
        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());
        // Passes an empty query to the adapter filter, then clears the box and drops focus.
        floating_search_view.setOnHomeActionClickListener(() -> {
            adapter.getFilter().filter("");
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only when the error view is showing, so coming back after a failed load reloads
        // without refetching a good list.
        if(errorView.getVisibility() == View.VISIBLE){
            connection();
        }
    }

    @Override
    public void connection() {
        showLoader();
        connectionRequest = connection.getAllPublisher();
        connectionRequest.enqueue(new Callback<SuperModel<List<Publisher>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Publisher>>> call, Response<SuperModel<List<Publisher>>> response) {
                hideLoader();
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A non-empty error string shows the error view, yet non-null data in the same
                    // body is still given to the adapter below.
                    if (!TextUtils.isEmpty(response.body().getError())) {
                        showErrorView(response.body().getError());
                    }

                    if (response.body().getData() != null) {
                        adapter.setData(response.body().getData());
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Publisher>>> call, Throwable t) {
                swipe_container.setRefreshing(false);
                showErrorView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constant.PUBLISHER_RESULT && resultCode == RESULT_OK) {
            connection();
        }
    }
}
