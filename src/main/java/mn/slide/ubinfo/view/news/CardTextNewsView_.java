/*
 * Builds a CardTextNewsView whose children come from the news_item_text layout. Each constructor
 * registers the instance with its own OnViewChangedNotifier. onFinishInflate inflates the layout
 * into the view once and fires that notifier, and onViewChanged then looks up each child by id
 * into the inherited fields and wires the bookmark icon to saveNews. The static build methods run
 * that whole sequence in one call, so callers creating the view in code get a bound view. A view
 * made by a constructor alone keeps null child fields until onFinishInflate runs.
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

public final class CardTextNewsView_
    extends CardTextNewsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated onFinishInflate calls harmless: only the first one inflates the layout and
     * binds the fields.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that holds this view as its only registered listener; it is fired only
     * from onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CardTextNewsView_(Context context) {
        super(context);
        // init_ runs in every constructor so the listener is registered before onFinishInflate
        // fires the notifier; without it the child fields would never be assigned.
        init_();
    }

    public CardTextNewsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CardTextNewsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CardTextNewsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Finishes inflation straight after construction, so the returned view already has its child
     * fields bound and can take data at once.
     */
    public static CardTextNewsView build(Context context) {
        CardTextNewsView_ instance = new CardTextNewsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates news_item_text with this view as parent, so the children are attached
            // directly and findViewById on this view finds them.
            inflate(getContext(), R.layout.news_item_text, this);
            // Triggers onViewChanged on this instance, which fills the child fields before
            // super.onFinishInflate is reached.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Reached on every call, repeats included, so the guard never skips the parent's handling.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one just long enough for
        // registerOnViewChangedListener to attach this view to it, then restores the prior
        // notifier so other objects being set up keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a wrong target type fails with ClassCastException at the caller's
        // assignment, and an id missing from the layout yields null.
        return ((T)findViewById(id));
    }

    public static CardTextNewsView build(Context context, AttributeSet attrs) {
        CardTextNewsView_ instance = new CardTextNewsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CardTextNewsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CardTextNewsView_ instance = new CardTextNewsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CardTextNewsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CardTextNewsView_ instance = new CardTextNewsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup assigns a field inherited from CardTextNewsView; an id absent from
        // news_item_text leaves that field null.
        publisherLogoImageView = ((ImageView) hasViews.internalFindViewById(R.id.publisherLogoImageView));
        newsTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.newsTitleTextView));
        newsDateTextView = ((TextView) hasViews.internalFindViewById(R.id.newsDateTextView));
        siteNameTextView = ((TextView) hasViews.internalFindViewById(R.id.siteNameTextView));
        saveNews = ((ImageView) hasViews.internalFindViewById(R.id.saveNews));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        privateNews = ((ImageView) hasViews.internalFindViewById(R.id.privateNews));
        readNumberMain = ((LinearLayout) hasViews.internalFindViewById(R.id.readNumberMain));
        readNumberTv = ((TextView) hasViews.internalFindViewById(R.id.readNumberTv));
        readNumberIv = ((ImageView) hasViews.internalFindViewById(R.id.readNumberIv));
        commentNumberIv = ((ImageView) hasViews.internalFindViewById(R.id.commentNumberIv));
        commentNumberTv = ((TextView) hasViews.internalFindViewById(R.id.commentNumberTv));
        likeNumberIv = ((ImageView) hasViews.internalFindViewById(R.id.likeNumberIv));
        likeNumberTv = ((TextView) hasViews.internalFindViewById(R.id.likeNumberTv));
        readSekIv = ((ImageView) hasViews.internalFindViewById(R.id.readSekIv));
        readSekrTv = ((TextView) hasViews.internalFindViewById(R.id.readSekrTv));
        // The click handler is attached only when the bookmark view exists; a tap delegates to the
        // inherited saveNews method.
        if (saveNews!= null) {
            saveNews.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CardTextNewsView_.this.saveNews();
                }

            }
            );
        }
    }

}
