/*
 * Shows the top-level explore categories in a two-column grid and opens a detail screen for the
 * tapped one. initView sets up the list and its click handling. connection fetches the categories
 * and installs exploreAdapter once data arrives, and onResume runs the fetch again while the error
 * view is showing. The list, loader and error views come from ParentRecyclerViewAcivity.
 */
package mn.slide.ubinfo.ui.explore;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ExploreAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ExploreActivity extends ParentRecyclerViewAcivity {

    @ViewById
    FloatingSearchView floating_search_view;

    @Override
    public void initView() {

        floating_search_view.setVisibility(View.GONE);
        headerMainTxt.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.addCategory));

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        listView.setHasFixedSize(true);

        listView.setLayoutManager(mLayoutManager);

        // The tapped position indexes exploreAdapter.getProducts(), which connection fills. The
        // item is passed under the key "category", the name of ExploreAddActivity's @Extra field.
        listView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {

            Intent i = new Intent(ExploreActivity.this, ExploreAddActivity_.class);

            i.putExtra("category", (Parcelable) exploreAdapter.getProducts().get(position));

            startActivity(i);

        }));

    }

    @Bean
    ExploreAdapter exploreAdapter;

    @Override
    protected void onResume() {
        super.onResume();

        // Retries only when the last attempt left the error view up, so returning to a screen that
        // already loaded does not reload it.
        if (errorView.getVisibility() == View.VISIBLE) {

            connection();

        }

    }

    @Override
    public void connection() {

        showLoader();

        connectionRequest = connection.getExplore();

        connectionRequest.enqueue(new Callback<SuperModel<List<Category>>>() {

            @Override
            public void onResponse(Call<SuperModel<List<Category>>> call, Response<SuperModel<List<Category>>> response) {

                hideLoader();

                // A successful HTTP response can carry both a server error message and data. The
                // two checks run independently, so the error is shown and any data is still bound.
                if (response.isSuccessful()) {

                    if (!TextUtils.isEmpty(response.body().getError())) {
                        showErrorView(response.body().getError());
                    }

                    if (response.body().getData() != null) {

                        exploreAdapter.setData(response.body().getData());

                        listView.setAdapter(exploreAdapter);

                    }

                } else showErrorView();

            }

            @Override
            public void onFailure(Call<SuperModel<List<Category>>> call, Throwable t) {

                // Sets the views directly instead of going through showErrorView, and hides the
                // grid so only the error layout remains.
                loaderView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);

                listView.setVisibility(View.GONE);

                showIternalServer();

            }
        });
    }

}
