/*
 * Shows one funny video's thumbnail in a list item and shares the item's video string through the
 * system share sheet. bind stores the item and starts the image load. ic_share reads the stored
 * item later, so bind must come before any tap on the share icon.
 */
package mn.slide.ubinfo.view.fun;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.utils.Utils;

/**
 * One funny video shown by its YouTube thumbnail, with a share button. The view fields are set by
 * FunVideoView_, which also wires the button to ic_share.
 */
public class FunVideoView extends FrameLayout {

    ImageView imageView;
    ImageView icShare;
    private FunItem funItem;

    public FunVideoView(Context context) {
        super(context);
    }

    public FunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FunItem funItem) {
        this.funItem = funItem;
        // The address is the youtubeThumbnail string resource formatted with the id taken from the
        // item's video field. no_images shows until the load finishes, and dontAnimate turns off
        // Glide's transition, so the image just appears.
        GlideApp.with(getContext())
                .load(getContext().getString(R.string.youtubeThumbnail, Utils.getYoutubeVideoIdV2(funItem.getVideo())))
                .placeholder(R.drawable.no_images)
                .dontAnimate()
                .into(imageView);
    }

    void ic_share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, funItem.getVideo() + " #UBInfo#Зугаа");
        // The shared text is the raw video field plus the hashtag. The new-task flag allows
        // starting from a non-Activity context.
        getContext().startActivity(Intent.createChooser(intent, "Share Via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
