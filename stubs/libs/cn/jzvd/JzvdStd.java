// Stand-in for cn.jzvd.JzvdStd in the form of the fork the app was written against (served
// jiaozivideoplayer 6.4.1 lacks `isGif` and the 4-argument setUp); the build drops the library's
// own JzvdStd classes. It is the library's standard player on the served cn.jzvd.Jzvd and the
// library's jz_layout_std layout: a thumbnail and start button until playback starts, a loading
// spinner while preparing, a thin progress line while playing, and the control bars shown by a
// tap. setUp's fourth argument makes the clip loop (JZDataSource.looping). A player marked isGif
// plays muted and never shows its control bars or progress line, like a GIF.
package cn.jzvd;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JzvdStd extends Jzvd {

    public boolean isGif;

    public ImageView thumbImageView;
    public ProgressBar loadingProgressBar;
    public ProgressBar bottomProgressBar;
    public TextView titleTextView;
    private View retryLayout;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = findViewById(R.id.thumb);
        loadingProgressBar = findViewById(R.id.loading);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        titleTextView = findViewById(R.id.title);
        retryLayout = findViewById(R.id.retry_layout);
        // Parts of the standard layout this player has no use for.
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.back_tiny).setVisibility(View.GONE);
        findViewById(R.id.battery_time_layout).setVisibility(View.GONE);
        findViewById(R.id.clarity).setVisibility(View.GONE);
        findViewById(R.id.replay_text).setVisibility(View.GONE);
        thumbImageView.setOnClickListener(this);
        findViewById(R.id.retry_btn).setOnClickListener(this);
    }

    public void setUp(String url, String title, int screen, boolean looping) {
        JZDataSource dataSource = new JZDataSource(url, title);
        dataSource.looping = looping;
        setUp(dataSource, screen);
    }

    @Override
    public void setUp(JZDataSource dataSource, int screen) {
        super.setUp(dataSource, screen);
        titleTextView.setText(dataSource.title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.thumb) {
            if (currentState == CURRENT_STATE_NORMAL) {
                super.onClick(startButton);
            }
        } else if (id == R.id.retry_btn || (id == R.id.start && currentState == CURRENT_STATE_ERROR)) {
            startVideo();
        } else {
            super.onClick(v);
            if (id == R.id.surface_container && !isGif
                    && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
                boolean shown = bottomContainer.getVisibility() == View.VISIBLE;
                // Controls opened by a tap stay until the next tap in this stub; the library's
                // JzvdStd also hides them again on a timer after a few seconds.
                showControls(!shown);
            }
        }
    }

    @Override
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, (dialog, which) -> {
                    WIFI_TIP_DIALOG_SHOWED = true;
                    startVideo();
                })
                .setNegativeButton(R.string.tips_not_wifi_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        show(thumbImageView, true);
        show(startButton, true);
        show(loadingProgressBar, false);
        show(bottomProgressBar, false);
        show(retryLayout, false);
        showControls(false);
        startButton.setImageResource(R.drawable.jz_click_play_selector);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        show(thumbImageView, true);
        show(startButton, false);
        show(loadingProgressBar, true);
        show(retryLayout, false);
        showControls(false);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (isGif && JZMediaManager.instance().jzMediaInterface != null) {
            JZMediaManager.instance().jzMediaInterface.setVolume(0f, 0f);
        }
        show(thumbImageView, false);
        show(startButton, false);
        show(loadingProgressBar, false);
        show(bottomProgressBar, !isGif);
        show(retryLayout, false);
        startButton.setImageResource(R.drawable.jz_click_pause_selector);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        show(startButton, true);
        show(loadingProgressBar, false);
        showControls(!isGif);
        startButton.setImageResource(R.drawable.jz_click_play_selector);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        show(thumbImageView, true);
        show(startButton, false);
        show(loadingProgressBar, false);
        show(bottomProgressBar, false);
        show(retryLayout, true);
        showControls(false);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzDataSource != null && jzDataSource.looping) {
            post(this::startVideo);
            return;
        }
        show(thumbImageView, true);
        show(startButton, true);
        show(loadingProgressBar, false);
        show(bottomProgressBar, false);
        showControls(false);
        startButton.setImageResource(R.drawable.jz_click_replay_selector);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) {
            bottomProgressBar.setSecondaryProgress(bufferProgress);
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    private void showControls(boolean shown) {
        show(topContainer, shown);
        show(bottomContainer, shown);
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            show(startButton, shown || currentState == CURRENT_STATE_PAUSE);
            show(bottomProgressBar, !shown && !isGif);
        }
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
