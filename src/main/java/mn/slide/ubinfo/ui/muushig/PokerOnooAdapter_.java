/*
 * Subclass of PokerOnooAdapter, created through getInstance_, that keeps the Context it was built
 * with and copies it through init_ into the inherited context field, from which getView takes its
 * colours. rebind swaps in a different context later.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Context;

public final class PokerOnooAdapter_
        extends PokerOnooAdapter {

    private Context context_;
    private Object rootFragment_;

    private PokerOnooAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private PokerOnooAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PokerOnooAdapter_ getInstance_(Context context) {
        return new PokerOnooAdapter_(context);
    }

    public static PokerOnooAdapter_ getInstance_(Context context, Object rootFragment) {
        return new PokerOnooAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the stored context and copies it into the adapter's context field again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
