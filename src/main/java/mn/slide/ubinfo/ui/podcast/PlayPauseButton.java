/*
 * Draws a filled circle with a two-piece icon whose shape is driven by one value, progress,
 * running from 0 (play triangle) to 1 (pause bars). setPlayed starts a 200 ms animation of
 * progress toward the new state, and every animation frame invalidates the view so onDraw rebuilds
 * both paths from the current progress. played holds the target state at once, while progress lags
 * behind it during the animation.
 */
package mn.slide.ubinfo.ui.podcast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round button that draws a play triangle, or two pause bars while played, and morphs between
 * them. Its taps are handled by the view around it.
 */
public class PlayPauseButton extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();
    private boolean played;
    // 0 = play triangle, 1 = pause bars.
    private float progress;
    /**
     * The running animation, kept so a new state change can cancel it.
     */
    private ValueAnimator animator;

    public PlayPauseButton(Context context) {
        super(context);
        init();
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Defaults: black circle, white icon.
     */
    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.BLACK);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(Color.WHITE);
    }

    /**
     * Changes only the circle; the icon stays white.
     */
    public void setColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * Reports the target state, even while the animation toward it is still running.
     */
    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        // Repeating the current state does nothing, so no animation restarts.
        if (this.played == played) {
            return;
        }
        this.played = played;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current progress instead of 0 or 1 lets a reversal mid-animation
        // continue from the shape on screen without a jump.
        animator = ValueAnimator.ofFloat(progress, played ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Circle and icon scale with the smaller side and stay centred, so a non-square view still
        // draws a round button.
        float size = Math.min(w, h);
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);

        // Worked example for size 100: icon 40, barWidth about 13.3. At progress 1 the gap is 13.3
        // and each half 13.3 wide, giving two full-height bars. At progress 0 the gap is 0, each
        // half 20 wide and everything shifted right by 4; the left half is a trapezoid narrowing
        // from 40 to 20 tall and the right half a triangle ending at the centre line, together one
        // triangle.
        float icon = size * 0.4f;
        float left = cx - icon / 2f;
        float top = cy - icon / 2f;
        float barWidth = icon / 3f;
        // Pause: two bars with a gap. Play: the same two halves joined into one triangle.
        float gap = barWidth * progress;
        float halfWidth = icon / 2f - gap / 2f;
        float triangleShift = icon * 0.1f * (1 - progress);

        leftPath.reset();
        leftPath.moveTo(left + triangleShift, top);
        leftPath.lineTo(left + triangleShift + halfWidth, lerp(top + icon / 4f, top, progress));
        leftPath.lineTo(left + triangleShift + halfWidth, lerp(top + icon * 3f / 4f, top + icon, progress));
        leftPath.lineTo(left + triangleShift, top + icon);
        leftPath.close();

        float rightStart = left + triangleShift + halfWidth + gap;
        rightPath.reset();
        rightPath.moveTo(rightStart, lerp(top + icon / 4f, top, progress));
        rightPath.lineTo(rightStart + halfWidth, lerp(cy, top, progress));
        rightPath.lineTo(rightStart + halfWidth, lerp(cy, top + icon, progress));
        rightPath.lineTo(rightStart, lerp(top + icon * 3f / 4f, top + icon, progress));
        rightPath.close();

        canvas.drawPath(leftPath, iconPaint);
        canvas.drawPath(rightPath, iconPaint);
    }

    /**
     * Linear blend: t = 0 gives from, t = 1 gives to.
     */
    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }
}
