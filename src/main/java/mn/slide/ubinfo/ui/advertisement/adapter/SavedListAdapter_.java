/*
 * Lets SavedListAdapter be made through getInstance_ and have its context swapped later: rebind
 * stores the new context, and init_ copies it into the inherited field that rows are built with.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;

public final class SavedListAdapter_ extends SavedListAdapter {

    private Context context_;

    private Object rootFragment_;

    private SavedListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private SavedListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call makes a new adapter; no instance is shared.
     */
    public static SavedListAdapter_ getInstance_(Context context) {
        return new SavedListAdapter_(context);
    }

    public static SavedListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SavedListAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Only later rows use the new context; rows already built keep theirs.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
