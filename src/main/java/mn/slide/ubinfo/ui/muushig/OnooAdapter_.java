/*
 * Concrete OnooAdapter built through the getInstance_ factories. Its only added work is copying
 * the given Context into the inherited context field, which getView needs for color lookups. The
 * copy happens at construction and again whenever rebind supplies a new Context.
 */
package mn.slide.ubinfo.ui.muushig;

import android.content.Context;

public final class OnooAdapter_ extends OnooAdapter {
    private Context context_;
    private Object rootFragment_;

    private OnooAdapter_(Context context) {
        super(context);
        this.context_ = context;
        init_();
    }

    private OnooAdapter_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static OnooAdapter_ getInstance_(Context context) {
        return new OnooAdapter_(context);
    }

    public static OnooAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OnooAdapter_(context, rootFragment);
    }

    private void init_() {
        this.context = context_;
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
