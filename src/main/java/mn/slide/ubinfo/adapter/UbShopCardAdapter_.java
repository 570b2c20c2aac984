/*
 * Final subclass of UbShopCardAdapter that can only be built through the static getInstance_
 * factories. Each constructor stores the context in context_, and init_ copies it into the
 * inherited context field that builds card views. rebind swaps in another context the same way for
 * cards created afterwards.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class UbShopCardAdapter_
    extends UbShopCardAdapter
{

    private Context context_;
    private Object rootFragment_;

    private UbShopCardAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private UbShopCardAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static UbShopCardAdapter_ getInstance_(Context context) {
        return new UbShopCardAdapter_(context);
    }

    public static UbShopCardAdapter_ getInstance_(Context context, Object rootFragment) {
        return new UbShopCardAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
