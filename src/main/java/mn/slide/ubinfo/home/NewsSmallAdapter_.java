/*
 * Subclass that adds static getInstance_ factories and keeps the context, plus an optional root
 * fragment, in its own fields. init_ has an empty body, so construction and rebind only store
 * values. rebind replaces context_, but the parent still inflates rows with the context given to
 * its constructor.
 */
package mn.slide.ubinfo.home;

import android.content.Context;

public final class NewsSmallAdapter_
    extends NewsSmallAdapter
{

    private Context context_;
    private Object rootFragment_;

    private NewsSmallAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private NewsSmallAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NewsSmallAdapter_ getInstance_(Context context) {
        return new NewsSmallAdapter_(context);
    }

    public static NewsSmallAdapter_ getInstance_(Context context, Object rootFragment) {
        return new NewsSmallAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
