package mn.slide.ubinfo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class ImageUtil {

    /**
     * Returns a power of two for BitmapFactory.Options.inSampleSize. A zero width or height throws
     * ArithmeticException.
     */
    public static int calculateInSampleSize(int width, int height, int size) {
        int largerSize = size;

        if (width < height) {
            //is portrait
            largerSize *= (height / width);
        } else {
            //is landscape
            largerSize *= (width / height);
        }

        int inSampleSize = 1;
        // Example: 3000 x 2000 with size 500 gives largerSize 500 and halves 1500 and 1000. The
        // loop ends at 2, since 1000 / 2 is not greater than 500.
        if (height > largerSize || width > largerSize) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width larger than the requested size.
            while ((halfHeight / inSampleSize) > largerSize
                    && (halfWidth / inSampleSize) > largerSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Resize a bitmap proportionally so that its smaller side has the given
     * size. If the smaller side is already no larger than the size, the
     * bitmap is returned unchanged.
     *
     * @param bitmap the bitmap to resize.
     * @param size   the desired length of the smaller side.
     * @return a bitmap whose smaller side is at most {@code size}.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {

        float width = bitmap.getWidth(), height = bitmap.getHeight();
        float scaleSize;

        if (width < height) {
            //is portrait
            if (size >= width) {//no resize needed.
                return bitmap;
            }
            // Example: 400 x 600 with size 200 gives a ratio of 1.5 and a 200 x 300 result. Square
            // bitmaps take the landscape branch.
            scaleSize = height / width;
            width = size;
            height = size * scaleSize;
        } else {
            //is landscape
            if (size >= height) {//no resize needed.
                return bitmap;
            }
            scaleSize = width / height;
            width = size * scaleSize;
            height = size;
        }

        // filter=false scales by nearest neighbour, which is faster but rougher.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), false);
    }

    public static Bitmap createBitmap(Drawable drawable) {
        return createBitmap(drawable, 1);
    }

    /**
     * The multiplier scales the intrinsic size and is truncated to int. A drawable without an
     * intrinsic size reports -1, and Bitmap.createBitmap then throws.
     */
    public static Bitmap createBitmap(Drawable drawable, final float sizeMultiplier) {
        final Bitmap bitmap = Bitmap.createBitmap((int) (drawable.getIntrinsicWidth() * sizeMultiplier),
                (int) (drawable.getIntrinsicHeight() * sizeMultiplier), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the canvas stretch the drawable to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static Drawable getVectorDrawable(Resources resources, int drawableID, Resources.Theme theme) {
        // The theme-aware overload of getDrawable needs API 21 or later.
        return resources.getDrawable(drawableID, theme);
    }


    public static Drawable getVectorDrawable(Context context, int drawableID) {
        return getVectorDrawable(context.getResources(), drawableID, context.getTheme());
    }


    /**
     * Resolve a {@link Drawable} from an attributeId. Requires that the
     * attribute ID be resolvable into a drawable resource ID.
     */
    public static Drawable resolveDrawable(Context context, int attrId) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attrId});
        Drawable d = a.getDrawable(0);
        // The TypedArray is recycled, but the Drawable read from it stays valid.
        a.recycle();
        return d;
    }
}
