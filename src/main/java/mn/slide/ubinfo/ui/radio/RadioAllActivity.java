/*
 * Lists radio stations fetched from the server, lets a tap on a row start or stop a station, and
 * keeps each station's played flag in step with the bound audio service. initView registers on the
 * EventBus and binds to AudioPlayerService, and only once that connects is the mini player
 * fragment put on screen. Taps post either PodCastEnum.STOP or the tapped Radio on the bus. Player
 * events come back through onEvent, which re-marks or clears the flags. connection() loads the
 * list and pre-marks the station the service already holds, and onDestroy undoes the binding and
 * the bus registration.
 */
package mn.slide.ubinfo.ui.radio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.RadioAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.radio.Radio;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;
import mn.slide.ubinfo.ui.podcast.AudioPlayerService;
import mn.slide.ubinfo.ui.podcast.MusicPlayerRemote;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioAllActivity extends ParentRecyclerViewAcivity {

    /**
     * Holds the station list; the played flags on its Radio objects drive the row state, so every
     * flag change below is followed by notifyDataSetChanged.
     */
    RadioAdapter adapter;

    /**
     * Token returned by bindToService; onDestroy needs it to unbind.
     */
    private MusicPlayerRemote.ServiceToken serviceToken;
    /**
     * Stays null until onServiceConnected runs, so onEvent and connection() check it before
     * calling into the service.
     */
    AudioPlayerService playerService;

    /**
     * The station tapped last; onEvent and the tap handler match rows against it by id.
     */
    private Radio radio;

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        serviceToken = MusicPlayerRemote.bindToService(this, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
                playerService = binder.getService();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The mini player is added only after the binder arrives, tagged "musicPlayer", so
                // it never shows without a connected service.
                transaction.replace(R.id.playerFragment, MiniPlayerFragment_.builder().build(), "musicPlayer");
                transaction.commit();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });

        setTitle(getString(R.string.radio));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);
        swipe_container.setOnRefreshListener(this::connection);

        listView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            // Guards against positions outside the adapter, such as a touch that maps to no row.
            if(position >= 0 && position < adapter.getItemCount()){
                radio = adapter.getRadio(position);
                // Streams whose URL starts with "rtmp" are not played; only a toast is shown and
                // no flag changes.
                if(radio.getUrl().startsWith("rtmp")){
                    Toast.makeText(this,"Уучлаарай одоогоор тоглуулахгүй боломжгүй байна", Toast.LENGTH_SHORT).show();
                }else{
                    // Tapping the station already marked as played acts as stop: every flag is
                    // cleared and STOP is posted.
                    if(radio.isPlayed()){
                        for (Radio radio: adapter.getRadios() ) {
                            radio.setPlayed(false);
                        }
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault()
                                .post(PodCastEnum.STOP);
                    }else{
                        // Otherwise rows with the tapped id are toggled and all others cleared.
                        // For example, with station 5 playing and station 3 tapped, 5 becomes
                        // false and 3 goes from false to true.
                        for (Radio radio: adapter.getRadios() ) {
                            if(radio.getId() == this.radio.getId()){
                                radio.setPlayed(!radio.isPlayed());
                            }else {
                                radio.setPlayed(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault()
                                .post(this.radio);
                    }
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayerRemote.unbindFromService(serviceToken);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(PodCastEnum event) {
        if(playerService != null && playerService.isPlaying() && this.radio != null){
            for (Radio radio: adapter.getRadios() ) {
                if(radio.getId() == this.radio.getId()){
                    radio.setPlayed(true);
                }else {
                    radio.setPlayed(false);
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            if(event == PodCastEnum.PAUSE){
                for (Radio radio: adapter.getRadios() ) {
                    radio.setPlayed(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only if the last load ended on the error view.
        if(errorView.getVisibility() == View.VISIBLE){
            connection();
        }
    }

    @Override
    protected void connection() {
        showLoader();
        connectionRequest  = connection.radios();
        connectionRequest.enqueue(new Callback<SuperModel<List<Radio>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Radio>>> call, Response<SuperModel<List<Radio>>> response) {
                hideLoader();
                if(response.isSuccessful()){
                    // A server error message is shown, but any data in the same body is still
                    // applied below.
                    if(!TextUtils.isEmpty(response.body().getError())){
                        showErrorView(response.body().getError());
                    }

                    if(response.body().getData() != null){

                        // mark the station the player is currently playing
                        if(playerService != null && playerService.getRadio() != null){
                            // The loop stops at the first id match, so at most one fresh station
                            // starts out marked.
                            for (Radio radio: response.body().getData()
                                 ) {
                                if(radio.getId() == playerService.getRadio().getId()){
                                    radio.setPlayed(true);
                                    break;
                                }
                            }
                        }

                        adapter.setData(response.body().getData());
                    }
                }else{
                    showErrorView();
                }
                // The refresh spinner is turned off on both success and error responses.
                swipe_container.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SuperModel<List<Radio>>> call, Throwable t) {
                showErrorView();
                swipe_container.setRefreshing(false);
            }
        });
    }
}
