/*
 * Static factories build PublisherAdapter objects and then fill in what the base constructor
 * leaves empty. init_ takes dataStorage from the DataStorage_ factory and copies the context into
 * the base field. rebind repeats both steps for a new context.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;

import mn.slide.ubinfo.ui.DataStorage_;

public final class PublisherAdapter_
    extends PublisherAdapter {

    private Context context_;

    private Object rootFragment_;

    private PublisherAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private PublisherAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PublisherAdapter_ getInstance_(Context context) {
        return new PublisherAdapter_(context);
    }

    public static PublisherAdapter_ getInstance_(Context context, Object rootFragment) {
        return new PublisherAdapter_(context, rootFragment);
    }

    /**
     * dataStorage is assigned only here, so an adapter built straight from the PublisherAdapter
     * constructor has none and cannot check the logged-in user.
     */
    private void init_() {
        dataStorage = DataStorage_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
