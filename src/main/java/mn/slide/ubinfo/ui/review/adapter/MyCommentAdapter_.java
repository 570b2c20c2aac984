/*
 * Subclass of MyCommentAdapter that supplies its context. Each static getInstance_ call builds a
 * new instance, and init_ copies the stored context into the inherited context field, both after
 * construction and whenever rebind swaps in another context. The rootFragment argument is only
 * kept in a field.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

public final class MyCommentAdapter_
    extends MyCommentAdapter {

    private Context context_;
    private Object rootFragment_;

    private MyCommentAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private MyCommentAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MyCommentAdapter_ getInstance_(Context context) {
        return new MyCommentAdapter_(context);
    }

    public static MyCommentAdapter_ getInstance_(Context context, Object rootFragment) {
        return new MyCommentAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
