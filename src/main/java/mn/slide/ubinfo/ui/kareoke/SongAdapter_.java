/*
 * Concrete SongAdapter created only through the getInstance_ factories, because both constructors
 * are private. init_ copies the stored Context into the inherited context field that getView uses
 * to build rows, and rebind swaps in a new Context the same way.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Context;

public final class SongAdapter_
    extends SongAdapter
{

    private Context context_;
    private Object rootFragment_;

    private SongAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private SongAdapter_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SongAdapter_ getInstance_(Context context) {
        return new SongAdapter_(context);
    }

    public static SongAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SongAdapter_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
