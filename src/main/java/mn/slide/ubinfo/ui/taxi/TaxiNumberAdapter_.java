/*
 * Adapter subclass created only through its static getInstance_ factories. Each path stores the
 * context in context_, then init_ copies it into the inherited field used to inflate rows. rebind
 * repeats that copy for a new context.
 */
package mn.slide.ubinfo.ui.taxi;

import android.content.Context;

public final class TaxiNumberAdapter_
    extends TaxiNumberAdapter
{

    private TaxiNumberAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private TaxiNumberAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TaxiNumberAdapter_ getInstance_(Context context) {
        return new TaxiNumberAdapter_(context);
    }

    public static TaxiNumberAdapter_ getInstance_(Context context, Object rootFragment) {
        return new TaxiNumberAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    private Context context_;
    private Object rootFragment_;

}
