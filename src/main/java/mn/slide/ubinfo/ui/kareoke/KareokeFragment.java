/*
 * Shows a paged, searchable song list fetched through connection.songList, with pull-to-refresh,
 * endless scrolling and a lyrics dialog for each row. A single CommentOffset carries country,
 * type, search string and page number, and every request reads it, so refresh, search and
 * load-more all work by changing it before enqueueing. connection and searchString replace the
 * adapter's data, while loadMore appends to it. The three codes chosen by the KAREOKE_CODE
 * preference are passed to the adapter and rebuilt whenever a ChangeCode event arrives on
 * EventBus.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.CommentOffset;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.kareoke.Song;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KareokeFragment extends BaseFragment {
    String country, type;

    LoadMoreListView listView;
    SwipeRefreshLayout swipe_container;
    TextView empty;
    LinearLayout loaderView;
    FrameLayout errorView;
    SongAdapter songAdapter;
    /**
     * Shared request state; initView must create it before connection, loadMore or searchString
     * runs.
     */
    private CommentOffset offset;
    /**
     * Three codes chosen by the KAREOKE_CODE preference; for any value other than 1 to 4, all
     * three entries stay null.
     */
    private String[] codeArrays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kareoke, container, false);
    }

    @Subscribe
    public void onMessage(ChangeCode changeCode) {
        // Builds a fresh array instead of editing codeArrays in place and hands it straight to the
        // adapter; no request is made here.
        String[] arr = new String[3];
        if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==1){
            arr[0] = "38";
            arr[1] = "37";
            arr[2] = "36";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==2){
            arr[0] = "70";
            arr[1] = "72";
            arr[2] = "77";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==3){
            arr[0] = "78";
            arr[1] = "79";
            arr[2] = "77";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==4){
            arr[0] = "58";
            arr[1] = "59";
            arr[2] = "57";
        }

        codeArrays = arr;
        songAdapter.setCodeArrays(arr);
    }

    @Override
    public void onDestroy() {
        // Registration happens in onStart and is undone only here, so the fragment keeps receiving
        // ChangeCode events while stopped; the isRegistered check in onStart prevents a second
        // registration on each restart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void initView() {
        // Same preference mapping as onMessage, run on each view creation before the first
        // request.
        codeArrays = new String[3];
        if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==1){
            codeArrays[0] = "38";
            codeArrays[1] = "37";
            codeArrays[2] = "36";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==2){
            codeArrays[0] = "70";
            codeArrays[1] = "72";
            codeArrays[2] = "77";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==3){
            codeArrays[0] = "78";
            codeArrays[1] = "79";
            codeArrays[2] = "77";
        }else if(Utils.getPrefsInt(getContext(),"KAREOKE_CODE")==4){
            codeArrays[0] = "58";
            codeArrays[1] = "59";
            codeArrays[2] = "57";
        }

        offset = new CommentOffset();
        offset.setCountry(country);
        offset.setType(type);
        listView.setAdapter(songAdapter);
        listView.setEmptyView(empty);
        // Each scroll to the end advances the page by one before loading; for example, offset 0
        // becomes 1 for the second page.
        listView.setOnLoadMoreListener(() -> {
            offset.setOffset(offset.getOffset() + 1);
            loadMore();
        });
        swipe_container.setOnRefreshListener(() -> {
            offset.setOffset(0);
            // The listener is attached again because loadMore removes it after an empty page;
            // without this, refreshing would leave paging switched off.
            listView.setOnLoadMoreListener(() -> {
                offset.setOffset(offset.getOffset() + 1);
                loadMore();
            });
            connection();
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The bounds check guards against a click on a position the adapter no longer holds;
            // rows with empty lyrics do nothing.
            if (songAdapter.getCount() > position && position >=0) {
                if(!TextUtils.isEmpty(songAdapter.getItem(position).getLyrics())){
                    new MaterialDialog.Builder(getContext())
                            .title(songAdapter.getItem(position).getName())
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .content(songAdapter.getItem(position).getLyrics())
                            .positiveText("Хаах")
                            .show();
                }
            }
        });
        connection();
    }

    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // Waits 2000 ms with the loader visible; the loaderView null check skips the request if
        // the view was destroyed meanwhile, because KareokeFragment_ clears its view fields in
        // onDestroyView.
        new Handler().postDelayed(() -> {
            if (loaderView != null) {
                connection();
            }
        }, 2000);
    }

    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showErrorView(String error) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(error);
    }

    protected void connection() {
        showLoader();
        // Requests whatever page offset currently holds; callers that want the first page reset it
        // to 0 first.
        connection.songList(offset).enqueue(new Callback<SuperModel<List<Song>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Song>>> call, Response<SuperModel<List<Song>>> response) {
                hideLoading();
                // The view fields may have been cleared in onDestroyView while the request was in
                // flight, so nothing is touched in that case.
                if (listView == null) {
                    return;
                }
                swipe_container.setRefreshing(false);
                listView.onLoadMoreComplete();
                if (response.isSuccessful() && response.body() != null) {
                    // A server error message is reported but does not block the data; whether the
                    // list or the error view ends up shown depends only on whether data is
                    // non-null.
                    if (!TextUtils.isEmpty(response.body().getError())) {
                        showErrorView(response.body().getError());
                    }
                    if (response.body().getData() != null) {
                        hideLoader();
                        songAdapter.setData(response.body().getData(),codeArrays);
                    } else
                        showErrorView();
                } else
                    showErrorView();
            }

            @Override
            public void onFailure(Call<SuperModel<List<Song>>> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call or a destroyed view leaves the UI untouched.
                if (!call.isCanceled() && swipe_container != null) {
                    swipe_container.setRefreshing(false);
                    listView.onLoadMoreComplete();
                    showErrorView();
                }
            }
        });
    }

    protected void loadMore() {
        connection.songList(offset).enqueue(new Callback<SuperModel<List<Song>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Song>>> call, Response<SuperModel<List<Song>>> response) {
                if (listView == null) {
                    return;
                }
                swipe_container.setRefreshing(false);
                listView.onLoadMoreComplete();
                if (response.isSuccessful()) {
                    // An empty or missing page ends endless scrolling by removing the listener,
                    // until a refresh or searchString attaches a new one.
                    if (response.body().getData() != null && response.body().getData().size() > 0)
                        songAdapter.addData(response.body().getData());
                    else
                        listView.setOnLoadMoreListener(null);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Song>>> call, Throwable t) {
                // Rolls back the increment made by the load-more listener, so the next scroll asks
                // for the same page again: offset 3 returns to 2 after a failure, and the retry
                // moves it back to 3.
                offset.setOffset(offset.getOffset() - 1);
                if (!call.isCanceled() && swipe_container != null) {
                    swipe_container.setRefreshing(false);
                    listView.onLoadMoreComplete();
                }

            }
        });
    }

    public void searchString(String searchText) {
        // Empty or null text clears the filter so the unfiltered list is fetched; the page resets
        // to 0 in either case.
        if (!TextUtils.isEmpty(searchText))
            offset.setString(searchText);
        else
            offset.setString(null);
        offset.setOffset(0);
        listView.setOnLoadMoreListener(() -> {
            offset.setOffset(offset.getOffset() + 1);
            loadMore();
        });
        // When offline, no request is sent and the error view is shown at once.
        if (Utils.isConnected(getContext())) {
            showLoader();
            connection.songList(offset).enqueue(new Callback<SuperModel<List<Song>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<Song>>> call, Response<SuperModel<List<Song>>> response) {
                    hideLoading();
                    if (listView == null) {
                        return;
                    }
                    swipe_container.setRefreshing(false);
                    listView.onLoadMoreComplete();
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(response.body().getError())) {
                            showErrorView(response.body().getError());
                        }
                        if (response.body().getData() != null) {
                            hideLoader();
                            songAdapter.setData(response.body().getData(),codeArrays);
                        } else
                            showErrorView();
                    } else
                        showErrorView();
                }

                @Override
                public void onFailure(Call<SuperModel<List<Song>>> call, Throwable t) {
                    if (!call.isCanceled() && swipe_container != null) {
                        swipe_container.setRefreshing(false);
                        listView.onLoadMoreComplete();
                        showErrorView();
                    }
                }
            });
        } else {
            swipe_container.setRefreshing(false);
            listView.onLoadMoreComplete();
            showErrorView();
        }
    }

}
