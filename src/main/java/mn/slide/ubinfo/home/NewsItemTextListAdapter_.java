/*
 * Subclass of NewsItemTextListAdapter built only via the static getInstance_ factories, since its
 * constructors are private. It holds a separate context_ and an optional rootFragment_. rebind
 * replaces context_ and reruns the empty init_, leaving the superclass's own row-building context
 * as first supplied.
 */
package mn.slide.ubinfo.home;

import android.content.Context;

public final class NewsItemTextListAdapter_
        extends NewsItemTextListAdapter {

    private Context context_;
    private Object rootFragment_;

    private NewsItemTextListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private NewsItemTextListAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static NewsItemTextListAdapter_ getInstance_(Context context) {
        return new NewsItemTextListAdapter_(context);
    }

    public static NewsItemTextListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new NewsItemTextListAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
