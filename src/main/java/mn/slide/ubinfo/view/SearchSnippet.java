/*
 * Limits a text view to three lines, ending longer text with an ellipsis. Each constructor does
 * this, so views made in XML and in code behave alike.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of one search result, cut to three lines with an ellipsis.
 */
public class SearchSnippet extends AppCompatTextView {

    public SearchSnippet(Context context) {
        super(context);
        init();
    }

    public SearchSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This caps the height rather than fixing it, so shorter text keeps its own height.
        setMaxLines(3);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
