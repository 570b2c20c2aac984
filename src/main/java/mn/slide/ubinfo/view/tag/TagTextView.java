/*
 * Styles a text view as a rounded chip with a main-colour outline and text, a 14 dp corner radius
 * and 10 by 4 dp padding, and no fill.
 */
package mn.slide.ubinfo.view.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import mn.slide.ubinfo.R;

/**
 * One keyword drawn as a rounded tag outlined in the main colour.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
        init();
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every constructor runs init(), so chips created in code and chips inflated from XML get the
     * same styling.
     */
    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        int mainColor = ContextCompat.getColor(getContext(), R.color.mainColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        // The outline width is the density truncated to an int: 1.5 gives 1 px and 2.625 gives 2
        // px.
        background.setStroke((int) density, mainColor);
        setBackground(background);
        setTextColor(mainColor);
        setGravity(Gravity.CENTER);
        // The padding truncates instead of rounding: 10 dp at density 2.625 is 26.25, which gives
        // 26 px.
        setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
    }
}
