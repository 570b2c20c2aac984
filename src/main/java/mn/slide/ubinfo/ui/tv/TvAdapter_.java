/*
 * Subclass built through the static getInstance_ factories. It keeps the given context and an
 * optional root fragment, and init_ copies the context into the inherited field used to inflate
 * rows; rebind swaps in a new context later.
 */
package mn.slide.ubinfo.ui.tv;

import android.content.Context;

public final class TvAdapter_	extends TvAdapter
{

	private Context context_;

	private Object rootFragment_;

	private TvAdapter_(Context context) {
		super(context);
		context_ = context;
		init_();
	}

	private TvAdapter_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
		init_();
	}

	public static TvAdapter_ getInstance_(Context context) {
		return new TvAdapter_(context);
	}

	public static TvAdapter_ getInstance_(Context context, Object rootFragment) {
		return new TvAdapter_(context, rootFragment);
	}

	private void init_() {
		context = context_;
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}
