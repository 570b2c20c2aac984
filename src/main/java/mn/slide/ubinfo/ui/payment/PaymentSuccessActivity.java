/*
 * Plays a success animation and, when the continue button is tapped, returns to the home screen by
 * restarting the task.
 */
package mn.slide.ubinfo.ui.payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import mn.slide.ubinfo.HomeNewActivity_;
import mn.slide.ubinfo.R;

public class PaymentSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);

        getIntent().getData();

        final LottieAnimationView animationView = findViewById(R.id.animationView);
        animationView.playAnimation();

        findViewById(R.id.continueBtn).setOnClickListener(view -> {
            // makeRestartActivityTask clears the task and puts HomeNewActivity_ at its root, so
            // Back no longer leads to the payment screens; the zero transitions remove the switch
            // animation.
            Intent i = Intent.makeRestartActivityTask(new Intent(PaymentSuccessActivity.this, HomeNewActivity_.class).getComponent());
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        });
    }

}
