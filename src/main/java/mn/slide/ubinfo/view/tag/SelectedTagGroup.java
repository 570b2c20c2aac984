/*
 * Renders a list of strings as filled, rounded chips in the main colour with white text. The chips
 * wrap onto new rows with 6 dp gaps between them. Each call to setTags rebuilds every chip, and a
 * null list leaves the group empty.
 */
package mn.slide.ubinfo.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.internal.FlowLayout;

import java.util.List;

import mn.slide.ubinfo.R;

/**
 * The chosen keywords shown as filled tags in rows that wrap. The tags take no taps, so a tap
 * anywhere reaches the group's own click listener.
 */
public class SelectedTagGroup extends FlowLayout {

    public SelectedTagGroup(Context context) {
        super(context);
        init();
    }

    public SelectedTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int spacing = dp(6);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        // The colour is looked up once before the loop because every chip uses the same fill.
        int mainColor = ContextCompat.getColor(getContext(), R.color.mainColor);
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setGravity(Gravity.CENTER);
            // Padding is 10 dp at the sides and 4 dp at the top and bottom; at density 3.0 that is
            // 30 px and 12 px.
            tagView.setPadding(dp(10), dp(4), dp(10), dp(4));
            tagView.setTextColor(Color.WHITE);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(14));
            background.setColor(mainColor);
            tagView.setBackground(background);
            // With the chip not clickable, a touch on it is not consumed there and can go on to
            // the group's own listener.
            tagView.setClickable(false);
            addView(tagView);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
