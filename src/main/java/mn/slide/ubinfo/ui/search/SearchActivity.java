/*
 * Searches news by a text and lists the hits. The view fields and the adapter are filled in before
 * init() runs. init() binds the list, then either asks for the text in a dialog or, when the text
 * came with the intent, sends the request at once. connection() requests the search, fills the
 * adapter and shows a message when nothing is found. error_retry repeats the request, and tapping
 * a row hands the adapter's items to the news detail screen.
 */
package mn.slide.ubinfo.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.NewsItemSmallListAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News found by a text. The text comes with the intent; without one it is asked for first.
 */
public class SearchActivity extends ParentActivity {

    String searchText;
    ListView listView;
    NewsItemSmallListAdapter smallListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    void init() {
        listView.setAdapter(smallListAdapter);
        // Taps pass the raw row position, which still counts the banner rows; listViewItemClicked
        // subtracts them.
        listView.setOnItemClickListener((parent, view, position, id) -> listViewItemClicked(position));
        if (TextUtils.isEmpty(searchText)) {
            askText();
        } else {
            connection();
        }
    }

    private void askText() {
        new MaterialDialog.Builder(this)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .title("Мэдээ хайх")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("Хайх үгээ оруулна уу", searchText, (dialog, input) -> {
                    // Blank or space-only input is ignored: no request is sent, and the screen
                    // stays open with an empty list.
                    if (!TextUtils.isEmpty(input.toString().trim())) {
                        searchText = input.toString().trim();
                        connection();
                    }
                })
                .positiveText("Хайх")
                .negativeText("Болих")
                .onNegative((dialog, which) -> {
                    // askText only runs while searchText is empty, so cancelling the prompt closes
                    // the screen.
                    if (TextUtils.isEmpty(searchText)) finish();
                })
                .show();
    }

    void connection() {
        setTitle(searchText);
        showLoading();
        // The call is stored in connectionRequest, a field of the parent class, before it is
        // enqueued.
        connectionRequest = connection.getSearch(searchText);
        connectionRequest.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    if (!checkError(response.body().getError())) {
                        // Null data counts as zero hits, so the adapter is cleared and the
                        // no-results message is shown.
                        List<News> news = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                        smallListAdapter.setNewsItems(news);
                        if (news.size() == 0)
                            showInfo("Илэрц олдсонгүй");
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                // A cancelled call changes nothing on screen, not even the loader.
                if (!call.isCanceled()) {
                    hideLoading();
                    showErrorView();
                }
            }
        });
    }

    public void error_retry() {
        connection();
    }

    /**
     * The found news go to the detail screen through ResultIPC, as in the other news lists.
     */
    void listViewItemClicked(int position) {
        Intent intent = new Intent(this, NewsDetailActivity_.class);
        ResultIPC.instance().setLargeData((ArrayList<News>) smallListAdapter.getNewsItems(position));
        // The detail screen gets a position among the news items only. For example, with 2
        // banners, tapping row 5 sends 3.
        intent.putExtra("position", position - smallListAdapter.getBannerCount());
        startActivity(intent);
    }
}
