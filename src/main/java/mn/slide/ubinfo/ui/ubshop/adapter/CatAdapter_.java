/*
 * Creates CatAdapter instances through getInstance_ factories. The given context is kept in
 * savedContext and copied by init into the inherited context field. rebind later swaps that
 * context, and rootFragment is only stored.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class CatAdapter_
        extends CatAdapter {
    
    private Context savedContext;
    
    private Object rootFragment;

    private CatAdapter_(Context context) {
        super(context);
        savedContext = context;
        init();
    }

    private CatAdapter_(Context context, Object rootFragment) {
        super(context);
        savedContext = context;
        this.rootFragment = rootFragment;
        init();
    }
    
    public static CatAdapter_ getInstance_(Context context) {
        return new CatAdapter_(context);
    }
    
    public static CatAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CatAdapter_(context, rootFragment);
    }

    private void init() {
        context = savedContext;
    }
    
    /**
     * Rows inflated and taps handled after this call use the new context.
     */
    public void rebind(Context context) {
        savedContext = context;
        init();
    }

}
