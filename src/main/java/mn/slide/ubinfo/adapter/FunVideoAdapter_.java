/*
 * Produces FunVideoAdapter objects from static getInstance_ factories, and every call returns a
 * new one. The Context passed at construction or later to rebind goes into context_, and init_
 * then copies it into the inherited context field.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class FunVideoAdapter_
    extends FunVideoAdapter
{

    private Context context_;
    private Object rootFragment_;

    private FunVideoAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private FunVideoAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FunVideoAdapter_ getInstance_(Context context) {
        return new FunVideoAdapter_(context);
    }

    public static FunVideoAdapter_ getInstance_(Context context, Object rootFragment) {
        return new FunVideoAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
