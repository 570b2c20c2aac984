/*
 * Shows one funny picture and lets the user share its address through the system share sheet.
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

/**
 * One funny picture with a share button. The view fields are set by FunImageView_, which also
 * wires the button to ic_share.
 */
public class FunImageView extends FrameLayout {

    ImageView imageView;
    ImageView icShare;
    /**
     * Kept by bind for ic_share, so bind must run before the share button is tapped.
     */
    private FunItem funItem;

    public FunImageView(Context context) {
        super(context);
    }

    public FunImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FunItem funItem) {
        this.funItem = funItem;
        // dontAnimate shows the loaded picture at once, without a transition from the placeholder.
        GlideApp.with(getContext()).load(funItem.getImg()).placeholder(R.drawable.no_images).dontAnimate().into(imageView);
    }

    void ic_share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the picture's address followed by a hashtag string.
        intent.putExtra(Intent.EXTRA_TEXT, funItem.getImg() + " #UBInfo#Зугаа");
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an Activity.
        getContext().startActivity(Intent.createChooser(intent, "Share Via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
