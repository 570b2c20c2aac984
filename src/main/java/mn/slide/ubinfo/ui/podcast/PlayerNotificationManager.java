/*
 * Keeps one media notification in step with a player: setPlayer attaches a listener, and each
 * player event or setter call goes through invalidate, which rebuilds the whole notification but
 * only while it is started and a player is set. The first build also registers a broadcast
 * receiver for the button actions; taps send app-scoped broadcasts that ActionReceiver turns into
 * player calls. stopNotification cancels the notification and unregisters the receiver, and
 * isNotificationStarted keeps registration and unregistration paired. Artwork that loads late
 * comes back on the main thread through mainHandler and is matched to the latest build by
 * currentNotificationTag.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's media notification: title, text and artwork from a MediaDescriptionAdapter, and
 * buttons for play/pause, rewind and fast forward (and previous/next when navigation actions are
 * on) that act on the player. Each built notification goes to the NotificationListener, which
 * posts it (or shows it as the service's foreground notification).
 */
public class PlayerNotificationManager {

    /**
     * Each action string serves both as an entry in intentFilter and as the action of the matching
     * button's PendingIntent, so the two stay in step through these constants.
     */
    private static final String ACTION_PLAY = "mn.slide.ubinfo.podcast.play";
    private static final String ACTION_PAUSE = "mn.slide.ubinfo.podcast.pause";
    private static final String ACTION_REWIND = "mn.slide.ubinfo.podcast.rewind";
    private static final String ACTION_FAST_FORWARD = "mn.slide.ubinfo.podcast.ffwd";
    private static final String ACTION_PREVIOUS = "mn.slide.ubinfo.podcast.prev";
    private static final String ACTION_NEXT = "mn.slide.ubinfo.podcast.next";

    /**
     * Queried anew on every rebuild of the notification; getCurrentLargeIcon may return null and
     * deliver the bitmap later through the callback.
     */
    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);

        @Nullable
        PendingIntent createCurrentContentIntent(Player player);

        @Nullable
        String getCurrentContentText(Player player);

        @Nullable
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {
        /**
         * Called on every build, not only the first, so an implementation receives each update as
         * well as the initial notification.
         */
        void onNotificationStarted(int notificationId, Notification notification);

        /**
         * Called once per stop, after the notification is cancelled.
         */
        void onNotificationCancelled(int notificationId);
    }

    /**
     * Hands in artwork that arrives after the notification was built; it is used if the
     * notification has not been rebuilt since.
     */
    public final class BitmapCallback {
        /**
         * The value of currentNotificationTag for the build that asked for this artwork.
         */
        private final int notificationTag;

        private BitmapCallback(int notificationTag) {
            this.notificationTag = notificationTag;
        }

        public void onBitmap(final Bitmap bitmap) {
            // A null bitmap is ignored, leaving the notification without artwork.
            if (bitmap != null) {
                mainHandler.post(() -> {
                    // Checked when the post runs: artwork is dropped if the player was removed,
                    // the notification was stopped, or a newer build has since advanced the tag.
                    if (player != null && notificationTag == currentNotificationTag && isNotificationStarted) {
                        // Rebuilding with a bitmap skips the adapter's icon lookup, so this does
                        // not request artwork again, though it still advances the tag.
                        startOrUpdateNotification(bitmap);
                    }
                });
            }
        }
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final NotificationManagerCompat notificationManager;
    /**
     * Brings late artwork back to the main thread before it touches notification state.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Player.EventListener playerListener = new PlayerListener();
    private final BroadcastReceiver actionReceiver = new ActionReceiver();
    private final IntentFilter intentFilter = new IntentFilter();

    private NotificationListener notificationListener;
    private Player player;
    private MediaSessionCompat.Token mediaSessionToken;
    /**
     * Seek steps in milliseconds; a value of 0 or less removes the matching button from the
     * notification.
     */
    private long fastForwardMs = 15000;
    private long rewindMs = 5000;
    private boolean useNavigationActions = true;
    /**
     * Default small icon from the ExoPlayer UI resources.
     */
    private int smallIconResourceId = R.drawable.exo_notification_small_icon;
    /**
     * True from the first build until stopNotification; it gates receiver registration so the
     * receiver is registered once per start and unregistered once per stop.
     */
    private boolean isNotificationStarted;
    /**
     * Advanced on every build so a BitmapCallback can tell whether its build is still the latest
     * one.
     */
    private int currentNotificationTag;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter) {
        // The application context is used throughout, so the same context registers and
        // unregisters the receiver.
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        notificationManager = NotificationManagerCompat.from(this.context);
        intentFilter.addAction(ACTION_PLAY);
        intentFilter.addAction(ACTION_PAUSE);
        intentFilter.addAction(ACTION_REWIND);
        intentFilter.addAction(ACTION_FAST_FORWARD);
        intentFilter.addAction(ACTION_PREVIOUS);
        intentFilter.addAction(ACTION_NEXT);
    }

    /**
     * Creates the notification channel (Android 8 and later) and a manager posting into it.
     */
    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
                                                                          int channelName, int notificationId,
                                                                          MediaDescriptionAdapter mediaDescriptionAdapter) {
        // Channels exist only from Android 8; earlier versions pass channelId to the builder
        // without a channel. IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter);
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    /**
     * Shows the notification for this player, or removes it when the player is null.
     */
    public void setPlayer(@Nullable Player player) {
        // Same player: no work. Switching from one player to another moves the listener and
        // rebuilds the started notification in place; only passing null stops it.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
            if (player == null) {
                stopNotification();
            }
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            // The first call with a player builds and starts the notification; later calls update
            // it.
            startOrUpdateNotification();
        }
    }

    /**
     * Each setter rebuilds at once when the notification is showing; otherwise the value is used
     * on the next start.
     */
    public void setFastForwardIncrementMs(long fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        invalidate();
    }

    public void setRewindIncrementMs(long rewindMs) {
        this.rewindMs = rewindMs;
        invalidate();
    }

    public void setUseNavigationActions(boolean useNavigationActions) {
        this.useNavigationActions = useNavigationActions;
        invalidate();
    }

    public void setSmallIcon(int smallIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
        invalidate();
    }

    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        this.mediaSessionToken = token;
        invalidate();
    }

    /**
     * Removes the notification and tells the listener.
     */
    public void stopNotification() {
        // Guarded so a second call, or a call before any start, does nothing and the receiver is
        // never unregistered twice.
        if (isNotificationStarted) {
            isNotificationStarted = false;
            notificationManager.cancel(notificationId);
            context.unregisterReceiver(actionReceiver);
            if (notificationListener != null) {
                notificationListener.onNotificationCancelled(notificationId);
            }
        }
    }

    private void invalidate() {
        // Without a started notification or a player there is nothing to rebuild;
        // createNotification needs a non-null player.
        if (isNotificationStarted && player != null) {
            startOrUpdateNotification();
        }
    }

    private void startOrUpdateNotification() {
        startOrUpdateNotification(null);
    }

    private void startOrUpdateNotification(@Nullable Bitmap bitmap) {
        // Built before registration, with the current player; every caller makes sure player is
        // not null here.
        Notification notification = createNotification(player, bitmap);
        if (!isNotificationStarted) {
            isNotificationStarted = true;
            // From Android 13 a runtime receiver must state whether it is exported. Not exported
            // is enough because the buttons' PendingIntents are broadcasts sent as this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(actionReceiver, intentFilter);
            }
        }
        // With a listener set, posting is left entirely to it; the manager posts the notification
        // itself only when no listener is set.
        if (notificationListener != null) {
            notificationListener.onNotificationStarted(notificationId, notification);
        } else {
            notificationManager.notify(notificationId, notification);
        }
    }

    private Notification createNotification(Player player, @Nullable Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        List<String> actionNames = new ArrayList<>();
        // Buttons are collected left to right: previous, rewind, play or pause, fast forward,
        // next, each only when enabled or available.
        if (useNavigationActions && player.hasPrevious()) {
            actionNames.add(ACTION_PREVIOUS);
        }
        if (rewindMs > 0) {
            actionNames.add(ACTION_REWIND);
        }
        // Buffering counts as playing, so pause shows then; idle or ended shows play even if
        // playWhenReady is true.
        boolean playing = player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED;
        actionNames.add(playing ? ACTION_PAUSE : ACTION_PLAY);
        if (fastForwardMs > 0) {
            actionNames.add(ACTION_FAST_FORWARD);
        }
        if (useNavigationActions && player.hasNext()) {
            actionNames.add(ACTION_NEXT);
        }

        // The compact view shows at most three buttons, a contiguous run starting one before
        // play/pause and pulled back so it ends inside the list. With all five buttons, play/pause
        // sits at 2 and start = max(0, min(1, 5 - 3)) = 1, showing rewind, play/pause and fast
        // forward. With only play and fast forward, start = max(0, min(-1, 0)) = 0, showing both.
        int[] compactViewIndices = new int[Math.min(actionNames.size(), 3)];
        int playPauseIndex = actionNames.indexOf(playing ? ACTION_PAUSE : ACTION_PLAY);
        int start = Math.max(0, Math.min(playPauseIndex - 1, actionNames.size() - compactViewIndices.length));
        for (int i = 0; i < compactViewIndices.length; i++) {
            compactViewIndices[i] = start + i;
        }
        for (String actionName : actionNames) {
            builder.addAction(createAction(actionName));
        }

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle =
                new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(compactViewIndices);
        if (mediaSessionToken != null) {
            mediaStyle.setMediaSession(mediaSessionToken);
        }

        // Advanced before asking the adapter, so the callback carries this build's tag and any
        // callback from an earlier build becomes stale.
        currentNotificationTag++;
        if (largeIcon == null) {
            // Only asked when no bitmap was handed in; the result may be null while artwork loads.
            largeIcon = mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback(currentNotificationTag));
        }

        // setOnlyAlertOnce keeps the many rebuilds from alerting again.
        builder.setStyle(mediaStyle)
                .setSmallIcon(smallIconResourceId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setOngoing(playing)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setLargeIcon(largeIcon);
        return builder.build();
    }

    /**
     * Maps an action to its icon and label; the default branch covers ACTION_PLAY.
     */
    private NotificationCompat.Action createAction(String actionName) {
        int icon;
        int title;
        switch (actionName) {
            case ACTION_PAUSE:
                icon = R.drawable.exo_notification_pause;
                title = R.string.exo_controls_pause_description;
                break;
            case ACTION_REWIND:
                icon = R.drawable.exo_notification_rewind;
                title = R.string.exo_controls_rewind_description;
                break;
            case ACTION_FAST_FORWARD:
                icon = R.drawable.exo_notification_fastforward;
                title = R.string.exo_controls_fastforward_description;
                break;
            case ACTION_PREVIOUS:
                icon = R.drawable.exo_notification_previous;
                title = R.string.exo_controls_previous_description;
                break;
            case ACTION_NEXT:
                icon = R.drawable.exo_notification_next;
                title = R.string.exo_controls_next_description;
                break;
            default:
                icon = R.drawable.exo_notification_play;
                title = R.string.exo_controls_play_description;
                break;
        }
        // Limited to this package so only this app's receiver gets the broadcast.
        Intent intent = new Intent(actionName).setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from Android 6; Android 12 and later reject a PendingIntent
        // without a mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // All buttons share notificationId as request code; they stay distinct PendingIntents
        // because their Intent actions differ, and FLAG_UPDATE_CURRENT reuses an existing one with
        // the same action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, flags);
        return new NotificationCompat.Action(icon, context.getString(title), pendingIntent);
    }

    /**
     * Each of these events can change the buttons, the play state or the content, and each
     * triggers a full rebuild through invalidate.
     */
    private class PlayerListener implements Player.EventListener {
        @Override
        public void onPlaybackStateChanged(int state) {
            invalidate();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            invalidate();
        }

        @Override
        public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
            invalidate();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            invalidate();
        }
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Player player = PlayerNotificationManager.this.player;
            // Ignores actions arriving with no player or after the notification was stopped.
            if (player == null || !isNotificationStarted || intent.getAction() == null) {
                return;
            }
            // These calls do not rebuild the notification themselves; the change reaches it
            // through the player's events to PlayerListener.
            switch (intent.getAction()) {
                case ACTION_PLAY:
                    player.setPlayWhenReady(true);
                    break;
                case ACTION_PAUSE:
                    player.setPlayWhenReady(false);
                    break;
                case ACTION_REWIND:
                    // Clamped at 0: at 3000 ms with a 5000 ms step the seek goes to 0.
                    seekTo(player, Math.max(player.getCurrentPosition() - rewindMs, 0));
                    break;
                case ACTION_FAST_FORWARD:
                    seekTo(player, player.getCurrentPosition() + fastForwardMs);
                    break;
                case ACTION_PREVIOUS:
                    player.previous();
                    break;
                case ACTION_NEXT:
                    player.next();
                    break;
                default:
                    break;
            }
        }

        /**
         * Caps the target at the duration when it is known. At 58000 ms of 60000 with a 15000 ms
         * step the seek goes to 60000; with C.TIME_UNSET the target is used unchanged.
         */
        private void seekTo(Player player, long positionMs) {
            long durationMs = player.getDuration();
            if (durationMs != C.TIME_UNSET) {
                positionMs = Math.min(positionMs, durationMs);
            }
            player.seekTo(positionMs);
        }
    }
}
