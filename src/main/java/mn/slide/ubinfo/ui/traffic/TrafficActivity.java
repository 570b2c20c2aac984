/*
 * Downloads a traffic page as HTML and shows it in a TrafficWebView. init sets up the toolbar,
 * records the screen size and starts connection. A reply with non-empty HTML goes to initData and
 * sets the title from the reply's source. A missing payload, empty HTML, HTTP error or network
 * failure shows the error view instead. Every outcome hides the loader, and init and connection
 * need the view fields to be set before they run.
 */
package mn.slide.ubinfo.ui.traffic;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.traffic.model.TrafficData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrafficActivity extends ParentActivity {

    LinearLayout loaderView;

    FrameLayout errorView;

    TrafficWebView webView;

    ProgressBar progressBar;

    Toolbar toolbar;

    /**
     * Screen size in pixels, captured in init. currentHeight starts equal to displayHeight.
     */
    float displayHeight;
    float displayWidth;
    float currentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic);
    }

    void init() {

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just passed to setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        displayHeight = metrics.heightPixels;
        displayWidth = metrics.widthPixels;

        currentHeight = displayHeight;

        connection();
    }

    /**
     * Swaps the error view for the loader right away and repeats the request after 2000 ms.
     */
    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Reconfigures the web view each time content arrives, then loads the HTML string. connection
     * only calls this with non-empty HTML.
     */
    void initData(String data, int serverWidth) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // JavaScript is enabled so the page's own scripts can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Wide viewport together with overview mode lets the page lay out at its own width and
        // start zoomed out to fit.
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load fetch resources from the network instead of reusing
        // cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Set WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // if loading is over get height of webview
                if (newProgress == 100) {
                    // The measured height sets the initial scale. For a view 1010 px tall the
                    // ratio is 1010 / 2020.0 * 100 = 50, and the int cast drops any fraction.
                    webView.displayHeight = webView.getHeight();
                    double webScaleRatio = (webView.getHeight() / 2020.0) * 100;
                    webView.setInitialScale((int) webScaleRatio);
                    // After 300 ms the page scrolls right by a quarter of getContentWidth at the
                    // top: 400 px when that returns 1600.
                    webView.postDelayed(() -> {
                        webView.scrollTo(webView.getContentWidth() / 4, 0);
                    }, 300);
                }

                // The progress update is skipped when no progress bar is set.
                if (progressBar != null)
                    progressBar.setProgress(newProgress);
            }
        });

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // The minimum height is the screen height captured in init.
        webView.setMinimumHeight((int) displayHeight);

        // The asset folder is the base URL, so relative references in the HTML resolve against the
        // app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
    }

    /**
     * Manual refresh: the same request as the first load, with no retry delay.
     */
    void refreshBtn() {
        connection();
    }

    void connection() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        connection.traffic().enqueue(new Callback<SuperModel<TrafficData>>() {
            @Override
            public void onResponse(Call<SuperModel<TrafficData>> call, Response<SuperModel<TrafficData>> response) {
                loaderView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Both the data payload and its HTML must be present. Otherwise the error view
                    // shows, just as for an HTTP error.
                    if (response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getHtml())) {
                        initData(response.body().getData().getHtml(), response.body().getData().getWidth());
                        setTitle(response.body().getData().getSource());
                    } else {
                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }

                } else {
                    loaderView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<TrafficData>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }
}
