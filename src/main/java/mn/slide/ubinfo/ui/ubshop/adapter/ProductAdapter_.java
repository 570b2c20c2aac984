/*
 * Creates ProductAdapter instances through static getInstance_ factories, as both constructors are
 * private, and copies the given context into the inherited context field through init_. rebind
 * swaps in a new context for later inflation and activity launches; the optional root fragment is
 * only stored.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ProductAdapter_
    extends ProductAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ProductAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ProductAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ProductAdapter_ getInstance_(Context context) {
        return new ProductAdapter_(context);
    }

    public static ProductAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ProductAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
