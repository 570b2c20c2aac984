/*
 * Subclass of NewsItemBigListAdapter that can only be created through the static getInstance_
 * factories, since both constructors are private. It keeps its own context_ and optional
 * rootFragment_. rebind swaps context_ and reruns the empty init_ hook, while the context the
 * superclass uses to build rows stays unchanged.
 */
package mn.slide.ubinfo.home;

import android.content.Context;

public final class NewsItemBigListAdapter_
        extends NewsItemBigListAdapter {

    private Context context_;
    private Object rootFragment_;

    private NewsItemBigListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private NewsItemBigListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NewsItemBigListAdapter_ getInstance_(Context context) {
        return new NewsItemBigListAdapter_(context);
    }

    public static NewsItemBigListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new NewsItemBigListAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
