/*
 * Bean subclass of ZarListMineAdapter that is built fresh on every call: each getInstance_ makes a
 * new adapter, and init_ copies the held context into the parent's context field, both at
 * construction and on rebind.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;

public final class ZarListMineAdapter_ extends ZarListMineAdapter {

    private Context context_;

    /**
     * The fragment that asked for this adapter; it is only stored here, and it stays null when the
     * one-argument factory is used.
     */
    private Object rootFragment_;

    private ZarListMineAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ZarListMineAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ZarListMineAdapter_ getInstance_(Context context) {
        return new ZarListMineAdapter_(context);
    }

    public static ZarListMineAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ZarListMineAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the context used for new rows and messages.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
