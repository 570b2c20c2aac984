/*
 * Lets ZarListAdapter be made through getInstance_ and repointed later: rebind stores a new
 * context, and init_ copies it into the inherited field used to build rows.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;

public final class ZarListAdapter_ extends ZarListAdapter {

    private Context context_;

    private Object rootFragment_;

    private ZarListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ZarListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call creates a separate adapter.
     */
    public static ZarListAdapter_ getInstance_(Context context) {
        return new ZarListAdapter_(context);
    }

    public static ZarListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ZarListAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Rows built before this keep the context they were made with.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
