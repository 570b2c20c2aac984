/*
 * Loads a list of place shows from the server into a list view and opens a show's detail screen
 * when a row is tapped. init binds the adapter and empty view and sends the first request.
 * connection shows the loader, enqueues the call, and either fills the adapter or shows the error
 * view. error_retry repeats it after a delay.
 */
package mn.slide.ubinfo.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ShowAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.model.uzver.Show;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.uzver.ShowActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceShowFragment extends BaseFragment {
    String searchQuery;
    ArrayList<TagReview> selectedTags;
    ReviewCategory category, subCategory;
    ListView listView;
    TextView empty;

    ShowAdapter showAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place_show, container, false);
    }

    void init() {
        listView.setEmptyView(empty);
        listView.setAdapter(showAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), ShowActivity_.class);
            // The adapter's item at the tapped position is passed under the "show" key.
            intent.putExtra("show", showAdapter.getItem(position));
            startActivity(intent);
        });
        connection();
    }

    protected void error_retry() {
        showLoading();
        // The loader appears at once and the request goes out 2000 ms later; connection shows the
        // loader again.
        new Handler().postDelayed(this::connection, 2000);
    }

    private void connection() {
        showLoading();
        // The call is added to connectionRequest, and the last entry, this call, is enqueued, so
        // it sits with the other requests held there.
        connectionRequest.add(connection.placeShows());
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<Show>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Show>>> call, Response<SuperModel<List<Show>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // A successful HTTP response with non-empty error text counts as a failure;
                    // the adapter gets data only when the error is empty or null.
                    if (!TextUtils.isEmpty(response.body().getError())) {
                        showErrorView();
                    } else {
                        showAdapter.setShows(response.body().getData());
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Show>>> call, Throwable t) {
                // A cancelled call shows no error view, so a deliberate cancel stays silent.
                if (!call.isCanceled()) {
                    showErrorView();
                }
            }
        });
    }
}
