package mn.slide.ubinfo.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.ui.ninegag.model.HomeTab;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;

public class GagViewModel  extends ViewModel {

    private final UbInfoConnection connection;
    private MutableLiveData<List<HomeTab>> liveData;
    private boolean loadFailed;

    public GagViewModel(){
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    /**
     * Creates the LiveData and starts the fetch only on the first call. Later calls return the
     * same instance, so observers that re-subscribe get the cached list without a new request.
     * If the previous fetch failed, a later call starts the fetch again on the same instance.
     */
    public LiveData<List<HomeTab>> getHomeTabs(){
        if(liveData == null){
            liveData = new MutableLiveData<>();
            loadHomeTabs();
        } else if(loadFailed){
            loadFailed = false;
            loadHomeTabs();
        }
        return liveData;
    }

    private void loadHomeTabs(){
        // The request runs on the io scheduler. Results are delivered on the main thread because
        // setValue must be called from the main thread.
        NetworkModule.getInstance().service().tabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeTab>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeTab> categories) {
                        // Each emitted list replaces the previous value.
                        liveData.setValue(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFailed = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
