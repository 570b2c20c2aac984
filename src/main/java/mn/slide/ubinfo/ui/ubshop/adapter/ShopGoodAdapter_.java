/*
 * Subclass built through the static getInstance_ factories. It holds its own context and copies it
 * into the inherited context field through init_.
 */
package mn.slide.ubinfo.ui.ubshop.adapter;

import android.content.Context;

public final class ShopGoodAdapter_
    extends ShopGoodAdapter
{

  private Context context_;
  private Object rootFragment_;

  private ShopGoodAdapter_(Context context) {
    super(context);
    context_ = context;
    init_();
  }

  private ShopGoodAdapter_(Context context, Object rootFragment) {
    super(context);
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ShopGoodAdapter_ getInstance_(Context context) {
    return new ShopGoodAdapter_(context);
  }

  public static ShopGoodAdapter_ getInstance_(Context context, Object rootFragment) {
    return new ShopGoodAdapter_(context, rootFragment);
  }

  private void init_() {
    context = context_;
  }

  /**
   * Replaces the context used for inflating rows and starting the shop screen on tap.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
