/*
 * Subclass that adds static getInstance_ factories and keeps the context, plus an optional root
 * fragment, in its own fields. init_ is empty, so construction and rebind only store values.
 * rebind replaces context_, but the parent still inflates rows with the context given to its
 * constructor.
 */
package mn.slide.ubinfo.home;

import android.content.Context;

public final class NewsTextAdapter_
    extends NewsTextAdapter
{

    private Context context_;
    private Object rootFragment_;

    private NewsTextAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private NewsTextAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NewsTextAdapter_ getInstance_(Context context) {
        return new NewsTextAdapter_(context);
    }

    public static NewsTextAdapter_ getInstance_(Context context, Object rootFragment) {
        return new NewsTextAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
