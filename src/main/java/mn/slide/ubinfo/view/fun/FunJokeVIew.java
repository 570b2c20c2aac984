/*
 * Shows one joke's text in a list item and shares that text through the system share sheet. bind
 * stores the item and fills the text view, and ic_share reads the stored item later, so bind must
 * run before the share icon is tapped.
 */
package mn.slide.ubinfo.view.fun;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.model.fun.FunItem;

/**
 * One joke with a share button. The view fields are set by FunJokeVIew_, which also wires the
 * button to ic_share.
 */
public class FunJokeVIew extends FrameLayout {

    TextView onigooTextView;
    ImageView icShare;
    private FunItem funItem;

    public FunJokeVIew(Context context) {
        super(context);
    }

    public FunJokeVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FunItem funItem) {
        this.funItem = funItem;
        // onigooTextView is only set once FunJokeVIew_ has inflated its layout; on a plain
        // FunJokeVIew it stays null.
        onigooTextView.setText(funItem.getText());
    }

    void ic_share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, funItem.getText() + " #UBInfo#Зугаа");
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from the view's context even when that
        // context is not an Activity.
        getContext().startActivity(Intent.createChooser(intent, "Share Via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
