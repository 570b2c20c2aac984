/*
 * Final subclass of ReviewTagAdapter that can only be built through the static getInstance_
 * factories. Each constructor stores the context in context_, and init_ copies it into the
 * inherited context field that inflation reads. rebind swaps in another context the same way, so
 * rows created afterwards inflate from it.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class ReviewTagAdapter_
    extends ReviewTagAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ReviewTagAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ReviewTagAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ReviewTagAdapter_ getInstance_(Context context) {
        return new ReviewTagAdapter_(context);
    }

    public static ReviewTagAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ReviewTagAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
