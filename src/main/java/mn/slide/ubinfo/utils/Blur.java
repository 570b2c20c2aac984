/*
 * Returns a blurred copy of a bitmap using RenderScript's Gaussian ScriptIntrinsicBlur, leaving
 * the source bitmap unwritten.
 */
package mn.slide.ubinfo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur {
    private static final String TAG = Blur.class.getSimpleName();

    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {

        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; setRadius throws outside that
        // range.
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        // Each RenderScript object is destroyed once the result is copied, releasing its native
        // memory on every call.
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        return bitmap;
    }
}
