/*
 * Creates SizeAdapter instances through static getInstance_ factories; init_ copies context_ into
 * the inherited context field, which onCreateViewHolder uses to inflate item_shop_size.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class SizeAdapter_
    extends SizeAdapter
{

    private Context context_;
    private Object rootFragment_;

    private SizeAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private SizeAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SizeAdapter_ getInstance_(Context context) {
        return new SizeAdapter_(context);
    }

    public static SizeAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SizeAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps the inflation context for holders created after this call; existing tiles keep their
     * views.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
