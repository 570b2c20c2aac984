/*
 * CommentAdapter subclass built through getInstance_. Each constructor stores the context and
 * copies it into the inherited context field through init_(), and rebind replaces it the same way.
 */
package mn.slide.ubinfo.ui.news.comment;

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

    /**
     * Updates the private copy and the inherited field together so the two stay in step.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
