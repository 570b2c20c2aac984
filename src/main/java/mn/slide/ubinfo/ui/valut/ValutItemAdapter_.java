/*
 * Subclass that can only be built through the static getInstance_ factories, because its
 * constructors are private. init_ copies context_ into the inherited context field, which getView
 * uses for Glide loads and colour lookups.
 */
package mn.slide.ubinfo.ui.valut;

import android.content.Context;

public final class ValutItemAdapter_
        extends ValutItemAdapter {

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

    /**
     * Swaps only that context. The inflater and activity stay the ones set at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
