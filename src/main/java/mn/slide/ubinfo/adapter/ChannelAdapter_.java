/*
 * Subclass created through static getInstance_ factories. Each constructor stores the context and
 * runs init_. That fills the parent's dataStorage from DataStorage_ for that context and sets its
 * context field. rebind repeats this for a new context, so login checks and messages use it.
 * rootFragment_ is stored but not read here.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

import mn.slide.ubinfo.ui.DataStorage_;

public final class ChannelAdapter_ extends ChannelAdapter {

    private Context context_;

    private Object rootFragment_;

    private ChannelAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ChannelAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ChannelAdapter_ getInstance_(Context context) {
        return new ChannelAdapter_(context);
    }

    public static ChannelAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ChannelAdapter_(context, rootFragment);
    }

    private void init_() {
        dataStorage = DataStorage_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
