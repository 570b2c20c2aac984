/*
 * Builds a NewsFirstView whose children come from the news_item_first layout, wiring them into the
 * parent's fields so bind can fill them. Construction registers the view with its own notifier;
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up each child and hook the bookmark icon to saveNews. The build methods combine
 * construction and onFinishInflate, returning a view ready for bind; a bare constructor call
 * leaves the fields null until onFinishInflate runs.
 */
package mn.slide.ubinfo.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsFirstView_
    extends NewsFirstView
    implements HasViews, OnViewChangedListener
{

    /**
     * Only the first onFinishInflate call inflates and binds; later calls go straight to super.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds this view as its listener; fired once, on first inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewsFirstView_(Context context) {
        super(context);
        // Registers the listener before any inflation, which onFinishInflate depends on to fill
        // the fields.
        init_();
    }

    public NewsFirstView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NewsFirstView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public NewsFirstView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calling onFinishInflate here means the returned row has its children and click handler in
     * place before bind is called.
     */
    public static NewsFirstView build(Context context) {
        NewsFirstView_ instance = new NewsFirstView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches news_item_first's children directly to this RelativeLayout, so the lookups
            // below find them on this view.
            inflate(getContext(), R.layout.news_item_first, this);
            // Fills the fields that NewsFirstView.bind dereferences; skipping it would make bind
            // fail on null views.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call so the parent's onFinishInflate always runs.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, then restores the prior one so
        // registration stays scoped to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched target type fails with ClassCastException at the
        // assignment, and a missing id returns null.
        return ((T)findViewById(id));
    }

    public static NewsFirstView build(Context context, AttributeSet attrs) {
        NewsFirstView_ instance = new NewsFirstView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static NewsFirstView build(Context context, AttributeSet attrs, int defStyleAttr) {
        NewsFirstView_ instance = new NewsFirstView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static NewsFirstView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        NewsFirstView_ instance = new NewsFirstView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the fields NewsFirstView declares; an id missing from news_item_first leaves its
        // field null, which bind would then dereference.
        newsImageView = ((ImageView) hasViews.internalFindViewById(R.id.newsImageView));
        publisherLogoImageView = ((ImageView) hasViews.internalFindViewById(R.id.publisherLogoImageView));
        typeImageView = ((ImageView) hasViews.internalFindViewById(R.id.typeImageView));
        newsTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.newsTitleTextView));
        publisherNameTv = ((TextView) hasViews.internalFindViewById(R.id.publisherNameTv));
        newsDateTextView = ((TextView) hasViews.internalFindViewById(R.id.newsDateTextView));
        saveNews = ((ImageView) hasViews.internalFindViewById(R.id.saveNews));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        privateNews = ((ImageView) hasViews.internalFindViewById(R.id.privateNews));
        readNumberTv = ((TextView) hasViews.internalFindViewById(R.id.readNumberTv));
        commentNumberTv = ((TextView) hasViews.internalFindViewById(R.id.commentNumberTv));
        likeNumberTv = ((TextView) hasViews.internalFindViewById(R.id.likeNumberTv));
        readSekrTv = ((TextView) hasViews.internalFindViewById(R.id.readSekrTv));
        shareNumberTv = ((TextView) hasViews.internalFindViewById(R.id.shareNumberTv));
        // The two containers whose visibility bind toggles for the read and share counts.
        readLinear = ((LinearLayout) hasViews.internalFindViewById(R.id.readLinear));
        shareLinear = ((LinearLayout) hasViews.internalFindViewById(R.id.shareLinear));
        // The click handler is attached only when the bookmark view exists; a tap runs
        // NewsFirstView.saveNews on this row.
        if (saveNews!= null) {
            saveNews.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NewsFirstView_.this.saveNews();
                }

            }
            );
        }
    }

}
