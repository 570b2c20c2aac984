/*
 * Plays a YouTube video by loading its embed page in a full-screen WebView with JavaScript on. The
 * id comes from "youtubeId" first; failing that, "data" goes through two parsers and is used as is
 * if neither finds an id. With no id at all it shows an error and closes. The WebView is paused,
 * resumed and destroyed along with the activity.
 */
package mn.slide.ubinfo.ui.youtube;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import mn.slide.ubinfo.utils.Utils;

/**
 * Plays a YouTube video in its embed page. Starters pass the id as "youtubeId", or the video's
 * link (or bare id) as "data".
 */
public class YouTubeViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Together with autoplay=1 in the URL, this lets the video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String videoId = getIntent().getStringExtra("youtubeId");
        if (TextUtils.isEmpty(videoId)) {
            String data = getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                videoId = Utils.getYoutubeVideoId(data);
                if (videoId == null) {
                    videoId = Utils.getYoutubeVideoIdV2(data);
                }
                if (videoId == null) {
                    // If neither parser matches, "data" is assumed to already be a bare id.
                    videoId = data;
                }
            }
        }
        if (TextUtils.isEmpty(videoId)) {
            Utils.showError(this, "Бичлэг олдсонгүй");
            // return is needed after finish(), which does not stop onCreate, so no blank page is
            // loaded.
            finish();
            return;
        }
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
