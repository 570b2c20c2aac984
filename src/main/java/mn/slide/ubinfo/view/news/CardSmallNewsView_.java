/*
 * Subclass of CardSmallNewsView that inflates the news_item_small layout into itself and fills the
 * parent's view fields from it. Each constructor registers this card with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and notifies that notifier,
 * which calls onViewChanged to look up the children by id and attach the bookmark click handler.
 * The static build methods construct a card in code and call onFinishInflate themselves, so the
 * card is ready to bind on return. When the card is inflated from XML, LayoutInflater's own
 * onFinishInflate call does the same step.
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

public final class CardSmallNewsView_ extends CardSmallNewsView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, for example when onFinishInflate is reached both
     * from build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this card; init_ registers the card as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public CardSmallNewsView_(Context context) {
        super(context);
        init_();
    }

    public CardSmallNewsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CardSmallNewsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CardSmallNewsView_(Context context, AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * No inflater calls onFinishInflate for a card made in code, so it is called directly here to
     * inflate the layout and bind the child views.
     */
    public static CardSmallNewsView build(Context context) {
        CardSmallNewsView_ instance = new CardSmallNewsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates the layout and triggers onViewChanged; later calls only
        // reach super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.news_item_small, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this card's notifier as the current one so the static register call adds the
        // listener to it, then restores the previous notifier so registrations by other views go
        // to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up this card's children through the HasViews interface.
        return findViewById(id);
    }

    public static CardSmallNewsView build(Context context, AttributeSet attrs) {
        CardSmallNewsView_ instance = new CardSmallNewsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CardSmallNewsView build(Context context, AttributeSet attrs, int defStyle) {
        CardSmallNewsView_ instance = new CardSmallNewsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CardSmallNewsView build(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        CardSmallNewsView_ instance = new CardSmallNewsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns each child view field by id; findViewById returns null for an id missing from
        // the layout.
        newsImageView = (ImageView) hasViews.internalFindViewById(R.id.newsImageView);
        publisherLogoImageView = (ImageView) hasViews.internalFindViewById(R.id.publisherLogoImageView);
        typeImageView = (ImageView) hasViews.internalFindViewById(R.id.typeImageView);
        newsTitleTextView = (TextView) hasViews.internalFindViewById(R.id.newsTitleTextView);
        publisherNameTv = (TextView) hasViews.internalFindViewById(R.id.publisherNameTv);
        newsDateTextView = (TextView) hasViews.internalFindViewById(R.id.newsDateTextView);
        saveNews = (ImageView) hasViews.internalFindViewById(R.id.saveNews);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        privateNews = (ImageView) hasViews.internalFindViewById(R.id.privateNews);
        readNumberTv = (TextView) hasViews.internalFindViewById(R.id.readNumberTv);
        commentNumberTv = (TextView) hasViews.internalFindViewById(R.id.commentNumberTv);
        likeNumberTv = (TextView) hasViews.internalFindViewById(R.id.likeNumberTv);
        shareNumberTv = (TextView) hasViews.internalFindViewById(R.id.shareNumberTv);
        readLinear = (LinearLayout) hasViews.internalFindViewById(R.id.readLinear);
        shareLinear = (LinearLayout) hasViews.internalFindViewById(R.id.shareLinear);
        readSekrTv = (TextView) hasViews.internalFindViewById(R.id.readSekrTv);
        // The listener is attached only when the bookmark view exists; each click toggles the
        // saved state through saveNews.
        if (saveNews != null) {
            saveNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardSmallNewsView_.this.saveNews();
                }
            });
        }
    }

}
