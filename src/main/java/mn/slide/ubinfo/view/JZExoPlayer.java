/*
 * Adapts ExoPlayer to the Jzvd media interface, so a Jzvd view can play a URL through it. prepare,
 * setSurface and release are posted to a main-thread Handler. That queue keeps their order and
 * keeps building, surface changes and teardown on one thread. ExoPlayer state, seek, error and
 * size callbacks are translated into calls on whichever Jzvd JzvdMgr reports as current, and
 * isPrepared and isBuffering decide which call each READY state maps to. While a player exists,
 * bufferUpdater polls its buffered percentage into the current Jzvd.
 */
package mn.slide.ubinfo.view;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;

import mn.slide.ubinfo.UbInfoApplication;

/**
 * Media engine for the Jzvd players built on ExoPlayer. Jzvd calls prepare, setSurface and
 * release on its own media thread, so the player is made and used on the main thread, where its
 * callbacks to the current Jzvd also run.
 */
public class JZExoPlayer extends JZMediaInterface implements Player.Listener {

    /**
     * All posted work runs on the main thread, and release removes pending buffer polls through
     * this same handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until a posted prepare has run and again after releasePlayer; every public method
     * checks for null first.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Set by the first READY after prepare, so onPrepared goes out once per prepared item.
     */
    private boolean isPrepared;
    /**
     * Set on BUFFERING, so the next READY is reported as playing again and not as a new prepare.
     */
    private boolean isBuffering;
    /**
     * Reports the buffered percentage every 300 ms and stops re-posting itself once it reaches 100
     * or the player is gone.
     */
    private final Runnable bufferUpdater = new Runnable() {
        @Override
        public void run() {
            if (simpleExoPlayer != null) {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.setBufferProgress(simpleExoPlayer.getBufferedPercentage());
                }
                if (simpleExoPlayer.getBufferedPercentage() < 100) {
                    mainHandler.postDelayed(this, 300);
                }
            }
        }
    };

    @Override
    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        // Posted, so this runs after any release or setSurface posted earlier and before any
        // posted later.
        mainHandler.post(() -> {
            // An earlier player is released first, so calling prepare again swaps players instead
            // of leaving two.
            releasePlayer();
            isPrepared = false;
            isBuffering = false;
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            // The data source's header map, when present, is sent with every HTTP request for this
            // item.
            if (jzDataSource.headerMap != null) {
                httpFactory.setDefaultRequestProperties(jzDataSource.headerMap);
            }
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(UbInfoApplication.getInstance(), httpFactory);
            simpleExoPlayer = new SimpleExoPlayer.Builder(UbInfoApplication.getInstance())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .build();
            simpleExoPlayer.addListener(this);
            // Looping data sources repeat the single item without end; otherwise playback stops
            // and STATE_ENDED is reached.
            simpleExoPlayer.setRepeatMode(jzDataSource.looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
            simpleExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(jzDataSource.getCurrentUrl().toString())));
            // A setSurface that ran before this player existed found null and did nothing, so the
            // shared surface is applied here.
            if (JZMediaManager.surface != null) {
                simpleExoPlayer.setVideoSurface(JZMediaManager.surface);
            }
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.prepare();
            // Starts the buffer polling; releasePlayer removes any pending run of it.
            mainHandler.post(bufferUpdater);
        });
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so this is true while buffering as well as while
        // frames play.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        // A seek to the current position is skipped, so it triggers no discontinuity and no
        // onSeekComplete.
        if (simpleExoPlayer != null && time != simpleExoPlayer.getCurrentPosition()) {
            simpleExoPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        // Posted, so a release that follows prepare runs after that prepare's player has been
        // built.
        mainHandler.post(this::releasePlayer);
    }

    private void releasePlayer() {
        mainHandler.removeCallbacks(bufferUpdater);
        if (simpleExoPlayer != null) {
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mainHandler.post(() -> {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) {
            // ExoPlayer takes a single volume, so only leftVolume is used and rightVolume is
            // ignored.
            simpleExoPlayer.setVolume(leftVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd == null) {
            return;
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                isBuffering = true;
                break;
            case Player.STATE_READY:
                // First READY means prepared; a later READY after BUFFERING means playback
                // resumed; any other READY sends nothing.
                if (!isPrepared) {
                    isPrepared = true;
                    jzvd.onPrepared();
                } else if (isBuffering) {
                    jzvd.onStatePlaying();
                }
                isBuffering = false;
                break;
            case Player.STATE_ENDED:
                jzvd.onAutoCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek-caused jumps are reported; jumps from looping or other reasons are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            if (jzvd != null) {
                jzvd.onSeekComplete();
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null) {
            // Every ExoPlayer error is passed on with the same fixed codes, whatever its cause.
            jzvd.onError(1000, 1000);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The size is stored on the shared JZMediaManager before the view is notified, so
        // onVideoSizeChanged can read it there.
        JZMediaManager.instance().currentVideoWidth = videoSize.width;
        JZMediaManager.instance().currentVideoHeight = videoSize.height;
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null) {
            jzvd.onVideoSizeChanged();
        }
    }
}
