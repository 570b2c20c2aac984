/*
 * Shows a full-screen detail view for one Agaar station, received as the "agaar" intent extra. The
 * coloured badge is drawn with the same IconGenerator setup as the map markers, followed by the
 * label, description and advice. The back button closes the screen.
 */
package mn.slide.ubinfo.ui.agaar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.Agaar;
import mn.slide.ubinfo.ui.review.IconGenerator;

@EActivity
public class AgaarInfoActivity extends Activity {
    @ViewById
    TextView titleTextView, descTextView, consultingTextView;

    @ViewById
    ImageView mainView;

    private IconGenerator mClusterIconGenerator;

    @Extra
    Agaar agaar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_agaar_info);
        try {
            // Sets the class loader used to unmarshal the extras, so the Agaar class can be
            // resolved. Any exception here is ignored, and the screen still opens.
            getIntent().setExtrasClassLoader(Agaar.class.getClassLoader());
        } catch (Exception ex) {
            // Ignored
        }
        // The window is stretched to fill the screen, and its background is made transparent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @AfterViews
    void init() {
        mClusterIconGenerator = new IconGenerator(this);
        FrameLayout view = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.cluster_marker, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mClusterIconGenerator.setContentView(view);
        mClusterIconGenerator.setTextAppearance(R.style.AgaarIcon_TextAppearance);

        // The inner shape of the badge is filled with the station's colour when one is given.
        // Otherwise the drawable's default colour stays. The background is set before makeIcon so
        // the icon picks it up.
        LayerDrawable parentMarkerLayer0 = (LayerDrawable) getResources().getDrawable(R.drawable.cluster_parent_background);
        if (!TextUtils.isEmpty(agaar.getAqiData().getColor())) {
            ((GradientDrawable) parentMarkerLayer0.findDrawableByLayerId(R.id.marker_inner_shape)).setColor(Color.parseColor(agaar.getAqiData().getColor()));
        }
        mClusterIconGenerator.setBackground(parentMarkerLayer0);
        mainView.setImageBitmap(mClusterIconGenerator.makeIcon(String.valueOf(agaar.getAqiData().getCurrent())));

        // The label text takes the station's colour as well, so it matches the badge.
        titleTextView.setText(agaar.getAqiData().getLabel());
        if (!TextUtils.isEmpty(agaar.getAqiData().getColor())) {
            titleTextView.setTextColor(Color.parseColor(agaar.getAqiData().getColor()));
        }
        descTextView.setText(agaar.getAqiData().getDesc());
        consultingTextView.setText(agaar.getAqiData().getAdvice());
    }

    @Click
    void backButton() {
        finish();
    }
}
