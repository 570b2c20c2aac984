/*
 * Shows paid surveys in one of two modes, chosen by the "id" extra. Without an id it lists surveys
 * in pages of LIMIT, loads the next page on scroll, and restarts from page 1 on a pull. The page
 * number, the loading flag and hasMore together stop duplicate or needless requests. With an id,
 * it asks surveyInfo for an address and loads it in a WebView; the page's progress drives the bar
 * and the pull spinner. Tapping a list row opens a new instance in the second mode.
 */
package mn.slide.ubinfo.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.databinding.ItemSurveyBinding;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.survey.Survey;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paid surveys. Without an "id" extra it lists them, a page at a time; a tap starts it again with
 * the survey's id, which shows the page surveyInfo answers with.
 */
public class SurveyActivity extends ParentActivity {

    /**
     * Page size sent to the server, and also the test for the last page: fewer than 10 items means
     * there are no more pages.
     */
    private static final int LIMIT = 10;

    /**
     * Set from the "id" extra before init() runs; null selects list mode.
     */
    String id;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    WebView webView;
    ProgressBar progressBar;

    /**
     * All loaded pages in order; the adapter reads this list directly.
     */
    private final List<Survey> surveys = new ArrayList<>();
    private SurveyAdapter adapter;
    /**
     * Page last requested, starting at 1. It is lowered again when a later page fails, so the next
     * scroll asks for the same page.
     */
    private int page = 1;
    /**
     * True while a page request is out, so scrolling cannot send a second request.
     */
    private boolean loading;
    /**
     * Becomes false once a short or empty page arrives; only a pull-to-refresh sets it back.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen by whether the "id" extra exists, the same key that fills id, so
        // init() finds the views of the matching layout.
        setContentView(getIntent().hasExtra("id") ? R.layout.activity_survey_info : R.layout.activity_survey);
    }

    void init() {
        if (id != null) {
            initInfo();
        } else {
            initList();
        }
    }

    private void initList() {
        initToolbar("Судалгаа");
        adapter = new SurveyAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires whenever the last visible row is at or past the last loaded item. For
                // example, with 10 surveys loaded, showing row 9 requests page 2.
                if (!loading && hasMore && manager.findLastVisibleItemPosition() >= surveys.size() - 1) {
                    page++;
                    surveys();
                }
            }
        });
        swipe_container.setOnRefreshListener(() -> {
            // A pull restarts at page 1 with hasMore true; the response then clears the list
            // before adding the first page.
            page = 1;
            hasMore = true;
            surveys();
        });
        surveys();
    }

    private void surveys() {
        loading = true;
        // Only the first page shows the pull spinner; later pages load without it.
        if (page == 1) {
            swipe_container.setRefreshing(true);
        }
        connection.surveys(page, LIMIT).enqueue(new Callback<SuperModel<List<Survey>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Survey>>> call, Response<SuperModel<List<Survey>>> response) {
                loading = false;
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        List<Survey> data = response.body().getData();
                        // Clearing only on page 1 makes a refresh replace the list, while later
                        // pages are appended.
                        if (page == 1) {
                            surveys.clear();
                        }
                        // A short page is the last one.
                        if (data == null || data.size() < LIMIT) {
                            hasMore = false;
                        }
                        // For example, page 1 returns 10 items, so hasMore stays true; page 2
                        // returns 4, so hasMore turns false and the list holds 14.
                        if (data != null) {
                            surveys.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        if (surveys.isEmpty()) {
                            showInfo("Одоогоор судалгаа алга байна");
                        }
                    }
                } else {
                    // The failed page number is taken back: if page 3 fails, page returns to 2,
                    // and the next scroll asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Survey>>> call, Throwable t) {
                loading = false;
                swipe_container.setRefreshing(false);
                // The page number and flags are reset even for a cancelled call; the error is
                // shown only when the call was not cancelled.
                if (page > 1) {
                    page--;
                }
                if (!call.isCanceled()) {
                    showIternalServer();
                }
            }
        });
    }

    private void initInfo() {
        initToolbar("Судалгаа");
        // JavaScript and DOM storage are enabled for the survey form page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows only while the page loads. At 100 it hides and the pull spinner
                // stops, which ends a load that surveyInfo started.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                if (newProgress == 100) {
                    swipe_container.setRefreshing(false);
                }
            }
        });
        // A pull asks for the address again and reloads the page.
        swipe_container.setOnRefreshListener(this::surveyInfo);
        surveyInfo();
    }

    /**
     * The answer is the address of the survey's form.
     */
    private void surveyInfo() {
        progressBar.setVisibility(View.VISIBLE);
        connection.surveyInfo(id).enqueue(new Callback<SuperModel<String>>() {
            @Override
            public void onResponse(Call<SuperModel<String>> call, Response<SuperModel<String>> response) {
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError()) && !TextUtils.isEmpty(response.body().getData())) {
                        webView.loadUrl(response.body().getData());
                        // On success the bar stays up; the WebChromeClient hides it when the page
                        // finishes.
                        return;
                    }
                } else showIternalServer();
                // Reached after an error body, an empty address or an unsuccessful response, so
                // the bar and spinner are cleared here.
                progressBar.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SuperModel<String>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                showIternalServer();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In list mode webView may be null, hence the check. In info mode, back steps through the
        // form's pages before leaving the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds surveys to rows. It reads the activity's list, so every change to surveys has to be
     * followed by a notify call.
     */
    private class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyHolder> {

        @NonNull
        @Override
        public SurveyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SurveyHolder(ItemSurveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SurveyHolder holder, int position) {
            Survey survey = surveys.get(position);
            holder.binding.newsTitleTextView.setText(survey.getTitle());
            holder.binding.subTitle.setText(survey.getDescription());
            holder.binding.newsDateTextView.setText(Utils.convertDateFormatTime(survey.getCreated_at()));
            // Rows without an image hide the image area, so a reused row does not show an old
            // picture's space.
            if (!TextUtils.isEmpty(survey.getImage())) {
                holder.binding.imageContainer.setVisibility(View.VISIBLE);
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(survey.getImage())
                        .placeholder(R.drawable.no_images)
                        .into(holder.binding.newsImageView);
            } else holder.binding.imageContainer.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> {
                // Opens a new instance in info mode: the "id" extra selects the info layout in
                // onCreate and sets id for init().
                Intent intent = new Intent(SurveyActivity.this, SurveyActivity_.class);
                intent.putExtra("id", survey.getId());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return surveys.size();
        }

        class SurveyHolder extends RecyclerView.ViewHolder {
            final ItemSurveyBinding binding;

            SurveyHolder(ItemSurveyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
