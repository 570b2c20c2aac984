/*
 * Shows one explore tile by filling in the name and loading the category's picture with Glide.
 */
package mn.slide.ubinfo.view.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.Category;

/**
 * One tile of the explore grid: the category's picture with its name. The view fields are set by
 * ExploreItemView_.
 */
public class ExploreItemView extends LinearLayout {

    ImageView backgroundImageView;
    TextView categoryTextView;
    View footerDivider;
    View headerDivider;
    CardView rippleView;

    /**
     * Vertical orientation stacks the children that ExploreItemView_ inflates into this view.
     */
    public ExploreItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExploreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The placeholder shows until the picture loads, and DiskCacheStrategy.ALL keeps both the
     * downloaded and the resized image on disk, so a tile shown again can load from the cache.
     */
    public void bind(Category category) {
        categoryTextView.setText(category.getName());
        GlideApp.with(getContext()).load(category.getExplore_img())
                .placeholder(R.drawable.no_images)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(backgroundImageView);
    }
}
