/*
 * Draws a dot-line page indicator over a paged horizontal RecyclerView and reserves a band under
 * each item for it. onDrawOver centres a row of inactive lines, one per adapter item. It then
 * paints the active colour across the current line and, mid-swipe, across the next, in proportion
 * to how far the first visible page has moved. All sizes are set in dp at construction from the
 * system display density.
 */
package mn.slide.ubinfo.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one short line per page under a horizontal paging RecyclerView, the current page's line
 * in a strong colour. Room for the lines is kept below every item.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_ACTIVE = 0xFF424242;
    private static final int COLOR_INACTIVE = 0x66BDBDBD;

    private final float dp = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (dp * 16);
    private final float strokeWidth = dp * 2;
    private final float itemLength = dp * 16;
    private final float itemPadding = dp * 4;
    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        // With one item or none no indicator is drawn, though getItemOffsets still keeps the band.
        if (itemCount <= 1) {
            return;
        }
        // Example at density 2 with 3 items: 3 × 32 + 2 × 8 = 112 px, so on a 1080 px wide list
        // the row starts at (1080 − 112) / 2 = 484.
        float totalLength = itemLength * itemCount + Math.max(0, itemCount - 1) * itemPadding;
        float indicatorStartX = (parent.getWidth() - totalLength) / 2F;
        // The lines sit halfway down the band that getItemOffsets keeps at the bottom.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        paint.setColor(COLOR_INACTIVE);
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + itemLength, indicatorPosY, paint);
            start += itemLength + itemPadding;
        }

        // Only a LinearLayoutManager can report the first visible position, so other managers get
        // the inactive lines alone.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int activePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = parent.getLayoutManager().findViewByPosition(activePosition);
        // A zero width would divide by zero in the progress below.
        if (activeChild == null || activeChild.getWidth() == 0) {
            return;
        }
        // How far the first visible page has moved out, from 0 to 1.
        float progress = Math.min(1F, Math.max(0F, -activeChild.getLeft() / (float) activeChild.getWidth()));

        paint.setColor(COLOR_ACTIVE);
        float highlightStart = indicatorStartX + (itemLength + itemPadding) * activePosition;
        // Example: a child at left −270 and width 1080 gives progress 0.25; with 32 px lines, the
        // current line is drawn from 8 px to its end and the next from its start to 8 px. The last
        // item has no next line, so it is always drawn in full.
        if (progress == 0F || activePosition == itemCount - 1) {
            c.drawLine(highlightStart, indicatorPosY, highlightStart + itemLength, indicatorPosY, paint);
        } else {
            float partialLength = itemLength * progress;
            c.drawLine(highlightStart + partialLength, indicatorPosY, highlightStart + itemLength, indicatorPosY, paint);
            float nextStart = highlightStart + itemLength + itemPadding;
            c.drawLine(nextStart, indicatorPosY, nextStart + partialLength, indicatorPosY, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom offset, so the band is there whether or not the
        // indicator draws.
        outRect.bottom = indicatorHeight;
    }
}
