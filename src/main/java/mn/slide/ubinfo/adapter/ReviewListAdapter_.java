/*
 * Static factories build ReviewListAdapter objects. init_ copies the factory's context into the
 * base class field used to inflate rows, and rebind repeats this for a new context.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class ReviewListAdapter_
    extends ReviewListAdapter {

    private Context context_;

    private Object rootFragment_;

    private ReviewListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ReviewListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ReviewListAdapter_ getInstance_(Context context) {
        return new ReviewListAdapter_(context);
    }

    public static ReviewListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ReviewListAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
