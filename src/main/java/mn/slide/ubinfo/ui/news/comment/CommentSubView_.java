/*
 * CommentSubView subclass that inflates item_news_sub_comment into itself and binds its child
 * views with AndroidAnnotations' OnViewChangedNotifier. The constructors register this view as a
 * listener on its own notifier. onFinishInflate inflates the layout once and notifies, which runs
 * onViewChanged to look up each child and attach click handlers to the count and the heart. The
 * static build methods construct a view and call onFinishInflate directly, so views created in
 * code are ready for bind().
 */
package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.RelativeTimeTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentSubView_
    extends CommentSubView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the views bound only once per instance, however many
     * times onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommentSubView_(Context context) {
        super(context);
        init_();
    }

    public CommentSubView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommentSubView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CommentSubView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CommentSubView build(Context context) {
        CommentSubView_ instance = new CommentSubView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_news_sub_comment, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs only after the child views are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this instance's notifier current so the registration lands on it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CommentSubView build(Context context, AttributeSet attrs) {
        CommentSubView_ instance = new CommentSubView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CommentSubView build(Context context, AttributeSet attrs, int defStyle) {
        CommentSubView_ instance = new CommentSubView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CommentSubView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CommentSubView_ instance = new CommentSubView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        profile_image = (CircleImageView) hasViews.internalFindViewById(R.id.profile_image);
        nameTextView = (TextView) hasViews.internalFindViewById(R.id.nameTextView);
        ipTextView = (TextView) hasViews.internalFindViewById(R.id.ipTextView);
        commentTv = (TextView) hasViews.internalFindViewById(R.id.commentTv);
        dateTextView = (RelativeTimeTextView) hasViews.internalFindViewById(R.id.dateTextView);
        likeCountTv = (TextView) hasViews.internalFindViewById(R.id.likeCountTv);
        saveNews = (ImageView) hasViews.internalFindViewById(R.id.saveNews);
        proTextView = (TextView) hasViews.internalFindViewById(R.id.proTextView);
        // The null checks let either view be missing from the layout; a missing view simply gets
        // no click handler.
        if (likeCountTv != null) {
            likeCountTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommentSubView_.this.likeCountTv();
                }

            }
            );
        }
        if (saveNews != null) {
            saveNews.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommentSubView_.this.saveNews();
                }

            }
            );
        }
    }

}
