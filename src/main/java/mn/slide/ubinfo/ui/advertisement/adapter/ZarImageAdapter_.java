/*
 * Lets ZarImageAdapter be made through getInstance_ and moved to another context: rebind stores
 * the new context and init_ copies it into the inherited field that item views are built with.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;

public final class ZarImageAdapter_ extends ZarImageAdapter {

    private Context context_;

    private Object rootFragment_;

    private ZarImageAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ZarImageAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a new adapter on every call.
     */
    public static ZarImageAdapter_ getInstance_(Context context) {
        return new ZarImageAdapter_(context);
    }

    public static ZarImageAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ZarImageAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Only views built after this use the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
