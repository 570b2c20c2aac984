/*
 * Collects a feedback message, plus an email when the logged-in user has none, checks the input,
 * and sends it through the shared connection as a FeedBackParam carrying the app version. init
 * sets up the toolbar, decides whether the email field is shown, and hooks the thank-you
 * animation. sendButton later reads that field's visibility to pick one of two request paths. On a
 * successful reply both fields are cleared and the Lottie animation plays; its end callback shows
 * an info message and hides the animation again. Network failures and unsuccessful HTTP replies go
 * to showIternalServer.
 */
package mn.slide.ubinfo.ui.feedback;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.FeedBackParam;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends ParentActivity {

    /**
     * None of these views are looked up in this class; init and sendButton dereference them, so
     * they must be assigned before either runs.
     */
    Toolbar toolbar;
    EditText bodyText, emailEditText;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(getString(R.string.sanalHuselt));
        // The email field is hidden only when a user is logged in and has an email on record;
        // sendButton relies on this visibility to decide whether to ask for an email and send it.
        if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
            emailEditText.setVisibility(View.GONE);
        } else {
            emailEditText.setVisibility(View.VISIBLE);
        }
        // Only onAnimationEnd acts: when the thank-you animation finishes it shows the message,
        // then pauses and hides the view so a later successful send can show it again.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showInfo("Бид таны саналыг хүлээж авлаа. Танд баярлалаа");
                animationView.pauseAnimation();
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    void logoImageView() {
        Intent i = Utils.createWebIntent("http://studio.example");
        startActivity(i);
    }

    void sendButton() {
        // A visible email field means the trimmed address must be non-empty and pass
        // Utils.isValidEmail; failing either stops with an error dialog before the body is
        // checked.
        if (emailEditText.getVisibility() == View.VISIBLE) {
            if (emailEditText.getText().toString().trim().length() == 0 || !Utils.isValidEmail(emailEditText.getText().toString().trim())) {
                new MaterialDialog
                        .Builder(this)
                        .content(getString(R.string.errorEmail))
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).show();
                return;
            }
            if (bodyText.getText().toString().trim().length() == 0) {
                new MaterialDialog
                        .Builder(this)
                        .content(getString(R.string.sendInfo))
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).show();
                return;
            }
            hideKeyboard();
            FeedBackParam param = new FeedBackParam();
            param.setBody(bodyText.getText().toString().trim());
            param.setEmail(emailEditText.getText().toString().trim());
            param.setVersion(Utils.getAppVersionName(this));
            // The call is stored in the inherited connectionRequest field, while the branch below
            // enqueues its call directly.
            connectionRequest = connection.sendFeedBack(param);
            connectionRequest.enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        // checkError returning false counts as success; only then are the inputs
                        // cleared and the animation started, so a rejected submission keeps the
                        // user's text for another try.
                        if (!checkError(response.body().getError())) {
                            bodyText.setText(null);
                            emailEditText.setText(null);
                            animationView.setVisibility(View.VISIBLE);
                            animationView.playAnimation();
                        }
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    showIternalServer();
                }
            });
        } else {
            // Without an email field only the body is required; whitespace-only text counts as
            // empty because of trim.
            if (bodyText.getText().toString().trim().length() == 0) {
                new MaterialDialog
                        .Builder(this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content(getString(R.string.sendInfo)).show();
                return;
            }
            hideKeyboard();
            FeedBackParam param = new FeedBackParam();
            param.setBody(bodyText.getText().toString().trim());
            param.setVersion(Utils.getAppVersionName(this));
            connection.sendFeedBack(param).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        // Here success is judged by non-null data rather than by checkError, and
                        // checkError still runs afterwards, so a reply carrying both data and an
                        // error clears the form and also reports the error.
                        if (response.body().getData() != null) {
                            bodyText.setText(null);
                            emailEditText.setText(null);
                            animationView.setVisibility(View.VISIBLE);
                            animationView.playAnimation();
                        }
                        checkError(response.body().getError());
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    showIternalServer();
                }
            });
        }
    }
}
