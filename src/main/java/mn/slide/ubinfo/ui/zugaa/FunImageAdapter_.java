/*
 * Subclass of FunImageAdapter that callers get only through the static getInstance_ factories.
 * Each constructor passes the context to the superclass, keeps it in context_ and calls init_,
 * which copies it into the inherited context field; rebind later swaps in a new context by the
 * same path.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.content.Context;

public final class FunImageAdapter_ extends FunImageAdapter {
    private Context context_;
    private Object rootFragment_;

    private FunImageAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private FunImageAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FunImageAdapter_ getInstance_(Context context) {
        return new FunImageAdapter_(context);
    }

    public static FunImageAdapter_ getInstance_(Context context, Object rootFragment) {
        return new FunImageAdapter_(context, rootFragment);
    }

    /**
     * Every constructor and rebind end here, so the inherited context field always matches
     * context_.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
