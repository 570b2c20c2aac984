/*
 * Creates ImageUploadAdapter2 instances through the static getInstance_ factories. It copies the
 * supplied context into the parent's context field during construction and again whenever rebind
 * is called. The root fragment argument is only kept in a field.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;

public final class ImageUploadAdapter2_
    extends ImageUploadAdapter2
{

    private Context context_;
    private Object rootFragment_;

    private ImageUploadAdapter2_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private ImageUploadAdapter2_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ImageUploadAdapter2_ getInstance_(Context context) {
        return new ImageUploadAdapter2_(context);
    }

    public static ImageUploadAdapter2_ getInstance_(Context context, Object rootFragment) {
        return new ImageUploadAdapter2_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
