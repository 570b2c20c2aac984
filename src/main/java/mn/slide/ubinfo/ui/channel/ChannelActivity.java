/*
 * Shows a paged three-column grid of publishers loaded from the server, with search done by
 * filtering the items already loaded. `initView` connects three triggers to `connection()`:
 * pull-to-refresh resets the offset, load-more increments it, and retry resets it after a delay.
 * `channelParam` holds the paging state that all of them share. `connection()` sends that state
 * and, when data comes back, replaces the adapter contents at offset 0 or appends them at any
 * other offset. The search view only drives the adapter's filter and sends no request.
 */
package mn.slide.ubinfo.ui.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.adapter.ChannelAdapter;
import mn.slide.ubinfo.model.ChannelParam;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ChannelActivity extends ParentRecyclerViewAcivity {
    @ViewById FloatingSearchView floating_search_view;
    @Bean ChannelAdapter adapter;
    /**
     * Paging state sent with every request. Offset 0 means a fresh first page. `onActivityResult`
     * replaces the whole object with a new instance before reloading.
     */
    private ChannelParam channelParam;

    @Override
    protected void initView() {
        channelParam = new ChannelParam();
        setTitle("Байгууллагын мэдээ");
        adapter.activity = this;
        // The span count of 3 puts three publishers on each row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(manager);
        adapter.setRecyclerView(listView);
        listView.setAdapter(adapter);
        // Each load-more adds one to the offset, so the offset goes 0, 1, 2 as pages are
        // requested. It counts pages, not items.
        adapter.setOnLoadMoreListener(() -> {
            channelParam.setOffset(channelParam.getOffset() + 1);
            connection();
        });
        // Resetting to 0 makes the response replace the list instead of appending to it, and it
        // brings back the full-screen loader.
        swipe_container.setOnRefreshListener(() -> {
            channelParam.setOffset(0);
            connection();
        });

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Submitting a query only filters the items the adapter already holds.
                adapter.getFilter().filter(currentQuery);
            }
        });
        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // Filters on every keystroke, so the grid follows the text as it is typed.
            adapter.getFilter().filter(newQuery);
        });
        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.clearSearchFocus();
        });
        floating_search_view.setOnHomeActionClickListener(() -> {
           // An empty query clears the filter so every loaded item shows again, before the text
           // and focus are cleared.
           adapter.getFilter().filter("");
           floating_search_view.setSearchText(null);
           floating_search_view.clearSearchFocus();
        });
    }

    @Override
    protected void error_retry() {
        listView.setVisibility(View.GONE );
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // The loader is shown at once. The first page is requested again 2000 ms later.
        new Handler().postDelayed(() -> {
            channelParam.setOffset(0);
            connection();
        }, 2000);
    }
    @Override
    protected void connection() {
        // Only the first page uses the full-screen loader; later pages are loaded through the
        // adapter's load-more.
        if (channelParam.getOffset() == 0) {
            showLoader();
        }
        // The query string is cleared before every request, so the server is never asked to
        // search; searching stays in the adapter filter.
        channelParam.setString(null);
        connectionRequest = connection.channels(channelParam);
        connectionRequest.enqueue(new Callback<SuperModel<List<Publisher>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Publisher>>> call, Response<SuperModel<List<Publisher>>> response) {
                // Stops the pull-to-refresh spinner whatever the body holds.
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A non-empty error message is shown, but the code does not return, so any
                    // data in the same body is still handled below.
                    if (!TextUtils.isEmpty(response.body().getError())) {
                        showErrorView(response.body().getError());
                    }
                    if (response.body().getData() != null) {
                        hideLoader();
                        // List versus empty-view visibility is decided only for the first page. An
                        // empty later page leaves the grid as it was.
                        if (channelParam.getOffset() == 0) {
                            if (response.body().getData().size() > 0) {
                                listView.setVisibility(View.VISIBLE);
                                empty_view.setVisibility(View.GONE);
                            } else {
                                if (!TextUtils.isEmpty(channelParam.getString())) {
                                    listView.setVisibility(View.GONE);
                                    empty_view.setVisibility(View.VISIBLE);
                                    empty_view.setText("Таны хайлтанд тохирсон үр дүн олдсонгүй");
                                } else {
                                    listView.setVisibility(View.GONE);
                                    empty_view.setVisibility(View.VISIBLE);
                                    empty_view.setText("Одоогоор байгууллага байхгүй байна");
                                }
                            }
                        }
                        // Offset 0 swaps in the new list. Later pages are appended, and
                        // `setLoaded` tells the adapter that this load-more round has finished.
                        if (channelParam.getOffset() == 0) {
                            adapter.setData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                            adapter.setLoaded();
                        }
                    }
                } else {
                    // Reached for a non-2xx HTTP status. Network or parsing failures go to
                    // `onFailure` instead.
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
        // Reloads only when the screen started with `CHANNEL_RESULT` returns `RESULT_OK`. The
        // fresh `ChannelParam` drops the current offset.
        if (requestCode == Constant.CHANNEL_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                channelParam = new ChannelParam();
                connection();
            }
        }
    }
}
