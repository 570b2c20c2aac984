/*
 * Static factories build RateOrgAdapter objects. init_ copies the factory's context into the base
 * class field that getHeaderView reads, and rebind repeats this for a new context.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

public final class RateOrgAdapter_
    extends RateOrgAdapter {

    private Context context_;

    private Object rootFragment_;

    private RateOrgAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private RateOrgAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RateOrgAdapter_ getInstance_(Context context) {
        return new RateOrgAdapter_(context);
    }

    public static RateOrgAdapter_ getInstance_(Context context, Object rootFragment) {
        return new RateOrgAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
