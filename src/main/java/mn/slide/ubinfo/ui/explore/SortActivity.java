/*
 * Lets the user reorder their categories by dragging and saves the new order to the server after
 * each drag. connection loads the list, wraps a MyDraggableItemAdapter over an ExampleDataProvider
 * with RecyclerViewDragDropManager and attaches the manager to the RecyclerView. When a drag ends,
 * setOrder numbers the provider's items from 1 in their current sequence and posts them. Leaving
 * by back or by the toolbar arrow always reports RESULT_OK to the caller.
 */
package mn.slide.ubinfo.ui.explore;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.CategoryOrder;
import mn.slide.ubinfo.model.news.Order;
import mn.slide.ubinfo.model.news.ParamOrder;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class SortActivity extends ParentActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    RecyclerView mRecyclerView;

    @ViewById
    LinearLayout loaderView;

    @ViewById
    FrameLayout errorView;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mWrappedAdapter;

    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;

    /**
     * Holds the loaded list. setOrder reads it, and it stays null until connection has bound data.
     */
    private ExampleDataProvider provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
    }

    @AfterViews
    void init() {

        setSupportActionBar(toolbar);

        setTitle(getString(R.string.sortCategory));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });

        mLayoutManager = new LinearLayoutManager(this);

        // drag & drop manager
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Only the end of a drag is acted on, and the other callbacks are empty. setOrder runs
        // whatever the result flag is and whether or not the position changed.
        mRecyclerViewDragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragStarted(int position) {

            }

            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {

            }

            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

                setOrder();

            }

        });

        connection();

    }

    @Override
    public void onBackPressed() {

        setResult(RESULT_OK);

        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when a previous load left the error view showing.
        if (errorView.getVisibility() == View.VISIBLE) {

            connection();

        }

    }

    void connection() {

        errorView.setVisibility(View.GONE);

        loaderView.setVisibility(View.VISIBLE);

        connectionRequest = connection.getSortCatList();
        connectionRequest.enqueue(new Callback<SuperModel<List<CategoryOrder>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<CategoryOrder>>> call, Response<SuperModel<List<CategoryOrder>>> response) {

                if (response.isSuccessful()) {

                    // A true result from checkError is treated as a failure and shows the error
                    // view. The data check below still runs, so a response carrying both an error
                    // and data ends up showing the list.
                    if (checkError(response.body().getError())) {

                        mRecyclerView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        loaderView.setVisibility(View.GONE);

                    }

                    if (response.body().getData() != null) {

                        mRecyclerView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        loaderView.setVisibility(View.GONE);

                        provider = new ExampleDataProvider(response.body().getData());

                        final MyDraggableItemAdapter myItemAdapter = new MyDraggableItemAdapter(provider);

                        // Each successful load builds a new provider and a new wrapped adapter,
                        // replacing the previous ones.
                        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(myItemAdapter);      // wrap for dragging

                        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();

                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
                        mRecyclerView.setItemAnimator(animator);

                        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

                    }

                } else {

                    mRecyclerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    loaderView.setVisibility(View.GONE);

                    showIternalServer();

                }

            }

            @Override
            public void onFailure(Call<SuperModel<List<CategoryOrder>>> call, Throwable t) {

                mRecyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                loaderView.setVisibility(View.GONE);

                showIternalServer();

            }
        });

    }

    void setOrder() {

        Order order = new Order();

        // Positions are 1-based and follow the provider's iteration order, so three items A, B, C
        // are sent as (A, 1), (B, 2), (C, 3).
        int i = 1;

        for (CategoryOrder data : provider.getmData()) {

            ParamOrder paramOrder = new ParamOrder(data.getId(), i);

            // The list inside Order is created on the first item, so an empty provider leaves it
            // null.
            if (order.getOrder() == null)
                order.setOrder(new ArrayList<>());

            order.getOrder().add(paramOrder);
            i++;

        }

        loaderView.setVisibility(View.VISIBLE);

        // Reuses connectionRequest, replacing its reference to the list-loading call.
        connectionRequest = connection.setOrder(order);

        connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {

            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                if (response.isSuccessful()) {

                    if (!checkError(response.body().getError())) {

                        showInfo("Амжилттай хадгалагдлаа");

                        // Set here only after a save with no error, though back navigation sets
                        // RESULT_OK regardless.
                        setResult(RESULT_OK);

                    }

                } else showIternalServer();

                // Hidden after any HTTP response, whether or not it succeeded.
                loaderView.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                loaderView.setVisibility(View.GONE);

                showIternalServer();

            }
        });

    }

    @Click(resName = "error_retry")
    void error_retry() {

        mRecyclerView.setVisibility(View.GONE);

        errorView.setVisibility(View.GONE);

        loaderView.setVisibility(View.VISIBLE);

        // Waits 2000 ms after showing the loader before reloading.
        new Handler().postDelayed(this::connection, 2000);

    }

    @Override
    public void onPause() {

        // Ends any drag in progress before the activity pauses.
        mRecyclerViewDragDropManager.cancelDrag();

        super.onPause();

    }
}
