/*
 * Subclass that creates LikeReviewAdapter instances through its static getInstance_ methods. Its
 * init_ fills the parent's context field and takes dataStorage from DataStorage_.getInstance_.
 * rebind points the adapter at a new Context and runs init_ again, so both fields follow that
 * context.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

import mn.slide.ubinfo.ui.DataStorage_;

public final class LikeReviewAdapter_
    extends LikeReviewAdapter {


    private Context context_;

    private Object rootFragment_;

    private LikeReviewAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private LikeReviewAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LikeReviewAdapter_ getInstance_(Context context) {
        return new LikeReviewAdapter_(context);
    }

    public static LikeReviewAdapter_ getInstance_(Context context, Object rootFragment) {
        return new LikeReviewAdapter_(context, rootFragment);
    }

    private void init_() {
        dataStorage = DataStorage_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
