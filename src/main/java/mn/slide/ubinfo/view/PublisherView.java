package mn.slide.ubinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.news.Publisher;

/**
 * One publisher card: logo and name. The adapters drive its follow button and progress bar; the
 * view fields are set by PublisherView_.
 */
public class PublisherView extends FrameLayout {

    public CardView cardView;
    public TextView followBtn;
    public ProgressBar progressBar;
    ImageView publisherLogoImageView;
    TextView pubNameTextView;

    public PublisherView(Context context) {
        super(context);
    }

    public PublisherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Publisher publisher) {
        pubNameTextView.setText(publisher.getName());
        GlideApp.with(getContext()).load(publisher.getLarge_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
    }
}
