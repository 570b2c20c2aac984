/*
 * Fills the base adapter's context and dataStorage fields; both constructors are private, so
 * instances come only from the getInstance_ factories.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

import mn.slide.ubinfo.ui.DataStorage_;

public final class ReviewAdapter_
        extends ReviewAdapter {

    private Context context_;
    /**
     * Stored here but not read by this class.
     */
    private Object rootFragment_;

    private ReviewAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ReviewAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ReviewAdapter_ getInstance_(Context context) {
        return new ReviewAdapter_(context);
    }

    public static ReviewAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ReviewAdapter_(context, rootFragment);
    }

    private void init_() {
        dataStorage = DataStorage_.getInstance_(context_);
        context = context_;
    }

    /**
     * Switches to a new context and fetches the data storage again for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
