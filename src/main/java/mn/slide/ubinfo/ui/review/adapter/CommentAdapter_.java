/*
 * Builds CommentAdapter instances through the static getInstance_ factories. It copies the given
 * context into the parent's context field at construction and again on each rebind call. The
 * optional root fragment is only stored.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

public final class CommentAdapter_
    extends CommentAdapter
{

    private Context context_;
    private Object rootFragment_;

    private CommentAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private CommentAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CommentAdapter_ getInstance_(Context context) {
        return new CommentAdapter_(context);
    }

    public static CommentAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CommentAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
