/*
 * Final subclass of ShowAdapter that can only be built through the static getInstance_ factories.
 * Each constructor keeps the context in context_, and init_ copies it into the inherited context
 * field used for inflation. rebind replaces that context in the same way for rows inflated later.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class ShowAdapter_
    extends ShowAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ShowAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ShowAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShowAdapter_ getInstance_(Context context) {
        return new ShowAdapter_(context);
    }

    public static ShowAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ShowAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
