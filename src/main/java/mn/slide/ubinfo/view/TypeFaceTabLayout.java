/*
 * Gives every tab's text the medium sans-serif face by hooking the addTab form that all others
 * reach and walking the new tab's view.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tab titles use the medium sans-serif face. Every other addTab form ends in
 * addTab(tab, position, setSelected), so setupWithViewPager's tabs get it too.
 */
public class TypeFaceTabLayout extends TabLayout {

    /**
     * Created once and shared by all tabs.
     */
    private final Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public TypeFaceTabLayout(Context context) {
        super(context);
    }

    public TypeFaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeFaceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Every TextView found in the tab's view at this moment gets the face, including text
        // views in a custom view already set on the tab.
        applyTypeface(tab.view);
    }

    private void applyTypeface(View view) {
        // A TextView ends the walk on its branch, while any other ViewGroup is searched child by
        // child at any depth.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface, Typeface.NORMAL);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i));
            }
        }
    }
}
