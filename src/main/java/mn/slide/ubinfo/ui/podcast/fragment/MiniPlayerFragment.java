/*
 * Shows a compact player bar for whatever podcast or radio stream the bound AudioPlayerService
 * currently holds. renderView attaches a scrub listener and binds to the service. Once connected,
 * the service's podcast or radio goes through the same onEvent handlers that EventBus calls, so
 * the bar looks the same whether its state comes from the binder or from posted events. User
 * actions never call the service directly: seek, play, pause, forward and stop are posted as
 * EventBus events. The fragment is on the bus only between onStart and onStop, and the service
 * binding lasts from renderView until onDestroyView.
 */
package mn.slide.ubinfo.ui.podcast.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.radio.Radio;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.podcast.AudioPlayerService;
import mn.slide.ubinfo.ui.podcast.MusicPlayerRemote;
import mn.slide.ubinfo.ui.podcast.PlayPauseButton;
import mn.slide.ubinfo.ui.podcast.PodCastInfoActivity_;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.model.PodcastSeek;
import mn.slide.ubinfo.ui.radio.RadioAllActivity;
import mn.slide.ubinfo.ui.radio.RadioAllActivity_;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MiniPlayerFragment extends BaseFragment {
    ImageView imageView;
    TextView titleTv;
    ImageView backgroundView;
    ImageView forwardBtn;
    ImageView closeBtn;
    PlayPauseButton playpauseBtn;
    FrameLayout castMiniController;
    DefaultTimeBar timeBar;
    TextView durationTv;
    /**
     * Passed unchanged to the podcast info screen when the bar is tapped; it is filled from the
     * fragment arguments before the views exist.
     */
    boolean isPublisher;

    /**
     * Handle returned by bindToService and needed by onDestroyView to unbind; it stays null if
     * binding threw.
     */
    private mn.slide.ubinfo.ui.podcast.MusicPlayerRemote.ServiceToken serviceToken;
    /**
     * Assigned only in onServiceConnected, so it is null until the binding completes; callers
     * check it for null before reading playback state.
     */
    private AudioPlayerService playerService;

    /**
     * Must run after the view fields are assigned, because it adds a listener to timeBar and the
     * connection callback reads castMiniController.
     */
    void renderView() {
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // Only the final position is posted, so a drag causes one seek rather than one per
                // move; the position uses the bar's unit, milliseconds, matching the duration set
                // on it.
                EventBus.getDefault().post(new PodcastSeek(position));
            }
        });
        try {
            serviceToken = mn.slide.ubinfo.ui.podcast.MusicPlayerRemote.bindToService(getActivity(), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
                    playerService = binder.getService();
                    // The connection can arrive after the view fields were cleared on destroy, so
                    // the bar is touched only while it still exists.
                    if (castMiniController != null) {
                        // A podcast wins over radio when the service holds both; with neither, the
                        // bar is hidden.
                        if (playerService.getPodcast() != null) {
                            onEvent(playerService.getPodcast());
                        } else if (playerService.getRadio() != null) {
                            onEvent(playerService.getRadio());
                        } else {
                            castMiniController.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Hidden because the service's podcast and radio can no longer be read once it
                    // is gone.
                    if (castMiniController!=null) {
                        castMiniController.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            // A binding failure is only printed, leaving serviceToken and playerService null and
            // the bar without a service.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the bar on return, because events posted while the fragment was stopped never
        // reached it after onStop unregistered it.
        if (playerService != null) {
            if (playerService.getPodcast() != null) {
                castMiniController.setVisibility(View.VISIBLE);
                onEvent(playerService.getPodcast());
            } else if (playerService.getRadio() != null) {
                castMiniController.setVisibility(View.VISIBLE);
                onEvent(playerService.getRadio());
            } else {
                castMiniController.setVisibility(View.GONE);
            }
        } else {
            if (castMiniController!=null) {
                castMiniController.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_cast_mini_controller, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception for a
        // subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering stops events from reaching the
        // views while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the binding made in renderView.
        MusicPlayerRemote.unbindFromService(serviceToken);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry so outState always holds at least one key before the superclass
        // saves.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Tap handler for the whole bar. It opens podcast details with a shared-element transition on
     * the artwork named "profile", or opens the radio list unless that screen is already in front.
     * With no service, nothing happens.
     */
    void castMiniController() {
        if (playerService != null) {
            if (playerService.getPodcast() != null) {
                Intent intent = new Intent(this.getContext(), PodCastInfoActivity_.class);
                intent.putExtra("podcast", playerService.getPodcast());
                intent.putExtra("isPublisher", isPublisher);
                startActivity(intent, ActivityOptionsCompat
                        .makeSceneTransitionAnimation(getActivity(), imageView, "profile").toBundle());
                // Must follow startActivity so that the slide-up pair replaces the default
                // transition for that launch.
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            } else if (playerService.getRadio() != null && !(getActivity() instanceof RadioAllActivity)) {
                startActivity(new Intent(this.getContext(), RadioAllActivity_.class));
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        }

    }

    @Subscribe
    public void onEvent(Podcast podcast) {
        castMiniController.setVisibility(View.VISIBLE);
        forwardBtn.setVisibility(View.VISIBLE);
        timeBar.setVisibility(View.VISIBLE);
        durationTv.setVisibility(View.VISIBLE);
        // The duration in seconds becomes milliseconds, e.g. 90 s gives 90000, the unit the bar
        // and seek positions use.
        timeBar.setDuration(podcast.getAudio().getDurationAsSeconds() * 1000L);
        GlideApp.with(UbInfoApplication.getInstance())
                .asBitmap()
                .load(podcast.getThumb().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                .into(imageView);
        titleTv.setText(podcast.getTitle());
        // The close button shows only while not playing, so stopping is offered only from a paused
        // or idle state.
        if (playerService != null && playerService.isPlaying()) {
            playpauseBtn.setPlayed(true);
            closeBtn.setVisibility(View.GONE);
        } else {
            closeBtn.setVisibility(View.VISIBLE);
            playpauseBtn.setPlayed(false);
        }
    }

    @Subscribe
    public void onEvent(Radio radio) {
        castMiniController.setVisibility(View.VISIBLE);
        // Radio has no position to seek, so the time bar and duration text are hidden; INVISIBLE
        // keeps the forward button's space in the layout.
        forwardBtn.setVisibility(View.INVISIBLE);
        timeBar.setVisibility(View.GONE);
        durationTv.setVisibility(View.GONE);
        GlideApp.with(UbInfoApplication.getInstance())
                .asBitmap()
                .load(radio.getMainImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                .into(imageView);
        titleTv.setText(radio.getName());
        if (playerService != null && playerService.isPlaying()) {
            playpauseBtn.setPlayed(true);
        } else {
            playpauseBtn.setPlayed(false);
        }
    }

    @Subscribe
    public void onEvent(PodcastBuffer buffer) {
        // Progress events matter only for a podcast; without one, the seek controls are hidden
        // instead.
        if (playerService != null && playerService.getPodcast() != null) {
            // While the player is buffering, a loading text replaces the time and the bar is not
            // moved.
            if (playerService.getPlayer() != null && playerService.getPlayer().getPlaybackState() == Player
                    .STATE_BUFFERING) {
                durationTv.setText("Уншиж байна...");
            } else {
                timeBar.setDuration(buffer.getDuration());
                timeBar.setBufferedPosition(buffer.getBufferedPosition());
                timeBar.setPosition(buffer.getPosition());
                // Position shown as [hh:]mm:ss, each part zero-padded to two digits
                long second = buffer.getPosition() / 1000;
                long minute = second / 60;
                long hour = minute / 60;
                // Example: position 3,725,000 ms gives second 3725, minute 62 and hour 1, shown as
                // 01:02:05; 65,000 ms gives 01:05. Hours wrap through hour % 24.
                if (second > 0) {
                    String hourString = String.valueOf(hour % 24).length() == 1 ? "0" + hour % 24 : (hour % 24) + "";
                    String minuteString = String.valueOf(minute % 60).length() == 1 ? "0" + minute % 60 : (minute % 60) + "";
                    String secondString = String.valueOf(second % 60).length() == 1 ? "0" + second % 60 : (second % 60) + "";
                    if (hour > 0) {
                        String finalValue = hourString + ":" + minuteString + ":" + secondString;
                        // The total after the slash is the podcast's own duration text, not
                        // derived from the buffer's duration.
                        durationTv.setText(String.format("%s / %s", finalValue, playerService.getPodcast().getAudio().getDuration()));
                    } else {
                        String finalValue = minuteString + ":" + secondString;
                        durationTv.setText(String.format("%s / %s", finalValue, playerService.getPodcast().getAudio().getDuration()));
                    }
                } else {
                    // Under one second, including zero, the elapsed part is shown as 00:00.
                    durationTv.setText(String.format("%s / %s", "00:00", playerService.getPodcast().getAudio().getDuration()));
                }
            }
        } else {
            timeBar.setVisibility(View.GONE);
            durationTv.setVisibility(View.GONE);
            forwardBtn.setVisibility(View.INVISIBLE);

        }

    }

    @Subscribe
    public void onEvent(PodCastEnum podCastEnum) {
        // Events with no branch here, such as PLAY and FORWARD30, leave the bar unchanged.
        if (podCastEnum == PodCastEnum.PLAYING) {
            playpauseBtn.setPlayed(true);
            closeBtn.setVisibility(View.GONE);
        } else if (podCastEnum == PodCastEnum.PAUSE) {
            playpauseBtn.setPlayed(false);
            closeBtn.setVisibility(View.VISIBLE);
        } else if (podCastEnum == PodCastEnum.END) {
            // The play/pause button keeps its state at the end; only the text and the close button
            // change.
            durationTv.setText("Дууссан");
            closeBtn.setVisibility(View.VISIBLE);
        }else if (podCastEnum == PodCastEnum.BUFFERING) {
            durationTv.setText("Уншиж байна...");
        } else if (podCastEnum == PodCastEnum.STOP) {
            // This branch also receives the STOP that closeBtn posts, which is how the bar hides
            // itself after close.
            castMiniController.setVisibility(View.GONE);
        }
    }

    void closeBtn() {

        // The bar hides itself when this STOP comes back through its own onEvent subscription, and
        // only while it is registered.
        EventBus.getDefault().post(PodCastEnum.STOP);
    }

    void forwardBtn() {
        EventBus.getDefault().post(PodCastEnum.FORWARD30);
    }

    void playpausewrapper() {
        // The button's shown state decides the request. PLAYING and PAUSE events set that state,
        // so it is not toggled here.
        if (playpauseBtn.isPlayed()) {
            EventBus.getDefault().post(PodCastEnum.PAUSE);
        } else {
            EventBus.getDefault().post(PodCastEnum.PLAY);
        }

    }

}
