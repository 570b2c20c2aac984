/*
 * Shows one Zurhai reading as styled HTML in a WebView. A Zurhai passed through getNewIntance
 * travels in the arguments and is read back in onCreate. Once the view exists, onViewCreated shows
 * that reading directly; without one, it requests a reading from the service and shows it when a
 * usable response arrives. show picks which text field to display and wraps it in a style that
 * depends on whether the app is in dark mode.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.zurhai.Zurhai;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's reading of the lunar calendar. The Zurhai comes from the zodiac screen; without one it is
 * fetched.
 */
public class ZodiacFragment extends Fragment {

    /**
     * Set in onViewCreated; the response callback checks it for null before showing.
     */
    WebView webView;
    /**
     * Comes from the arguments or from a successful fetch, and is stored so show can read it.
     */
    Zurhai zurhai;

    /**
     * Builds the fragment with its data in the arguments, so the framework can recreate it with
     * the same Zurhai.
     */
    public static ZodiacFragment getNewIntance(Zurhai zurhai) {
        ZodiacFragment fragment = new ZodiacFragment();
        Bundle args = new Bundle();
        // Uses the "zurhai" key, which onCreate reads back.
        args.putParcelable("zurhai", zurhai);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the arguments hold no "zurhai" entry, and that makes onViewCreated
            // fetch.
            zurhai = getArguments().getParcelable("zurhai");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zodiac, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        // A transparent background lets the screen's background show behind the text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Non-null only when a Zurhai came in through the arguments, so only a fragment built
        // without one makes the request.
        if (zurhai != null) {
            show();
        } else {
            connection();
        }
    }

    private void connection() {
        // The call runs asynchronously; nothing is shown until onResponse arrives.
        ServiceClient.getInstance().getClient(UbInfoConnection.class).getZurhai().enqueue(new Callback<SuperModel<Zurhai>>() {
            @Override
            public void onResponse(Call<SuperModel<Zurhai>> call, Response<SuperModel<Zurhai>> response) {
                // Requires an HTTP success, a body, and data; otherwise the reading stays unset
                // and nothing is shown.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    zurhai = response.body().getData();
                    // The view may not exist when the response arrives, so show is called only if
                    // webView is set.
                    if (webView != null) {
                        show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Zurhai>> call, Throwable t) {
            }
        });
    }

    private void show() {
        // A null or empty getDorno falls back to getDornoTxt; for example, getDorno "" with
        // getDornoTxt "abc" gives "abc".
        String text = !TextUtils.isEmpty(zurhai.getDorno()) ? zurhai.getDorno() : zurhai.getDornoTxt();
        // Both fields may be null, so an empty string keeps the concatenation below from inserting
        // the word null.
        if (text == null) {
            text = "";
        }
        // The style follows dark or light mode.
        String style = "<style type=\"text/css\"> body {text-align:justify; color:#" + (UbInfoApplication.getInstance().isDarkMode() ? "ffffff" : "333333") + ";} </style>";
        // The asset base URL makes relative references in the HTML resolve against the app's
        // assets; the history URL is null.
        webView.loadDataWithBaseURL("file:///android_asset/", style + text, "text/html", "UTF-8", null);
    }
}
