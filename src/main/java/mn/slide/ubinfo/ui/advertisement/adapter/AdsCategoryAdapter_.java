/*
 * Subclass of AdsCategoryAdapter created through static getInstance_ factories instead of public
 * constructors. It keeps its own copy of the context and copies it into the parent's context field
 * through init_, which both constructors and rebind call. Calling rebind changes the context later
 * used for inflating rows and starting the search screen.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;

public final class AdsCategoryAdapter_
    extends AdsCategoryAdapter
{

    private Context context_;
    private Object rootFragment_;

    private AdsCategoryAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private AdsCategoryAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AdsCategoryAdapter_ getInstance_(Context context) {
        return new AdsCategoryAdapter_(context);
    }

    public static AdsCategoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new AdsCategoryAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
