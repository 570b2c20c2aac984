/*
 * Builds a product row view that inflates its layout into itself once, then fills the parent
 * class's view fields from that layout. The constructor registers this object as a listener on its
 * own OnViewChangedNotifier. The first call to onFinishInflate inflates the layout and fires that
 * notifier, which calls onViewChanged to look up each child by id. build calls onFinishInflate
 * itself because a view created in code is not inflated from XML, so the framework never calls it
 * for such a view.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Context;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UbShopProductView_
        extends UbShopProductView
        implements HasViews, OnViewChangedListener {
    
    /**
     * Guards against a second inflation when onFinishInflate is reached more than once, for
     * example through build and again from the framework.
     */
    private boolean alreadyInflated = false;
    
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public UbShopProductView_(Context context) {
        super(context);
        init();
    }
    
    public static UbShopProductView build(Context context) {
        UbShopProductView_ instance_ = new UbShopProductView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.row_ubshop_product, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swaps this view's notifier in so the static register call attaches the listener to it,
        // then restores the previous notifier so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives the notifier a lookup into this view's own children.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the inflated layout has no view with that id.
        productImageView = hasViews.internalFindViewById(R.id.productImageView);
        soldProduct = hasViews.internalFindViewById(R.id.soldProduct);
        titleTextView = hasViews.internalFindViewById(R.id.titleTextView);
        descTextView = hasViews.internalFindViewById(R.id.descTextView);
        priceTextView = hasViews.internalFindViewById(R.id.priceTextView);
        categoryTextView = hasViews.internalFindViewById(R.id.categoryTextView);
        allProductBtn = hasViews.internalFindViewById(R.id.allProductBtn);
        productView = hasViews.internalFindViewById(R.id.productView);
    }

}
