/*
 * Builds one checkable chip for each TagReview given to setTags and styles it from its checked
 * flag. Each chip sends its taps to the group, which sets the checked state of the chips. That
 * state lives only in the chip views: a tap never changes a TagReview's selected flag, so a caller
 * reads the choices back through getTagViews(), isChecked() and each view's getTag(). A call to
 * setIsMultiChoice affects only later taps and leaves the checks already shown as they are.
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
import mn.slide.ubinfo.model.review.TagReview;

/**
 * A place category's review tags laid out in rows that wrap. Each tag starts checked when its
 * TagReview is selected and carries that TagReview as its view tag. In single choice checking a
 * tag unchecks the others; in multi choice each tag toggles alone.
 */
public class ReviewTagGroup extends FlowLayout {

    /**
     * Defaults to false, so a group is single choice until setIsMultiChoice(true) is called.
     */
    private boolean isMultiChoice;

    public ReviewTagGroup(Context context) {
        super(context);
        init();
    }

    public ReviewTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The same gap is used between chips in a row and between wrapped rows; at density 2.0,
        // dp(8) gives 16 px.
        int spacing = dp(8);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    public void setIsMultiChoice(boolean isMultiChoice) {
        this.isMultiChoice = isMultiChoice;
    }

    /**
     * Holds the caller's list by reference, not a copy, so later edits to it show through
     * getTags() but don't redraw the chips.
     */
    private List<TagReview> tags;

    public void setTags(List<TagReview> tags) {
        this.tags = tags;
        // Clearing first makes each call replace the chips rather than add to them; with null the
        // group ends up empty and getTags() returns null.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (TagReview tag : tags) {
            TagView tagView = new TagView(getContext(), tag.getName());
            // Keeps the model on the view so a caller can map a checked chip back to its
            // TagReview.
            tagView.setTag(tag);
            tagView.setChecked(tag.isSelected());
            addView(tagView);
        }
    }

    public List<TagReview> getTags() {
        return tags;
    }

    /**
     * Rebuilds the list from the current children on every call, in layout order, and skips any
     * child that is not a TagView.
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
     * In single choice the tapped chip is always forced on, so tapping a checked chip keeps it
     * checked and nothing can be unchecked by tapping; in multi choice the same tap flips it.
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
     * Rounds to the nearest pixel: 6 dp at density 2.625 gives 15.75 + 0.5 = 16.25, which
     * truncates to 16 px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An inner (non-static) class, so each chip can call its own group's onTagClick and dp; the
     * package-private constructor keeps chip creation to this package.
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
         * Builds a new drawable on each change: checked chips are filled and outlined in the main
         * colour with white text, and unchecked ones have a light grey outline on a transparent
         * fill with grey text.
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
