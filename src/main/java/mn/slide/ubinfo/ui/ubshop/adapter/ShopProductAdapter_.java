/*
 * Builds ShopProductAdapter instances through static getInstance_ factories and keeps the
 * inherited context field in step with context_, so rebind can switch the Context used for
 * inflation and for starting activities.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ShopProductAdapter_
    extends ShopProductAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ShopProductAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ShopProductAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShopProductAdapter_ getInstance_(Context context) {
        return new ShopProductAdapter_(context);
    }

    public static ShopProductAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ShopProductAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Later onCreateViewHolder calls and clicks use the new context; views already created are not
     * re-inflated.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
