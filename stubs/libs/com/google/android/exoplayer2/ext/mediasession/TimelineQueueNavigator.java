// Stand-in for ExoPlayer 2.9's ext.mediasession.TimelineQueueNavigator (the extension is served
// only at 2.19.1, which does not mix with the served exoplayer 2.14.2): publishes the player's
// timeline as the session's queue, one item per window (at most MAX_QUEUE_SIZE around the current
// one), each described by getMediaDescription; the active item is the current window.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    /**
     * The maximum queue size is fixed at 10 here, while the library also has a constructor that
     * takes the maximum size, with 10 as its default.
     */
    private static final int MAX_QUEUE_SIZE = 10;

    private final MediaSessionCompat mediaSession;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    @Override
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        long actions = 0;
        if (player.getCurrentTimeline().getWindowCount() > 1) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        }
        if (player.hasPrevious()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (player.hasNext()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        return actions;
    }

    @Override
    public void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        if (!timeline.isEmpty()) {
            int count = timeline.getWindowCount();
            int first = Math.max(0, Math.min(player.getCurrentWindowIndex() - MAX_QUEUE_SIZE / 2, count - MAX_QUEUE_SIZE));
            for (int i = first; i < count && queue.size() < MAX_QUEUE_SIZE; i++) {
                MediaDescriptionCompat description = getMediaDescription(player, i);
                // A null description is skipped here, whereas the library passes it to the
                // QueueItem constructor, which rejects a null description.
                if (description != null) {
                    queue.add(new MediaSessionCompat.QueueItem(description, i));
                }
            }
        }
        mediaSession.setQueue(queue);
        onCurrentWindowIndexChanged(player);
    }

    @Override
    public void onCurrentWindowIndexChanged(Player player) {
        activeQueueItemId = player.getCurrentTimeline().isEmpty()
                ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public long getActiveQueueItemId(Player player) {
        return activeQueueItemId;
    }
}
