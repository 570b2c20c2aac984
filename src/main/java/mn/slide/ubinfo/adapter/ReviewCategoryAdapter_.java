/*
 * Static factories build ReviewCategoryAdapter objects. init_ copies the factory's context into
 * the base class field that row inflation uses, and rebind repeats this so that rows inflated
 * afterwards use the new context.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class ReviewCategoryAdapter_
    extends ReviewCategoryAdapter {

    private Context context_;

    private Object rootFragment_;

    private ReviewCategoryAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ReviewCategoryAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ReviewCategoryAdapter_ getInstance_(Context context) {
        return new ReviewCategoryAdapter_(context);
    }

    public static ReviewCategoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ReviewCategoryAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
