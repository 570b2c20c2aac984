/*
 * Subclass built only through the static getInstance_ factories. It keeps its own copy of the
 * context and pushes it into the inherited context field through init_.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ShopAdapter_
    extends ShopAdapter
{

  private Context context_;
  private Object rootFragment_;

  private ShopAdapter_(Context context) {
    super(context);
    context_ = context;
    init_();
  }

  private ShopAdapter_(Context context, Object rootFragment) {
    super(context);
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ShopAdapter_ getInstance_(Context context) {
    return new ShopAdapter_(context);
  }

  public static ShopAdapter_ getInstance_(Context context, Object rootFragment) {
    return new ShopAdapter_(context, rootFragment);
  }

  private void init_() {
    context = context_;
  }

  /**
   * Replaces the context used for inflating rows and starting activities.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
