/*
 * Creates ProductColorAdapter instances through static getInstance_ factories, as both
 * constructors are private, and copies the given context into the inherited context field through
 * init_. rebind replaces that context so rows inflated afterwards use the new one; the optional
 * root fragment is only stored.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ProductColorAdapter_
    extends ProductColorAdapter
{

    private Context context_;
    private Object rootFragment_;

    private ProductColorAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ProductColorAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ProductColorAdapter_ getInstance_(Context context) {
        return new ProductColorAdapter_(context);
    }

    public static ProductColorAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ProductColorAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
