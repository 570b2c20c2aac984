/*
 * Subclass created through static getInstance_ factories. Each constructor stores the context and
 * runs init_, which copies it into the parent's context field. rebind swaps in a new context the
 * same way, so later rows and messages use it. rootFragment_ is stored but not read here.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class CapitalAdapter_
        extends CapitalAdapter {

    private Context context_;

    private Object rootFragment_;

    private CapitalAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private CapitalAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CapitalAdapter_ getInstance_(Context context) {
        return new CapitalAdapter_(context);
    }

    public static CapitalAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CapitalAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
