/*
 * Final subclass of ValutItemAdapter that can only be built through the static getInstance_
 * factories. Each constructor keeps the context in context_, and init_ copies it into the
 * inherited context field used to build header and row views. rebind replaces that context the
 * same way for later views.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class ValutItemAdapter_
    extends ValutItemAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ValutItemAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ValutItemAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ValutItemAdapter_ getInstance_(Context context) {
        return new ValutItemAdapter_(context);
    }

    public static ValutItemAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ValutItemAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
