/*
 * Creates CategoryAdapter instances through getInstance_ factories. The given context is kept in
 * savedContext and copied by init into the inherited context field, which is used for inflation.
 * rebind replaces it later, and rootFragment is only stored.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class CategoryAdapter_
        extends CategoryAdapter {
    
    private Context savedContext;
    
    private Object rootFragment;

    private CategoryAdapter_(Context context) {
        super(context);
        savedContext = context;
        init();
    }

    private CategoryAdapter_(Context context, Object rootFragment) {
        super(context);
        savedContext = context;
        this.rootFragment = rootFragment;
        init();
    }
    
    public static CategoryAdapter_ getInstance_(Context context) {
        return new CategoryAdapter_(context);
    }
    
    public static CategoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CategoryAdapter_(context, rootFragment);
    }

    private void init() {
        context = savedContext;
    }
    
    /**
     * Rows created after this call inflate with the new context.
     */
    public void rebind(Context context) {
        savedContext = context;
        init();
    }

}
