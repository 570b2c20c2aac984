package mn.slide.ubinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.news.Publisher;

/**
 * One home menu tile: the publisher's icon and name. A publisher with a local image resource
 * shows that, otherwise its large icon is loaded. The view fields are set by MenuView_.
 */
public class MenuView extends LinearLayout {

    View dividerView;
    ImageView publisherLogoImageView;
    TextView pubNameTextView;

    public MenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(Publisher publisher) {
        pubNameTextView.setText(publisher.getName());
        if (publisher.getImageResourceId() != 0) {
            publisherLogoImageView.setImageResource(publisher.getImageResourceId());
        } else {
            GlideApp.with(getContext()).load(publisher.getLarge_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
        }
    }
}
