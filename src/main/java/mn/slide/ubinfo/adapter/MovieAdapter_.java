/*
 * Builds MovieAdapter instances through static getInstance_ factories, and every call creates a
 * new object. The second factory also keeps a root fragment object. Construction and rebind store
 * the Context in context_, and init_ copies it into the inherited context field.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class MovieAdapter_
    extends MovieAdapter
{

    private Context context_;
    private Object rootFragment_;

    private MovieAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private MovieAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MovieAdapter_ getInstance_(Context context) {
        return new MovieAdapter_(context);
    }

    public static MovieAdapter_ getInstance_(Context context, Object rootFragment) {
        return new MovieAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
