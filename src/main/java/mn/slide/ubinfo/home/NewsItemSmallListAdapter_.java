/*
 * Subclass of NewsItemSmallListAdapter whose private constructors make the static getInstance_
 * methods the only way to create it. It records context_ and, optionally, rootFragment_. rebind
 * updates only context_ and calls the empty init_ again, so rows keep using the context given at
 * creation.
 */
package mn.slide.ubinfo.home;

import android.content.Context;

public final class NewsItemSmallListAdapter_
        extends NewsItemSmallListAdapter {

    private Context context_;
    private Object rootFragment_;

    private NewsItemSmallListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private NewsItemSmallListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NewsItemSmallListAdapter_ getInstance_(Context context) {
        return new NewsItemSmallListAdapter_(context);
    }

    public static NewsItemSmallListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new NewsItemSmallListAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
