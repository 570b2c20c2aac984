/*
 * Toggles a TextView between a clipped state and a full state on each click, with the expanded
 * flag recording which state is shown. Each constructor runs init, so every instance starts
 * collapsed and listens to its own clicks.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Candidate description shown in COLLAPSED_LINES lines ending in an ellipsis. A tap opens all
 * lines, another tap closes them again.
 */
public class ExpandableElectionTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    /**
     * False means collapsed (COLLAPSED_LINES lines with an end ellipsis), true means every line is
     * shown; only expand and collapse change it.
     */
    private boolean expanded;

    public ExpandableElectionTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableElectionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableElectionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        collapse();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * The ellipsis is cleared before the line limit is lifted, so the full text is drawn without a
     * trailing cut.
     */
    private void expand() {
        expanded = true;
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
    }

    private void collapse() {
        expanded = false;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
    }
}
