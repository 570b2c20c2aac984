/*
 * Gives CategoryView its layout and child views by inflating item_category_review into itself
 * once, then finding categoryImageView and categoryTextView by id. Each constructor registers the
 * view as a listener on its own OnViewChangedNotifier. onFinishInflate adds the layout and makes
 * that notifier call onViewChanged, which fills the two fields. The static build methods construct
 * the view and call onFinishInflate at once, so a view made in code is ready for bind as soon as
 * it is returned.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryView_
    extends CategoryView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate add the layout only once, even if it runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * One notifier per instance, so onViewChanged fires only for this view's own inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryView_(Context context) {
        super(context);
        init_();
    }

    public CategoryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CategoryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Prefer build to the plain constructor, because only build triggers the inflation that
     * assigns the child views.
     */
    public static CategoryView build(Context context) {
        CategoryView_ view = new CategoryView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The first call inflates and then notifies; later calls skip both, so the child views are
        // never duplicated.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_category_review, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, so the superclass's finish-inflate work always runs.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one just long enough to register this view on
        // it, then restores the previous notifier so other views being built keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller expects the wrong view type, the ClassCastException is
        // thrown at the call site.
        return ((T) findViewById(id));
    }

    public static CategoryView build(Context context, AttributeSet attrs) {
        CategoryView_ view = new CategoryView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CategoryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CategoryView_ view = new CategoryView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids must exist in item_category_review; otherwise findViewById returns null and
        // bind fails on that field.
        categoryImageView = ((CircleImageView) hasViews.internalFindViewById(R.id.categoryImageView));
        categoryTextView = ((TextView) hasViews.internalFindViewById(R.id.categoryTextView));
    }

}
