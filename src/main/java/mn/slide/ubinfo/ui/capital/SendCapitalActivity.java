/*
 * Collects a category, a description and an optional photo, and posts them as a new application.
 * init() fills the category spinner from the storage bean. btnTipPhoto opens an image picker, and
 * its result sets filePath and shows a preview. sendButton checks the form, builds text parts and,
 * when filePath is set, a file part, then calls the matching applicationCreate overload. A
 * successful reply shows the application number and plays the animation, finishing with RESULT_OK
 * once it ends.
 */
package mn.slide.ubinfo.ui.capital;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.model.capital.CapitalCategory;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.MaterialSpinner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new application from the service's signed-in user: a category from the stored
 * "applicationInfo", the text and an optional photo, sent with or without the file part. The caller
 * gets RESULT_OK once the success animation has run.
 */
public class SendCapitalActivity extends ParentActivity {

    LottieAnimationView animationView;
    MaterialSpinner categorySpinner;
    EditText descEd;
    ImageView imageView;
    LinearLayout sendButton;
    TextView successTextView;
    LinearLayout successView;

    /**
     * Path of the picked image. It is null until a pick succeeds, and it decides which
     * applicationCreate overload sendButton uses. A later pick replaces it.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_capital);
    }

    void init() {
        initToolbar("Өргөдөл илгээх");
        CapitalData info = dataStorage.getObject("applicationInfo", CapitalData.class);
        // With no stored info, or info without categories, the spinner gets an empty list rather
        // than null, so the adapter still builds. ArrayAdapter labels each item with its toString.
        List<CapitalCategory> categories = info != null && info.getCategories() != null ? info.getCategories() : new ArrayList<>();
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories));
    }

    void btnTipPhoto() {
        // Request code 23 is the one onActivityResult checks.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Only the first path is used, and maxSelectable(1) already limits the picker to one
            // image.
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected != null && selected.size() > 0) {
                filePath = selected.get(0);
                // The preview is revealed only here, after a successful pick.
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(filePath).into(imageView);
            }
        }
    }

    void sendButton() {
        hideKeyboard();
        descEd.setError(null);
        String desc = descEd.getText().toString().trim();
        // The cast holds because the spinner's adapter was built from CapitalCategory items in
        // init().
        CapitalCategory category = (CapitalCategory) categorySpinner.getSelectedItem();
        // The description is checked before the category. With both missing, only the description
        // error shows.
        if (TextUtils.isEmpty(desc)) {
            descEd.setError("Бөглөнө үү");
            descEd.requestFocus();
            return;
        }
        if (category == null) {
            showError("Ангилал сонгоно уу");
            return;
        }

        // Each field goes as its own text/plain part keyed by its form name. For example, a
        // category with id 7 is sent as the text "7" under category_id.
        Map<String, RequestBody> data = new HashMap<>();
        data.put("description", RequestBody.create(MediaType.parse("text/plain"), desc));
        data.put("category_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(category.getId())));
        Call<SuperModel<Capital>> call;
        if (filePath != null) {
            File file = new File(filePath);
            // The image part is named "image" and carries the file's own name. A path ending in
            // /DCIM/a.jpg uploads as a.jpg.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            call = connection.applicationCreate(data, filePart);
        } else call = connection.applicationCreate(data);

        // Disabled only after the checks pass, and enabled again in both callbacks. Repeat taps
        // cannot start a second request while one is pending.
        sendButton.setEnabled(false);
        showLoading();
        call.enqueue(new Callback<SuperModel<Capital>>() {
            @Override
            public void onResponse(Call<SuperModel<Capital>> call, Response<SuperModel<Capital>> response) {
                hideLoading();
                sendButton.setEnabled(true);
                if (response.isSuccessful()) {
                    // The success view is shown only when checkError returns false for the body's
                    // error.
                    if (!checkError(response.body().getError())) {
                        successView(response.body().getData());
                    }
                } else showIternalServer();
            }

            @Override
            public void onFailure(Call<SuperModel<Capital>> call, Throwable t) {
                hideLoading();
                sendButton.setEnabled(true);
                showIternalServer();
            }
        });
    }

    private void successView(Capital capital) {
        // %s takes whatever getNumber returns. A number of 105 gives the message ending in 105.
        successTextView.setText(String.format("Таны өргөдөл № %s бүртгэгдлээ", capital.getNumber()));
        successView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        // The screen closes only from this end callback, so RESULT_OK reaches the caller after the
        // animation has finished.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
