package mn.slide.ubinfo.ui.zugaa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.fun.ParamFun;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.view.LoadMoreListView;

/**
 * Shared list of the fun tabs: a paged list with pull-to-refresh. Each tab gives its adapter and
 * its own first-page and next-page requests.
 */
public abstract class BaseFunFragment extends BaseFragment {

    LoadMoreListView mListView;
    SwipeRefreshLayout main_swipe;

    ParamFun paramFun;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fun, container, false);
    }

    protected void initView() {
        initAdapter();
        main_swipe.setOnRefreshListener(() -> {
            mListView.setOnLoadMoreListener(this::loadMore);
            connection();
        });
        mListView.setOnLoadMoreListener(this::loadMore);
        connection();
    }

    abstract void connection();

    abstract void initAdapter();

    abstract void loadMore();
}
