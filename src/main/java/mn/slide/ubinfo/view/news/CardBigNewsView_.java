/*
 * Inflates news_item_card_big into the card, assigns the parent's view fields from it and wires
 * the bookmark click to saveNews. Each constructor registers the card as an OnViewChangedListener
 * on its own notifier; onFinishInflate inflates the layout once and notifies that notifier, which
 * runs onViewChanged. The static build methods construct the card and call onFinishInflate
 * directly, so cards made in code are ready for bind at once; a card inflated from XML gets the
 * same call from the framework.
 */
package mn.slide.ubinfo.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import mn.slide.ubinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardBigNewsView_
    extends CardBigNewsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate the layout only once, however often it is called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CardBigNewsView_(Context context) {
        super(context);
        init_();
    }

    public CardBigNewsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CardBigNewsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CardBigNewsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CardBigNewsView build(Context context) {
        CardBigNewsView_ instance = new CardBigNewsView_(context);
        // A view constructed in code never gets the framework's onFinishInflate call, so it is
        // made here to inflate the layout and assign the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this card as root, the layout's views are attached as its children.
            inflate(getContext(), R.layout.news_item_card_big, this);
            // Runs onViewChanged on this card, which looks up the views just inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This card's notifier is made current only while registering, then the previous one is
        // restored, so registration does not leak into other objects being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a layout view of the wrong type fails with ClassCastException
        // when assigned to its field.
        return ((T) findViewById(id));
    }

    public static CardBigNewsView build(Context context, AttributeSet attrs) {
        CardBigNewsView_ instance = new CardBigNewsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CardBigNewsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CardBigNewsView_ instance = new CardBigNewsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CardBigNewsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CardBigNewsView_ instance = new CardBigNewsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        newsImageView = hasViews.internalFindViewById(R.id.newsImageView);
        publisherLogoImageView = hasViews.internalFindViewById(R.id.publisherLogoImageView);
        newsTitleTextView = hasViews.internalFindViewById(R.id.newsTitleTextView);
        newsDateTextView = hasViews.internalFindViewById(R.id.newsDateTextView);
        siteNameTextView = hasViews.internalFindViewById(R.id.siteNameTextView);
        saveNews = hasViews.internalFindViewById(R.id.saveNews);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        privateNews = hasViews.internalFindViewById(R.id.privateNews);
        typeImageView = hasViews.internalFindViewById(R.id.typeImageView);
        readNumberMain = hasViews.internalFindViewById(R.id.readNumberMain);
        readNumberTv = hasViews.internalFindViewById(R.id.readNumberTv);
        readNumberIv = hasViews.internalFindViewById(R.id.readNumberIv);
        commentNumberIv = hasViews.internalFindViewById(R.id.commentNumberIv);
        commentNumberTv = hasViews.internalFindViewById(R.id.commentNumberTv);
        likeNumberIv = hasViews.internalFindViewById(R.id.likeNumberIv);
        likeNumberTv = hasViews.internalFindViewById(R.id.likeNumberTv);
        readSekIv = hasViews.internalFindViewById(R.id.readSekIv);
        readSekrTv = hasViews.internalFindViewById(R.id.readSekrTv);
        // The click listener is attached only when the layout contains a saveNews view.
        if (saveNews != null) {
            saveNews.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CardBigNewsView_.this.saveNews();
                }
            });
        }
    }

}
