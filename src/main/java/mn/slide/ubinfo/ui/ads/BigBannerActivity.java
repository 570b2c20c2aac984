/*
 * Shows content in a WebView once the subclass has injected the extras and bound the views. init
 * then takes the first non-empty source in content's order and finishes the activity when there is
 * none. Every link navigation is passed through openLink instead of loading in place.
 */
package mn.slide.ubinfo.ui.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.BigBanner;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.parent.ParentActivity;

/**
 * A full-screen promotion: the HTML of the home feed's big banner, of a banner row or of a meme
 * post, or a banner's image. Links in it open outside the app.
 */
public class BigBannerActivity extends ParentActivity {

    BigBanner bigBanner;
    News newsItem;
    Banner banner;
    String html;

    WebView container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigbanner);
    }

    /**
     * Runs from the subclass's onViewChanged after setContentView, so container is already bound
     * and the extras are already injected.
     */
    void init() {
        WebSettings settings = container.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Both overloads are overridden because newer platform versions call the request form and
        // older ones call the string form. Each returns openLink's true, so the WebView never
        // loads a link itself.
        container.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openLink(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openLink(Uri.parse(url));
            }
        });

        String data = content();
        // With nothing to show, the screen closes at once instead of staying blank.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        // With a null base URL the page loads as about:blank, so only absolute links and image
        // sources resolve.
        container.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Priority runs: the html extra, the big banner's HTML, the news item's HTML or else its 2x
     * image, then the banner's 2x image. For example, a news item with no HTML but an image gets
     * wrapped by image. Returns null when every source is empty.
     */
    private String content() {
        if (!TextUtils.isEmpty(html))
            return html;
        if (bigBanner != null && !TextUtils.isEmpty(bigBanner.getHtml()))
            return bigBanner.getHtml();
        if (newsItem != null) {
            if (!TextUtils.isEmpty(newsItem.getHtml()))
                return newsItem.getHtml();
            if (!TextUtils.isEmpty(newsItem.getImage2x()))
                return image(newsItem.getImage2x());
        }
        if (banner != null && !TextUtils.isEmpty(banner.getImage2x()))
            return image(banner.getImage2x());
        return null;
    }

    private String image(String src) {
        // Wraps one image in a zero-margin page and stretches it to the full width.
        return "<html><body style=\"margin:0\"><img src=\"" + src + "\" style=\"width:100%\"/></body></html>";
    }

    private boolean openLink(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when no app can open the link, so the WebView stays on its current
        // page either way.
        return true;
    }

    void backButton() {
        finish();
    }
}
