/*
 * Keeps the full text a caller sets and shows either a cut or a whole copy of it, each followed by
 * a grey cue. Every setText call, including any made through the TextView API, stores the text and
 * its buffer type and returns to the cut form. A click flips the trim flag and redraws from the
 * stored text. Text of TRIM_LENGTH characters or fewer is shown unchanged.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long text shown cut to its first TRIM_LENGTH characters with a "Дэлгэрэнгүй" cue. A tap shows
 * the whole text, and another tap cuts it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int TRIM_LENGTH = 200;
    private static final String MORE = "... Дэлгэрэнгүй";
    private static final String LESS = " Хураах";

    private CharSequence originalText;
    /**
     * Field initializers run after the super constructor, so bufferType and trim are NORMAL and
     * true here even if setText ran during it.
     */
    private BufferType bufferType = BufferType.NORMAL;
    private boolean trim = true;

    public ExpandableTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        bufferType = type;
        trim = true;
        showText();
    }

    @Override
    public void onClick(View v) {
        trim = !trim;
        showText();
    }

    private void showText() {
        // super.setText is needed here, because calling the override would store the cut text as
        // originalText and lose the rest.
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        // Null or short text is returned with no cue, so a click on it flips trim but shows the
        // same text.
        if (originalText == null || originalText.length() <= TRIM_LENGTH) {
            return originalText;
        }
        SpannableStringBuilder builder;
        String cue;
        if (trim) {
            // Example: 250 characters give the first 200 plus MORE when trimmed, or all 250 plus
            // LESS when open.
            builder = new SpannableStringBuilder(originalText, 0, TRIM_LENGTH);
            cue = MORE;
        } else {
            builder = new SpannableStringBuilder(originalText);
            cue = LESS;
        }
        int start = builder.length();
        builder.append(cue);
        // Only the appended cue is grey; start is the builder length before the append, so the
        // text keeps its own colour.
        builder.setSpan(new ForegroundColorSpan(Color.GRAY), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
