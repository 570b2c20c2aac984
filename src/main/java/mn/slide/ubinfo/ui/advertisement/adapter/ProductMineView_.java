/*
 * Builds the own-ad row: it inflates row_list_product_mine once, then binds the child views and
 * hooks the top, highlight and edit buttons to the matching ProductMineView methods. Only a
 * single-Context constructor exists, and build gives a usable row because it calls
 * onFinishInflate, which triggers the lookups in onViewChanged. init_ registers the row on its own
 * notifier, swapping it in as the current notifier and back out so outside setup is untouched.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductMineView_ extends ProductMineView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops onFinishInflate from adding the layout a second time when build and the framework both
     * call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductMineView_(Context context) {
        super(context);
        init_();
    }

    public static ProductMineView build(Context context) {
        ProductMineView_ instance = new ProductMineView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_list_product_mine, this);
            // Must come after inflate, since onViewChanged finds children by id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * An id missing from the layout leaves a null field, and that button gets no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        productImageView = (ImageView) hasViews.internalFindViewById(R.id.productImageView);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.titleTextView);
        priceTextView = (TextView) hasViews.internalFindViewById(R.id.priceTextView);
        dateTextView = (TextView) hasViews.internalFindViewById(R.id.dateTextView);
        // deleteBtn is only stored; no click handler is attached here.
        deleteBtn = (TextView) hasViews.internalFindViewById(R.id.deleteBtn);
        // The three buttons stay plain View locals because only their click handlers are needed.
        View _view_topBtn = hasViews.internalFindViewById(R.id.topBtn);
        View _view_highLightBtn = hasViews.internalFindViewById(R.id.highLightBtn);
        View _view_editBtn = hasViews.internalFindViewById(R.id.editBtn);
        if (_view_topBtn != null) {
            _view_topBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProductMineView_.this.topBtn();
                }
            });
        }
        if (_view_highLightBtn != null) {
            _view_highLightBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProductMineView_.this.highLightBtn();
                }
            });
        }
        if (_view_editBtn != null) {
            _view_editBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProductMineView_.this.editBtn();
                }
            });
        }
    }
}
