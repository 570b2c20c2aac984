/*
 * Creates ChildCategoryAdapter instances through getInstance_ factories. The given context is kept
 * in savedContext and copied by init into the inherited context field, which onCreateViewHolder
 * uses for inflation. rebind swaps in a new context later, and rootFragment is only stored.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ChildCategoryAdapter_
        extends ChildCategoryAdapter {
    
    private Context savedContext;
    
    private Object rootFragment;

    private ChildCategoryAdapter_(Context context) {
        super(context);
        savedContext = context;
        init();
    }

    private ChildCategoryAdapter_(Context context, Object rootFragment) {
        super(context);
        savedContext = context;
        this.rootFragment = rootFragment;
        init();
    }
    
    public static ChildCategoryAdapter_ getInstance_(Context context) {
        return new ChildCategoryAdapter_(context);
    }
    
    public static ChildCategoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ChildCategoryAdapter_(context, rootFragment);
    }

    private void init() {
        context = savedContext;
    }
    
    /**
     * Only holders created after this call use the new context. Existing rows keep their views.
     */
    public void rebind(Context context) {
        savedContext = context;
        init();
    }

}
