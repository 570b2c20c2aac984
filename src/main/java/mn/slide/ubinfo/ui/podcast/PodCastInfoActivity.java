/*
 * Shows one podcast's detail screen and works as a remote control for the audio player service.
 * Its controls post EventBus events (PodCastEnum commands, PodcastSeek, PodCastSpeed or the
 * Podcast itself), and the screen redraws from the PodcastBuffer and PodCastEnum events it
 * receives. The podcast arrives either as an intent extra or, when that is absent, is fetched by
 * the slug at the end of the intent's data Uri before initPodcast fills the views. initPodcast
 * also binds to AudioPlayerService, and once connected, playerService lets clicks and buffer
 * updates compare the service's current podcast id with this one. Dragging the layout down by more
 * than a quarter of its height slides it off screen and finishes the activity.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.PodCastSpeed;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.model.PodcastSeek;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.ScrollingTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EActivity
public class PodCastInfoActivity extends ParentActivity implements View.OnTouchListener {

    @ViewById
    FrameLayout baseLayout;

    @ViewById ScrollingTextView titleTv;
    @ViewById PlayPauseButton playpauseBtn;

    @ViewById ImageView imageView,backgroundView,likeButton;

    @ViewById TextView song_elapsed_time,song_duration,publisherTv,speedBtn,commentCountTv,likeCountTv;

    @ViewById
    DefaultTimeBar timeBar;

    private boolean isScrollingUp;
    private boolean isScrollingDown = true;
    /**
     * Captured on ACTION_DOWN as the baseline for a drag: the layout's height, the finger's raw Y
     * and the layout's Y.
     */
    private int defaultViewHeight,previousFingerPosition,baseLayoutPosition;
    /**
     * Set once the close animation starts, so later move events are ignored.
     */
    private boolean isClosing;

    @Extra
    Podcast podcast;

    /**
     * Null until the connection made in initPodcast reports the bound service.
     */
    AudioPlayerService playerService;

    /**
     * True when this screen was opened from a publisher's page; tapping the publisher name then
     * only closes this screen instead of opening another publisher page.
     */
    @Extra
    boolean isPublisher;


    /**
     * Token returned by bindToService and handed back to unbindFromService in onDestroy.
     */
    private MusicPlayerRemote.ServiceToken serviceToken;

    @AfterViews
    void renderView(){

        baseLayout.setOnTouchListener(this);

        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            // Only the final scrub position is posted; start and move are ignored, so one seek
            // request is sent per drag.
            @Override
            public void onScrubStop(TimeBar timeBar, long position,
                                   boolean canceled) {
                EventBus.getDefault().post(new PodcastSeek(position));
            }
        });

        playpauseBtn.setColor(Color.parseColor("#9E9E9E"));

        // The label shows the stored speed, for example 1.25 becomes "1.25x".
        float x = Utils.getPrefsFloat(this,"playerSpeed");
        speedBtn.setText(String.format("%sx",x));

        // Without a podcast extra the screen was opened from a link, so the podcast is loaded by
        // slug first.
        if(podcast != null) {
            initPodcast();
        }
        else {
            connection();
        }
    }

    @Click
    void closeBtn(){
        finish();
    }

    @Click
    void publisherTv(){
        // Every tap closes this screen, and a publisher page is opened first only when this screen
        // did not come from one.
        if(!isPublisher){
            Intent intent = new Intent(this, PublisherInfoActivity_.class);
            intent.putExtra("publisher",podcast.getPublisher());
            startActivity(intent);
        }
        finish();
    }

    @Click
    void replayBtn(){
        // The replay and forward buttons only post BACK10 and FORWARD30; this activity never
        // changes the playback position itself.
        EventBus.getDefault().post(PodCastEnum.BACK10);
    }

    @Click
    void forwardBtn(){
        EventBus.getDefault().post(PodCastEnum.FORWARD30);
    }

    @Click
    void playpausewrapper(){
        // If the service is already on this podcast, the button toggles between PAUSE and PLAY by
        // the service's playing state. Otherwise, and before the service connects, the podcast
        // object itself is posted instead of a toggle.
        if(playerService != null && playerService.getPodcast() != null){
            if(playerService.getPodcast().get_id().equalsIgnoreCase(podcast.get_id())){
                if(playerService.isPlaying()){
                    EventBus.getDefault().post(PodCastEnum.PAUSE);
                }
                else{
                    EventBus.getDefault().post(PodCastEnum.PLAY);
                }
            }
            else {
                EventBus.getDefault().post(podcast);
            }
        }
        else {
            EventBus.getDefault().post(podcast);
        }
    }

    @Click
    void likeView(){

        // The like request runs without waiting: its result and errors are ignored. The icon and
        // count flip right away, based on the liked state from before the tap.
        if (isLoggedUser()){
            NetworkModule.getInstance().service().like(podcast.get_id(),podcast.isLiked() ? "dislike":"like")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BooleanResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BooleanResult newsResult) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Unliking clears the likes list and lowers the count, never below zero; a missing
            // counts object shows 0.
            if(podcast.isLiked()){
                podcast.setLikes(null);
                likeButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                if(podcast.getCounts() != null) {
                    if(podcast.getCounts().getLike() > 0) {
                        podcast.getCounts().setLike(podcast.getCounts().getLike() - 1);
                        likeCountTv.setText(String.valueOf(podcast.getCounts().getLike()));
                    }
                    else {
                        likeCountTv.setText("0");
                    }
                }
                else {
                    likeCountTv.setText("0");
                }
            }
            else {
                // Liking stores a one-element likes list and raises the count by one, showing 1
                // when counts is missing.
                podcast.setLikes(new ArrayList<String>(){{add("Geeks");}});
                if(podcast.getCounts() != null) {
                    podcast.getCounts().setLike(podcast.getCounts().getLike() + 1);
                    likeCountTv.setText(String.valueOf(podcast.getCounts().getLike()));
                }
                else {
                    likeCountTv.setText("1");
                }
                likeButton.setImageResource(R.drawable.ic_favorite_black_36dp);
            }
        }
        else { // send login
            Intent intent = new Intent(this, LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivity(intent);
        }


    }

    @Click
    void commentView(){
        Intent intent = new Intent(this, CommentActivity_.class);
        intent.putExtra("podcast",podcast);
        startActivity(intent);
    }

    @Click
    void infoBtn(){
        if(podcast != null){
            // Shows the HTML description in a dialog themed to match the app's dark mode setting.
            new MaterialDialog.Builder(this)
                    .title(podcast.getTitle())
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(Html.fromHtml(podcast.getDesc()))
                    .positiveText("Хаах")
                    .show();
        }
    }

    @Click
    void speedBtn(){
        // Cycles the stored speed 0.5 → 0.75 → 1 → 1.25 → 1.5 → 2 → 0.5; for example 1.5 + 0.50
        // gives 2 and 2 − 1.5 gives 0.5. Exact float comparison works because all six values are
        // exact in binary. A stored value outside these six is kept unchanged. The result is
        // saved, shown on the button and posted as PodCastSpeed.
        float x= Utils.getPrefsFloat(this,"playerSpeed");
        float y;
        if(x == 1){
            y = x + 0.25f;
        }
        else if(x == 1.25f){
            y = x + 0.25f;
        }
        else if(x == 1.5f){
            y = x + 0.50f;
        }
        else if(x == 2f){
            y = x - 1.5f;
        }
        else if(x == .5f){
            y = x + 0.25f;
        }
        else if(x == .75f){
            y = x + 0.25f;
        }
        else {
            y = x;
        }
        Utils.setPrefsFloat(this,"playerSpeed",y);
        speedBtn.setText(String.format("%sx",y));
        EventBus.getDefault().post(new PodCastSpeed(y));
    }

    @Click
    void shareBtn(){
        Utils.shareIntent("https://podcasts.example/podcast/share/" + podcast.get_id(),this);
    }

    @Override
    public void finish() {
        // When no podcast was ever set (a link whose fetch did not succeed), the home activity is
        // started as a new task root before this one closes; transitions are turned off both
        // times.
        if(podcast == null){
            startActivity(Intent.makeRestartActivityTask(new Intent(this, HomeNewActivity_.class).getComponent()));
            overridePendingTransition(0,0);
        }
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayerRemote.unbindFromService(serviceToken);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_cast_info);
        try {
            // Lets the Parcelable Podcast extra be unpacked with its own class loader; any failure
            // here is ignored.
            getIntent().setExtrasClassLoader(Podcast.class.getClassLoader());
        }catch (Exception ignored){}
        // Registers only once, since EventBus throws when a subscriber that is already registered
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only downward drags move the layout. Each move shifts its Y down by the finger delta and
        // shrinks its height by the same amount, so a 30 px drag moves it 30 px down and makes it
        // 30 px shorter. Upward moves only update the last finger position. Always returns true so
        // the layout keeps getting the gesture.
        int currentYPosition = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                defaultViewHeight = baseLayout.getHeight();
                previousFingerPosition = currentYPosition;
                baseLayoutPosition = (int) baseLayout.getY();
                break;

            case MotionEvent.ACTION_UP:
                // Releasing before the close threshold snaps the layout back to Y 0 and restores
                // the height captured on ACTION_DOWN.
                if (isScrollingUp) {
                    baseLayout.setY(0);
                    isScrollingUp = false;
                }
                if (isScrollingDown) {
                    baseLayout.setY(0);
                    baseLayout.getLayoutParams().height = defaultViewHeight;
                    baseLayout.requestLayout();
                    isScrollingDown = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isClosing) {
                    break;
                }
                int currentPosition = (int) baseLayout.getY();
                if (previousFingerPosition <= currentYPosition) {
                    if (!isScrollingDown) {
                        isScrollingDown = true;
                    }
                    // Scrolling down
                    if (Math.abs(baseLayoutPosition - currentPosition) > defaultViewHeight / 4) {
                        // Past a quarter of the starting height, for example more than 250 px for
                        // a 1000 px layout, the drag hands off to the close animation instead of
                        // moving further.
                        baseLayout.setVisibility(View.GONE);
                        closeDownAndDismissDialog(currentPosition);
                        return true;
                    }

                    baseLayout.setY(baseLayout.getY() + (currentYPosition - previousFingerPosition));
                    baseLayout.getLayoutParams().height = baseLayout.getHeight() - (currentYPosition - previousFingerPosition);
                    baseLayout.requestLayout();
                }
                previousFingerPosition = currentYPosition;

                break;
        }
        return true;
    }

    public void closeDownAndDismissDialog(int currentPosition) {
        // Animates the layout's y from where the drag left it to the screen height plus its own
        // height, fully below the screen, over 200 ms, and finishes the activity when the
        // animation ends.
        isClosing = true;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y", currentPosition, screenHeight + baseLayout.getHeight());
        positionAnimator.setDuration(200);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        positionAnimator.start();

    }

    public void error_retry() {
        // Shows the loading view and repeats the link lookup after two seconds.
        showLoading();
        new Handler().postDelayed(this::connection,2000);
    }

    void connection(){
        // Requests the podcast by the last path segment of the intent's data Uri; for example a
        // Uri ending in /podcast/abc gives the slug abc. Success stores the podcast, fills the
        // screen and hides loading; failure shows the error view. Without data nothing is
        // requested.
        Uri param = getIntent().getData();
        if(param != null) {
            String slug = param.getLastPathSegment();
            NetworkModule.getInstance().service().podCastInfo(slug)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Podcast>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Podcast podCastResult) {
                            podcast = podCastResult;
                            initPodcast();
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void initPodcast(){

        // Expects podcast to be set with thumb, publisher, audio and counts, all of which are read
        // here. The thumbnail is loaded through the application context with rounded corners
        // (radius 8, margin 0), and its dominant palette colour tints the background.
        GlideApp.with(UbInfoApplication.getInstance())
                .asBitmap()
                .load(podcast.getThumb().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8,0)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        // If generating the palette or reading the dominant swatch fails, the
                        // background is left as it is.
                        try {
                            //Set palette color
                            Palette p = Palette.from(resource).generate();
                            Palette.Swatch dominantSwatch = p.getDominantSwatch();
                            backgroundView.setBackgroundColor(dominantSwatch.getRgb());
                        }catch (Exception e){

                        }
                    }
                });
        titleTv.setText(podcast.getTitle());
        publisherTv.setText(podcast.getPublisher().getName());
        song_duration.setText(podcast.getAudio().getDuration());

        commentCountTv.setText(String.valueOf(podcast.getCounts().getComment()));
        likeCountTv.setText(String.valueOf(podcast.getCounts().getLike()));

        if(podcast.isLiked()) {
           likeButton.setImageResource(R.drawable.ic_favorite_black_36dp);
        }
        else {
            likeButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        }

        // After connecting, the play button shows as playing only when the service is already
        // playing this same podcast, compared by id ignoring case.
        serviceToken = MusicPlayerRemote.bindToService(this, new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
                playerService = binder.getService();
                if(playerService.getPodcast() != null){
                    if(playerService.getPodcast().get_id().equalsIgnoreCase(podcast.get_id())){
                        if (playerService.isPlaying()) {
                            playpauseBtn.setPlayed(true);
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    @Subscribe
    public void onEvent(PodcastBuffer buffer) {
        // Buffer updates for any other podcast are ignored. For this one, the time bar gets the
        // duration, buffered position and position in milliseconds, and the elapsed label is built
        // from the position.
        if(playerService != null && playerService.getPodcast() != null){
            if(playerService.getPodcast().get_id().equalsIgnoreCase(this.podcast.get_id())){

                timeBar.setDuration(buffer.getDuration());
                timeBar.setBufferedPosition(buffer.getBufferedPosition());
                timeBar.setPosition(buffer.getPosition());

                // convert seconds to hours, minutes and seconds
                long seconds = buffer.getPosition() / 1000;
                // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, so hour 1, minute 2 and
                // second 5 print as 01:02:05; each part is zero-padded to two digits and hours
                // wrap at 24.
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long hour = hours % 24;
                String hourl;
                if (String.valueOf(hour).length() == 1) {
                    hourl = "0" + hour;
                } else {
                    hourl = hour + "";
                }
                long minute = minutes % 60;
                String minutel;

                if (String.valueOf(minute).length() == 1) {
                    minutel = "0" + minute;
                } else {
                    minutel = minute + "";
                }
                long second = seconds % 60;
                String secondl;
                if (String.valueOf(second).length() == 1) {
                    secondl = "0" + second;
                } else {
                    secondl = second + "";
                }

                runOnUiThread(() -> {
                    // Buffering and ended states replace the clock text. Under one hour only mm:ss
                    // is shown, and a position under one second shows 00:00.
                    if(playerService.getPlayer().getPlaybackState() == Player.STATE_BUFFERING){
                        song_elapsed_time.setText("Уншиж байна...");
                    }
                    else if(playerService.getPlayer().getPlaybackState() == Player.STATE_ENDED){
                        song_elapsed_time.setText("Дууссан");
                    }
                    else {
                        if (seconds > 0) {
                            if (hours > 0) {
                                song_elapsed_time.setText(hourl + ":" + minutel + ":" + secondl);
                            } else {
                                song_elapsed_time.setText(minutel + ":" + secondl);
                            }
                        } else {
                            song_elapsed_time.setText("00:00");
                        }
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEvent(PodCastEnum podCastEnum) {
        // PLAYING marks the button as playing only when the player is not idle. PAUSE and STOP
        // both reset it, while END and BUFFERING only change the elapsed label.
        if(podCastEnum == PodCastEnum.PLAYING) {
            if(playerService.getPlayer().getPlaybackState() != Player.STATE_IDLE) {
                playpauseBtn.setPlayed(true);
            }
        }
        else if(podCastEnum == PodCastEnum.PAUSE) {
            playpauseBtn.setPlayed(false);
        }
        else if(podCastEnum == PodCastEnum.END) {
            song_elapsed_time.setText("Дууссан");
        }
        else if(podCastEnum == PodCastEnum.BUFFERING) {
            song_elapsed_time.setText("Уншиж байна...");
        }
        else if(podCastEnum == PodCastEnum.STOP){
            playpauseBtn.setPlayed(false);
        }
    }

}
