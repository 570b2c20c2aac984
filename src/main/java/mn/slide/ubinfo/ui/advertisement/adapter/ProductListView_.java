/*
 * Adds layout inflation and view binding to ProductListView for one product row. Each constructor
 * runs init_, which registers the row on its own notifier and fills dataStorage. Child views exist
 * only after onFinishInflate inflates row_list_product and the notifier calls onViewChanged, which
 * looks up each child and wires the save button. Rows made in code should come from a build
 * method, because only those call onFinishInflate; rows inflated from XML get that call from the
 * framework.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductListView_ extends ProductListView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductListView_(Context context) {
        super(context);
        init_();
    }

    public ProductListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProductListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ProductListView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view made with new is not inflated by the framework, so build calls onFinishInflate itself
     * and returns a row with its children bound.
     */
    public static ProductListView build(Context context) {
        ProductListView_ instance = new ProductListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Without this check a second call would add another copy of row_list_product under this
        // frame.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_list_product, this);
            // Must follow inflate, since onViewChanged finds the children by id.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier the current one so the registration lands on it, then restores
        // the previous notifier so outside setup is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // dataStorage is set during construction, before any child view exists.
        dataStorage = DataStorage_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong target type fails only at the caller's assignment.
        return (T) findViewById(id);
    }

    public static ProductListView build(Context context, AttributeSet attrs) {
        ProductListView_ instance = new ProductListView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProductListView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProductListView_ instance = new ProductListView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProductListView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ProductListView_ instance = new ProductListView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when the inflated layout has no view with that id.
        productImageView = (ImageView) hasViews.internalFindViewById(R.id.productImageView);
        mainImageView = (FrameLayout) hasViews.internalFindViewById(R.id.mainImageView);
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.titleTextView);
        priceTextView = (TextView) hasViews.internalFindViewById(R.id.priceTextView);
        dateTextView = (TextView) hasViews.internalFindViewById(R.id.dateTextView);
        saveNews = (ImageView) hasViews.internalFindViewById(R.id.saveNews);
        specialImageView = (ImageView) hasViews.internalFindViewById(R.id.specialImageView);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        cardView = (CardView) hasViews.internalFindViewById(R.id.cardView);
        // The click goes to saveNews in the parent class; a listener set later on this button
        // replaces it.
        if (saveNews != null) {
            saveNews.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProductListView_.this.saveNews();
                }
            });
        }
    }
}
