/*
 * Serves as a base for screens built around one list with a loader, an error view and
 * swipe-to-refresh, inflating the shared recycler layout in onCreate. Subclasses must bind the
 * view fields and then call init, which sets up the toolbar and then calls initView followed by
 * connection. The show and hide helpers switch among the loader, the list and the error view so
 * that one of them is visible at a time.
 */
package mn.slide.ubinfo.ui.parent;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mn.slide.ubinfo.R;

public abstract class ParentRecyclerViewAcivity extends ParentActivity {

    protected Toolbar toolbar;
    protected TextView empty_view;
    protected LinearLayout loaderView;
    protected FrameLayout errorView;
    protected RecyclerView listView;
    protected SwipeRefreshLayout swipe_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass binds the fields below from this layout before it calls init.
        setContentView(R.layout.activity_recyclerview);


    }

    protected void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initView runs first so the views are ready when connection starts loading.
        initView();
        connection();
    }

    protected abstract void initView();

    protected abstract void connection();

    protected void error_retry() {
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // The handler is created on the calling thread's looper, so on the main thread connection
        // runs there two seconds after the loader appears.
        new Handler().postDelayed(
                this::connection,2000
        );

    }

    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        showIternalServer();
    }

    protected void showErrorView(String error) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // checkError may open the login screen and close this one, or show the text as an error.
        checkError(error);
    }

}
