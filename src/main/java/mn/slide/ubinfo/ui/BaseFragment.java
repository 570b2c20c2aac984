/*
 * Subclasses read the signed-in user from dataStorage, report banner taps through the static
 * connection, pass server error strings to checkError, and switch the mLoaderView and mErrorView
 * pair. onDestroy cancels each call in connectionRequest that has been started and not yet
 * cancelled. dataStorage must be set before getUser or isLoggedUser runs. The view methods do
 * nothing until both views are set.
 */
package mn.slide.ubinfo.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.user.LoginActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parent of the fragments: the shared connection, the object store, the loading and error views and
 * the common error handling, as ParentActivity gives the activities.
 */
public class BaseFragment extends Fragment {

    /**
     * One Retrofit service, built from ServiceClient when the class loads and shared by every
     * fragment instance.
     */
    public static final UbInfoConnection connection = ServiceClient.getInstance().
            getClient(UbInfoConnection.class);
    /**
     * Only calls listed here are cancelled in onDestroy; a request left out can still deliver its
     * callback after the fragment is gone.
     */
    protected List<Call> connectionRequest = new ArrayList<>();
    public DataStorage dataStorage;
    public View mErrorView;
    public View mLoaderView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Call call : connectionRequest) {
            // isExecuted turns true once enqueue or execute has run, so calls that were never
            // started and calls already cancelled are skipped.
            if (call.isExecuted() && !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    public User getUser() {
        // Parses the JSON stored under "user" and returns null when nothing has been stored there.
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A stored user whose email is empty counts as signed out.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    /**
     * Reports a banner tap; the answer is not used.
     */
    protected void bannerClick(News newsItem) {
        connection.bannerClick(newsItem.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
            }
        });
    }

    public void hideKeyboard() {
        try {
            // getActivity is null once the fragment is detached; the catch below then absorbs the
            // NullPointerException.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view == null) {
                // With nothing focused, a fresh view stands in so the call below has a view to
                // take a token from.
                view = new View(getActivity());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "user_not_logged" opens the login screen; any other error is shown.
     * @return true if there was an error to handle
     */
    public boolean checkError(String error) {
        if (!TextUtils.isEmpty(error)) {
            // The match ignores case, so "USER_NOT_LOGGED" also opens login. The "warning" extra
            // is set to true for that screen.
            if (error.equalsIgnoreCase("user_not_logged")) {
                Intent intent = new Intent(getActivity(), LoginActivity_.class);
                intent.putExtra("warning", true);
                startActivity(intent);
            } else {
                Utils.showError(getContext(), error);
            }
            // Both branches report the error as handled, so a caller can stop on any non-empty
            // error string.
            return true;
        }
        return false;
    }

    public void showIternalServer() {
        Utils.showIternalServer(getContext());
    }

    public void showInfo(String message) {
        Utils.showInfo(getContext(), message);
    }

    public void showLoading() {
        // Both views must be present; if either is missing, the call does nothing.
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (mLoaderView != null && mErrorView != null) {
            // Clears the loader first, so the error view ends up as the only one shown.
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }
}
