/*
 * Static factories build RadioAdapter objects. init_ copies the factory's context into the base
 * class field, and rebind points the adapter at a new context, which only affects row views
 * created afterwards.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class RadioAdapter_
    extends RadioAdapter {

    private Context context_;

    private Object rootFragment_;

    private RadioAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private RadioAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RadioAdapter_ getInstance_(Context context) {
        return new RadioAdapter_(context);
    }

    public static RadioAdapter_ getInstance_(Context context, Object rootFragment) {
        return new RadioAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
