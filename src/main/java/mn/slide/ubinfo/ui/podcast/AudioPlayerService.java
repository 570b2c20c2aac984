/*
 * Plays podcasts and radio streams from a bound media-browser service that is driven mostly by
 * EventBus messages. Posting a Podcast or Radio object selects that item, requests audio focus and
 * prepares an ExoPlayer source that reads through a shared on-disk cache. PodCastEnum, PodcastSeek
 * and PodCastSpeed messages then control play, pause, stop, seek and speed. The player listener,
 * audio-focus callback and media-session callback report state by posting PodCastEnum values and
 * periodic PodcastBuffer progress, and this service also receives those messages itself. The
 * podcast and radio fields are read by the notification adapter, queue navigator and handlers, and
 * the select and stop handlers leave at most one of them set. Each podcast's position is saved in
 * preferences under its id and restored the next time that podcast starts.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.SplashActivity_;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.radio.Radio;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.PodCastSpeed;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.model.PodcastSeek;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioPlayerService extends MediaBrowserServiceCompat implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Passed to PlayerNotificationManager, which hands it back to the notification listener below,
     * where it becomes the startForeground id.
     */
    public static final int PLAYBACK_NOTIFICATION_ID = 23;
    public static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    public static final String DOWNLOAD_CHANNEL_ID = "download_channel";
    public static final int DOWNLOAD_NOTIFICATION_ID = 2;

    /**
     * Created when the service is constructed, so it uses that thread's looper. It reschedules the
     * progress updates.
     */
    private Handler handler = new Handler();
    private AudioManager audioManager;
    private SimpleExoPlayer player;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat.TransportControls transportControls;
    private PowerManager.WakeLock wakeLock;

    private MediaSessionConnector mediaSessionConnector;
    private PlayerNotificationManager playerNotificationManager;
    /**
     * Static and created only once by getCache, so every instance and every data source shares one
     * SimpleCache over the same folder. NoOpCacheEvictor never evicts anything.
     */
    private static Cache cache;
    private final IBinder mBinder = new PlayerBinder();

    /**
     * Set when a different podcast is selected. The player listener consumes it on the next state
     * change that has playWhenReady true, restoring the saved position once.
     */
    private boolean isNewPodcast = false;
    private Podcast podcast;
    private Radio radio;

    private class MediaReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                EventBus.getDefault().post(PodCastEnum.PAUSE);
            }
        }
    }

    /**
     * Registered for ACTION_AUDIO_BECOMING_NOISY in initNoisyReceiver. It pauses the player
     * directly instead of going through the bus.
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (player != null) {
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                }
            }
        }
    };

    /**
     * Maps focus changes to bus messages that onEvent(PodCastEnum) handles. Any gain, including
     * may-duck, resumes; transient loss pauses; permanent loss stops and clears the current item.
     * Other values, such as LOSS_TRANSIENT_CAN_DUCK, fall through and are ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK: {
                EventBus.getDefault().post(PodCastEnum.PLAY);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                EventBus.getDefault().post(PodCastEnum.PAUSE);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                EventBus.getDefault().post(PodCastEnum.STOP);
                break;
            }
        }
    }

    /**
     * Gives bound in-process clients the service object itself, so they can call getPlayer,
     * getPodcast and the other public methods.
     */
    public class PlayerBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

    /**
     * Returns this binder for every bind intent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Only this app's own package may browse
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            // The root id is the app name, but onLoadChildren sends a null result, so there is
            // nothing to browse under it. Returning null below refuses every other package.
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }


    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public Radio getRadio() {
        return radio;
    }

    /**
     * Falls back to normal speed before the player exists or after onDestroy clears it.
     */
    public float getCurrentPlaybackSpeed() {
        if(player == null){
            return 1f;
        }else {
                return player.getPlaybackParameters().speed;
        }
    }

    public void setSpeed(float speed) {
            final PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            player.setPlaybackParameters(playbackParameters);
    }

    /**
     * Synchronized so two callers cannot each build a SimpleCache over the same "downloads" folder
     * in the app's external files directory.
     */
    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File cacheDirectory = new File(context.getExternalFilesDir(null), "downloads");
            cache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor());
        }
        return cache;
    }

    /**
     * Reflects requested playback, not audible sound: it is also true while the player is
     * buffering.
     */
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Publishes position, duration and buffered position as a PodcastBuffer, saves the position
     * for the current podcast, then reschedules itself. With no player, all three values are 0.
     */
    private void updateProgressBar() {
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();
        long bufferedPosition = player == null ? 0 : player.getBufferedPosition();
        PodcastBuffer buffer = new PodcastBuffer();
        buffer.setPosition(position);
        buffer.setDuration(duration);
        buffer.setBufferedPosition(bufferedPosition);
        EventBus.getDefault().post(buffer);
        // Clearing the pending tick first keeps only one update chain alive when the player
        // listener also calls this method.
        handler.removeCallbacks(updateProgressAction);
        if (this.podcast != null) {
            Utils.setPrefsLong(UbInfoApplication.getInstance(), this.podcast.get_id(), position);
        }
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        // In idle or ended state nothing is rescheduled, so the loop stops until the listener
        // calls this method again. A null player counts as idle, so the calls on player below are
        // not reached in that case.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // Aims the next tick at the next whole second of the position. At 12,850 ms the
                // delay is 1000 − 850 = 150; that is under 200, so it becomes 1,150 and the tick
                // lands near 14,000 ms. When paused or buffering, a flat 1,000 ms is used instead.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                delayMs = 1000;
            }
            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * A single field instance, so removeCallbacks matches the same Runnable that postDelayed
     * queued.
     */
    private final Runnable updateProgressAction = this::updateProgressBar;

    @Override
    public void onCreate() {
        super.onCreate();
        // The setup below runs inside one try: if any step throws, the trace is printed and the
        // fields after it stay null.
        try {
            // EventBus throws if the same subscriber is registered twice, hence the check.
            if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Not reference counted, so one release undoes any number of acquires.
            wakeLock.setReferenceCounted(false);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Focus is requested only later, when a podcast or radio is selected.
                audioManager.abandonAudioFocus(this);
            }
            ComponentName mediaButtonReceiver = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
            mediaSession = new MediaSessionCompat(this, getClass().getSimpleName(), mediaButtonReceiver, null);
            transportControls = mediaSession.getController().getTransportControls();
            mediaSession.setCallback(mediaSessionCallback);
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
            player.addListener(eventListener);
            // Left true so that preparing a source starts playback at once.
            player.setPlayWhenReady(true);
            if (playerNotificationManager == null) {
                Context context = this;
                // The adapter reads the podcast and radio fields on each notification update, so
                // it follows whatever item is current.
                playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(this, PLAYBACK_CHANNEL_ID,
                        R.string.app_name, PLAYBACK_NOTIFICATION_ID,
                        new PlayerNotificationManager.MediaDescriptionAdapter() {
                            @Override
                            public String getCurrentContentTitle(Player player) {
                                if (podcast != null)
                                    return podcast.getTitle();
                                else if (radio != null)
                                    return radio.getName();
                                else return "";
                            }

                            @Nullable
                            @Override
                            public PendingIntent createCurrentContentIntent(Player player) {
                                Intent intent = new Intent(AudioPlayerService.this, SplashActivity_.class);
                                // The random action makes each content intent differ under
                                // Intent.filterEquals, so the PendingIntent is not matched to an
                                // earlier one.
                                intent.setAction(Math.random() + "");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                TaskStackBuilder stackBuilder = TaskStackBuilder.create(AudioPlayerService.this);
                                // Adds the parent chain that the manifest declares for the home
                                // activity, then puts the splash intent on top.
                                stackBuilder.addParentStack(HomeNewActivity_.class);
                                stackBuilder.addNextIntent(intent);
                                return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                            }

                            @Nullable
                            @Override
                            public String getCurrentContentText(Player player) {
                                if (podcast != null)
                                    return podcast.getDesc();
                                else
                                    return "";
                            }

                            @Nullable
                            @Override
                            public Bitmap getCurrentLargeIcon(Player player, final PlayerNotificationManager.BitmapCallback callback) {
                                // Artwork loads asynchronously and reaches the notification
                                // through callback.onBitmap. Until then, and when no item is set,
                                // the launcher icon returned below is shown.
                                if (podcast != null)
                                    GlideApp.with(UbInfoApplication.getInstance())
                                            .asBitmap()
                                            .load(podcast.getThumb().getUrl())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    callback.onBitmap(resource);
                                                }
                                            });
                                else if (radio != null) {
                                    GlideApp.with(UbInfoApplication.getInstance())
                                            .asBitmap()
                                            .load(radio.getMainImage())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    callback.onBitmap(resource);
                                                }
                                            });
                                }
                                return ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                            }
                        });
            }

            playerNotificationManager.setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                private Context context = AudioPlayerService.this;
                private final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AudioPlayerService.this);
                // Records whether this listener has put the service in the foreground, so
                // startForeground runs only once per playing stretch.
                boolean foregrounded = false;

                @Override
                public void onNotificationStarted(int notificationId, Notification notification) {
                    // On the first notification while playing, the service starts itself
                    // (startForegroundService on Android O and later) and enters the foreground
                    // with this notification. Later notifications are only posted.
                    if (player.getPlayWhenReady() && !foregrounded) {
                        Intent intent = new Intent(context, AudioPlayerService.class);
                        Util.startForegroundService(AudioPlayerService.this, intent);
                        stopForeground(true);
                        startForeground(notificationId, notification);
                        foregrounded = true;
                    } else {
                        notificationManager.notify(notificationId, notification);
                    }
                    // When paused, the service leaves the foreground but keeps the notification
                    // (false), so it stays visible.
                    if (!player.getPlayWhenReady()) {
                        if (foregrounded) {
                            stopForeground(false);
                            foregrounded = false;
                        }
                    }
                }

                @Override
                public void onNotificationCancelled(int notificationId) {
                    notificationManager.cancel(notificationId);
                    // On O and later the service only leaves the foreground; on earlier versions
                    // it stops itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopForeground(true);
                    } else {
                        stopSelf();
                    }
                    foregrounded = false;
                }
            });
            playerNotificationManager.setPlayer(player);

            // These steps match the FORWARD30 and BACK10 handlers. The radio handler sets them to
            // 0, and each podcast selection sets them back.
            playerNotificationManager.setFastForwardIncrementMs(30000);
            playerNotificationManager.setRewindIncrementMs(10000);
            // Only one source is ever prepared, so previous and next actions are turned off.
            playerNotificationManager.setUseNavigationActions(false);


            playerNotificationManager.setSmallIcon(R.drawable.ic_podcast_launcher);
            playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
            mediaSession.setActive(true);

            // Hardware media buttons reach MediaButtonReceiver through this broadcast, which
            // starts the service. onStartCommand then passes the intent to the session.
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
            mediaSession.setMediaButtonReceiver(pi);

            // Publishes the session to browser clients. The base class expects this token to be
            // set before clients connect.
            setSessionToken(mediaSession.getSessionToken());

            mediaSessionConnector = new MediaSessionConnector(mediaSession);
            // Supplies the session metadata from the current item. Radio ids are turned into
            // strings and get a fixed description, and with no item the description is null.
            mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
                @Override
                public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                    if (podcast != null) {
                        Bundle extras = new Bundle();
                        return new MediaDescriptionCompat.Builder()
                                .setMediaId(podcast.get_id())
                                .setTitle(podcast.getTitle())
                                .setDescription(podcast.getDesc())
                                .setExtras(extras)
                                .build();
                    } else if (radio != null) {
                        Bundle extras = new Bundle();
                        return new MediaDescriptionCompat.Builder()
                                .setMediaId(radio.getId() + "")
                                .setTitle(radio.getName())
                                .setDescription("Ub Info")
                                .setExtras(extras)
                                .build();
                    } else return null;
                }
            });
            // A null playback preparer means the connector cannot load media itself; sources are
            // prepared only by the Podcast and Radio handlers.
            mediaSessionConnector.setPlayer(player, null);

            // Restores the speed last stored under "playerSpeed".
            setSpeed(Utils.getPrefsFloat(this, "playerSpeed"));
            initNoisyReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called once from onCreate; onDestroy unregisters the receiver.
     */
    private void initNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, filter);
    }

    /**
     * Turns player state into PodCastEnum messages and manages the progress loop and saved
     * positions. ExoPlayer calls onPlayerStateChanged for changes to either playWhenReady or the
     * playback state.
     */
    private Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    // This STOP goes to this service's own STOP branch, which ends the
                    // notification and clears the podcast and radio fields.
                    EventBus.getDefault().post(PodCastEnum.STOP);
                    break;
                case Player.STATE_READY:
                    EventBus.getDefault().post(PodCastEnum.PLAYING);
                    break;
                case Player.STATE_BUFFERING:
                    EventBus.getDefault().post(PodCastEnum.BUFFERING);
                    break;
                case Player.STATE_ENDED:
                    handler.removeCallbacks(updateProgressAction);
                    // The END handler answers this by pausing and rewinding to zero, so a finished
                    // item is left ready to play again from the start.
                    EventBus.getDefault().post(PodCastEnum.END);
                    break;
            }

            if (playWhenReady) {
                if (isNewPodcast) {
                    isNewPodcast = false;
                    if (podcast != null) {
                        // Resumes only when a saved position exists and, counted in whole seconds,
                        // is below the podcast's duration. With 125,000 ms saved and a 600-second
                        // episode, 125 < 600, so it seeks to 125,000. A saved 0, or 600,000 ms or
                        // more, starts from the beginning.
                        if ((Utils.getPrefsLong(UbInfoApplication.getInstance(), podcast.get_id()) != 0)
                                && ((Utils.getPrefsLong(UbInfoApplication.getInstance(), podcast.get_id()) / 1000) < (podcast.getAudio().getDurationAsSeconds()))) {
                            player.seekTo(Utils.getPrefsLong(UbInfoApplication.getInstance(), podcast.get_id()));
                        }
                    }
                }
                updateProgressBar();
                EventBus.getDefault().post(PodCastEnum.PLAYING);
            } else {
                // Saves the position on every pause, so reopening the podcast resumes here. The
                // progress loop also stops.
                if (podcast != null) {
                    Utils.setPrefsLong(UbInfoApplication.getInstance(), podcast.get_id(), player.getCurrentPosition());
                }
                handler.removeCallbacks(updateProgressAction);
                EventBus.getDefault().post(PodCastEnum.PAUSE);

            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {


        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };

    /**
     * Turns play, pause and stop commands from the session into bus messages handled by
     * onEvent(PodCastEnum).
     */
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onPause() {
            super.onPause();
            EventBus.getDefault().post(PodCastEnum.PAUSE);
        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.getDefault().post(PodCastEnum.STOP);
        }

        @Override
        public void onPlay() {
            super.onPlay();
            EventBus.getDefault().post(PodCastEnum.PLAY);
        }
    };

    @Subscribe
    public void onEvent(PodCastSpeed podcastSpeed) {
        setSpeed(podcastSpeed.getSpeed());
    }

    /**
     * PLAY acts only when a podcast or radio is selected; otherwise it is ignored.
     */
    @Subscribe
    public void onEvent(PodCastEnum podCastEnum) {
        if (podCastEnum == PodCastEnum.PLAY) {
            if (podcast != null) {
                player.setPlayWhenReady(true);
            } else if (radio != null) {
                player.setPlayWhenReady(true);
            }

        } else if (podCastEnum == PodCastEnum.PAUSE) {

            player.setPlayWhenReady(false);
        } else if (podCastEnum == PodCastEnum.END) {
            // Also posted by the player listener on STATE_ENDED, leaving the item paused at zero.
            player.setPlayWhenReady(false);
            player.seekTo(0);
        } else if (podCastEnum == PodCastEnum.STOP) {
            // The player stops with play still requested, as onCreate leaves it, so the next
            // source starts at once and no idle-state STOP comes back for it.
            player.setPlayWhenReady(true);
            player.stop();
            if (playerNotificationManager != null)

                playerNotificationManager.stopNotification();

            // Same split as in the notification-cancel callback. Clearing both fields afterwards
            // makes the next Podcast event count as a new item, even when it has the same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                stopSelf();
            }
            podcast = null;
            radio = null;


        } else if (podCastEnum == PodCastEnum.FORWARD30) {
            // Skips only when 30 s still fits before the end. At 590,000 ms of 600,000, the sum is
            // 620,000, so there is no seek. For a stream of unknown duration, such as radio,
            // getDuration is negative, so this never seeks.
            if (player.getCurrentPosition() + 30000 < player.getDuration()) {
                player.seekTo(player.getCurrentPosition() + 30000);
            }
        } else if (podCastEnum == PodCastEnum.BACK10) {
            // At 7,000 ms the result would be −3,000, so the player seeks to 0 instead.
            if (player.getCurrentPosition() - 10000 > 0) {
                player.seekTo(player.getCurrentPosition() - 10000);
            } else {
                player.seekTo(0);
            }
        }
    }

    /**
     * Sends a listen request for the current podcast id on the io scheduler and observes it on the
     * main thread. The response and any error are not used. It runs on every Podcast event,
     * including a play/pause toggle of the same podcast.
     */
    private void listenPodcast() {
        if (podcast != null)
            NetworkModule.getInstance()
                    .service()
                    .podCastListen(podcast.get_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Podcast>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Podcast podcast) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * The value is passed straight to seekTo, which takes milliseconds.
     */
    @Subscribe
    public void onEvent(PodcastSeek seekTo) {
        player.seekTo(seekTo.getSeekTO());

    }

    /**
     * Focus is requested on every call. If the podcast has the same id as the current one,
     * ignoring case, the call only toggles play and pause. Otherwise it sets isNewPodcast before
     * playWhenReady, so the listener restores the saved position. It also sets the fields before
     * prepare, so the notification shows the new title.
     */
    @Subscribe
    public void onEvent(Podcast podcast) {
        if (audioManager != null) audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if ((this.podcast != null) && (podcast.get_id().equalsIgnoreCase(this.podcast.get_id()))) {
            if (isPlaying()) {
                player.setPlayWhenReady(false);
            }else {
                player.setPlayWhenReady(true);
            }
        } else {
            isNewPodcast = true;
            radio = null;
            this.podcast = podcast;
            player.setPlayWhenReady(true);

            playerNotificationManager.setFastForwardIncrementMs(30000);
            playerNotificationManager.setRewindIncrementMs(10000);
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
            // Reads go through the shared cache. FLAG_IGNORE_CACHE_ON_ERROR makes reads go to the
            // network when the cache fails.
            CacheDataSourceFactory cacheDataSourceFactory =
                    new CacheDataSourceFactory(getCache(this), defaultDataSourceFactory, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            ExtractorMediaSource podcastSource =
                    new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(podcast.getAudio().getUrl()));

            player.prepare(podcastSource);
        }
        listenPodcast();
    }

    /**
     * Always reprepares, even for the same station, and restores no position. Increments of 0
     * remove the notification's skip actions, since a live stream has no fixed length to skip
     * through.
     */
    @Subscribe
    public void onEvent(Radio radio) {

        playerNotificationManager.setFastForwardIncrementMs(0);
        playerNotificationManager.setRewindIncrementMs(0);
        if (audioManager != null) audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        this.radio = radio;
        this.podcast = null;
        player.setPlayWhenReady(true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        CacheDataSourceFactory cacheDataSourceFactory =
                new CacheDataSourceFactory(getCache(this), defaultDataSourceFactory, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        ExtractorMediaSource podcastSource =
                new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(radio.getUrl()));

        player.prepare(podcastSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Unregisters from the bus first, so no message reaches the player while it is torn down. The
     * notification is detached before the player is released, and player is set to null, so
     * isPlaying and getCurrentPlaybackSpeed fall back to their defaults.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mediaSession != null) mediaSession.release();
        if (mediaSessionConnector != null) mediaSessionConnector.setPlayer(null, null);
        if (playerNotificationManager != null) {
            playerNotificationManager.stopNotification();
            playerNotificationManager.setPlayer(null);
        }

        if (player != null)
            player.release();
        player = null;
        if (audioManager != null) audioManager.abandonAudioFocus(this);
        unregisterReceiver(mNoisyReceiver);
        super.onDestroy();
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, and then the intent
     * may be null, hence the check before forwarding media-button intents.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        if (mediaSession != null && startIntent != null)
            MediaButtonReceiver.handleIntent(mediaSession, startIntent);
        return START_STICKY;
    }


}
