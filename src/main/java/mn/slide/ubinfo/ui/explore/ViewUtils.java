/*
 * Tests whether a point, in the parent's coordinates, lies inside a view's bounds after the view's
 * translation is applied.
 */
package mn.slide.ubinfo.ui.explore;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtils {
    public static boolean hitTest(View v, int x, int y) {
        // Adds 0.5 and then truncates, so a translation of 2.6 becomes 3 and one of 2.4 becomes 2.
        // All four edges count as inside.
        final int tx = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return ((x >= left) && (x <= right) && (y >= top) && (y <= bottom));
    }
}
