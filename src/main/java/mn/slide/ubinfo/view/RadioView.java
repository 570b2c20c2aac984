package mn.slide.ubinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.radio.Radio;

/**
 * One radio station row: logo, name and a play or pause sign for the station now playing. The
 * view fields are set by RadioView_.
 */
public class RadioView extends LinearLayout {

    ImageView playBtn;
    ImageView publisherLogoImageView;
    TextView pubNameTextView;

    public RadioView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(Radio radio) {
        pubNameTextView.setText(radio.getName());
        GlideApp.with(getContext()).load(radio.getMainImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
        playBtn.setImageResource(radio.isPlayed() ? R.drawable.exo_notification_pause : R.drawable.exo_notification_play);
    }
}
