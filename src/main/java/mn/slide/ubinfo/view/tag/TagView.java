/*
 * Keeps an ordered list of Tag data and, after each add or remove, clears all chip views and
 * rebuilds them from that list. Each chip is a horizontal row of the text and, for a deletable
 * tag, a delete mark. The mark only reports the tag and its current index to the listener; the
 * list changes only when remove is called.
 */
package mn.slide.ubinfo.view.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags in rows that wrap, each drawn from its Tag: fill, border, corner radius (dp) and text
 * colour. A deletable tag has a "×" that tells the OnTagDeleteListener which tag it is; the
 * listener removes it with remove(position).
 */
public class TagView extends FlowLayout {

    /**
     * This is the model the chips are drawn from; a tag's index here equals its chip's position
     * among the children.
     */
    private final List<Tag> tags = new ArrayList<>();
    private OnTagDeleteListener onTagDeleteListener;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int spacing = dp(6);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    public void setOnTagDeleteListener(OnTagDeleteListener onTagDeleteListener) {
        this.onTagDeleteListener = onTagDeleteListener;
    }

    public void addTag(Tag tag) {
        tags.add(tag);
        drawTags();
    }

    /**
     * A null list is ignored; otherwise its elements are appended in order after the existing ones
     * and drawn once.
     */
    public void addTags(ArrayList<Tag> tags) {
        if (tags == null) {
            return;
        }
        this.tags.addAll(tags);
        drawTags();
    }

    /**
     * An index outside 0 to size − 1 is silently ignored, so removing a stale position does
     * nothing rather than throwing.
     */
    public void remove(int position) {
        if (position >= 0 && position < tags.size()) {
            tags.remove(position);
            drawTags();
        }
    }

    /**
     * A full redraw renumbers every chip, so positions captured by the delete marks always match
     * the list after each change.
     */
    private void drawTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(tagLayout(tags.get(i), i));
        }
    }

    private LinearLayout tagLayout(final Tag tag, final int position) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        // The radius is given in dp: a radius of 16 at density 2.0 gives 32 px, and the default of
        // 0 gives square corners.
        background.setCornerRadius(dp(tag.radius));
        background.setColor(tag.layoutColor);
        // An outline is drawn only for a size above zero; the default of 0 draws none.
        if (tag.layoutBorderSize > 0) {
            background.setStroke(dp(tag.layoutBorderSize), tag.layoutBorderColor);
        }
        layout.setBackground(background);
        int textColor = tag.tagTextColor;

        TextView text = new TextView(getContext());
        text.setText(tag.text);
        text.setTextColor(textColor);
        layout.addView(text);

        if (tag.isDeletable) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(textColor);
            delete.setPadding(dp(8), 0, 0, 0);
            // The mark captures the position at drawing time, which stays valid until the next
            // redraw. With no listener set, a tap does nothing.
            delete.setOnClickListener(v -> {
                if (onTagDeleteListener != null) {
                    onTagDeleteListener.onTagDeleted(TagView.this, tag, position);
                }
            });
            layout.addView(delete);
        }
        return layout;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
