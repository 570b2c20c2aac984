/*
 * Fetches the home section over the Retrofit UbInfoConnection and turns the outcome into exactly
 * one listener callback. Only the most recent Call is kept, so onDestroy can cancel it when the
 * caller goes away.
 */
package mn.slide.ubinfo.presenter;

import android.text.TextUtils;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.HomeSection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeInteractorImpl implements HomeInteractor {
    /**
     * Overwritten by each categories call, so onDestroy only cancels the latest request.
     */
    private Call<SuperModel<HomeSection>> call;
    private final UbInfoConnection connection;

    public HomeInteractorImpl() {
        // Gets the connection once per interactor, so every request from this instance goes
        // through the same service interface.
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    @Override
    public void categories(final OnCategoriesFinishedListener listener) {
        call = connection.homeSection();
        call.enqueue(new Callback<SuperModel<HomeSection>>() {
            @Override
            public void onResponse(Call<SuperModel<HomeSection>> call, Response<SuperModel<HomeSection>> response) {
                // Three outcomes. A non-2xx status goes to onError(). A 2xx body with non-empty
                // error text goes to onError with that text. Otherwise the data goes to onSuccess.
                // For example, a 200 response whose error is "x" goes to onError("x").
                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.body().getError())) {
                        listener.onError(response.body().getError());
                    } else listener.onSuccess(response.body().getData());
                } else listener.onError();
            }

            @Override
            public void onFailure(Call<SuperModel<HomeSection>> call, Throwable t) {
                // Network or conversion failures carry no server message, so the no-argument error
                // form is used.
                listener.onError();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            // The call is cancelled and cleared only if it has been executed. A Call that was
            // never enqueued is left as it is.
            if (call.isExecuted()) {
                call.cancel();
                call = null;
            }
        }
    }
}
