/*
 * Builds one checkable chip for each answer string given to setTags; each chip passes its taps
 * back to the group. The checked state is kept only in the chip views, so a caller reads the
 * answers from getTagViews() with isChecked() and getText(). A call to setIsMultiChoice acts only
 * on later taps. Each setTags call drops all checks, because every chip is created unchecked.
 */
package mn.slide.ubinfo.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;

/**
 * Answers laid out in rows that wrap, each a tag the user taps to check. In single choice
 * checking a tag unchecks the others; in multi choice each tag toggles alone.
 */
public class TagGroup extends FlowLayout {

    /**
     * Defaults to false, so a group is single choice until setIsMultiChoice(true) is called.
     */
    private boolean isMultiChoice;

    public TagGroup(Context context) {
        super(context);
        init();
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int spacing = dp(8);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    public void setIsMultiChoice(boolean isMultiChoice) {
        this.isMultiChoice = isMultiChoice;
    }

    public void setTags(List<String> tags) {
        // Clearing first makes each call replace the chips rather than add to them; a null list
        // leaves no chips.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(new TagView(getContext(), tag));
        }
    }

    /**
     * Returns a new list on each call, in child order; children that are not chips are skipped.
     */
    public List<TagView> getTagViews() {
        List<TagView> tagViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TagView) {
                tagViews.add((TagView) getChildAt(i));
            }
        }
        return tagViews;
    }

    /**
     * In single choice one chip stays checked once any has been tapped, since tapping the checked
     * chip sets it on again; multi choice flips only the tapped chip.
     */
    private void onTagClick(TagView tagView) {
        if (!isMultiChoice) {
            for (TagView other : getTagViews()) {
                if (other != tagView) {
                    other.setChecked(false);
                }
            }
            tagView.setChecked(true);
        } else {
            tagView.setChecked(!tagView.isChecked());
        }
    }

    /**
     * Rounds to the nearest pixel: 12 dp at density 1.5 gives 18.0 + 0.5, which truncates to 18
     * px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An inner class, so each chip reaches its own group's onTagClick and dp; only code in this
     * package can create chips.
     */
    public class TagView extends AppCompatTextView {

        private boolean isChecked;

        TagView(Context context, CharSequence text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setPadding(dp(12), dp(6), dp(12), dp(6));
            setOnClickListener(v -> onTagClick(this));
            updateStyle();
        }

        public boolean isChecked() {
            return isChecked;
        }

        void setChecked(boolean checked) {
            isChecked = checked;
            updateStyle();
        }

        /**
         * Replaces the background drawable each time: checked means a fill and outline in the main
         * colour with white text, and unchecked means a transparent fill, a light grey outline and
         * grey text.
         */
        private void updateStyle() {
            int mainColor = ContextCompat.getColor(getContext(), R.color.mainColor);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(16));
            background.setStroke(dp(1), isChecked ? mainColor : Color.LTGRAY);
            background.setColor(isChecked ? mainColor : Color.TRANSPARENT);
            setBackground(background);
            setTextColor(isChecked ? Color.WHITE : Color.GRAY);
        }
    }
}
