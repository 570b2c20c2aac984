/*
 * Subclass of MyReviewAdapter that fills the context field, which MyReviewAdapter's constructor
 * leaves unset. init_ copies the stored context into it after construction and again on rebind,
 * before getView needs it. Each getInstance_ call returns a new instance; rootFragment is only
 * stored.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

public final class MyReviewAdapter_
    extends MyReviewAdapter {

    private Context context_;
    private Object rootFragment_;

    private MyReviewAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private MyReviewAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MyReviewAdapter_ getInstance_(Context context) {
        return new MyReviewAdapter_(context);
    }

    public static MyReviewAdapter_ getInstance_(Context context, Object rootFragment) {
        return new MyReviewAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
