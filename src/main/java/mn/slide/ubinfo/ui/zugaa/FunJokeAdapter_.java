/*
 * Subclass of FunJokeAdapter that callers get only through the static getInstance_ factories. Each
 * constructor stores the context in context_ and calls init_, which copies it into the inherited
 * context field that the popup and shareIntent use.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.content.Context;

public final class FunJokeAdapter_ extends FunJokeAdapter {
    private Context context_;
    private Object rootFragment_;

    private FunJokeAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private FunJokeAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FunJokeAdapter_ getInstance_(Context context) {
        return new FunJokeAdapter_(context);
    }

    public static FunJokeAdapter_ getInstance_(Context context, Object rootFragment) {
        return new FunJokeAdapter_(context, rootFragment);
    }

    /**
     * Both constructors and rebind end here, so the inherited field always matches context_.
     */
    private void init_() {
        context = context_;
    }

    /**
     * Changes the context used for the popup and sharing. The inflater still keeps the one
     * from construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
